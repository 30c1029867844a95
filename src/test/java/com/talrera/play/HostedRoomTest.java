package com.talrera.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talrera.AppTest;
import com.talrera.bean.account.Account;
import com.talrera.module.app.App;
import com.talrera.module.agroa.WaWaAgroaListActivity;
import com.talrera.module.agroa.WaWaLiveRoomAgroaActivity;
import com.talrera.module.wawajiLive.WaWaRoomGuideFragment;
import com.talrera.wawaji.R;

import org.junit.Test;

/** J8: the list of host-led live rooms, and entering one (its video on the RTC stand-in). */
public class HostedRoomTest extends AppTest {

    @Test
    public void entersAHostedRoom() throws Exception {
        Account account = signIn("13800000801");
        WaWaAgroaListActivity list = open(WaWaAgroaListActivity.class, new Intent(App.mContext, WaWaAgroaListActivity.class));
        RecyclerView rooms = list.findViewById(R.id.a7w);
        waitFor(() -> shown(rooms, "主播小美的直播间") != null);
        ((View) shown(rooms, "主播小美的直播间").getParent()).performClick();

        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        WaWaLiveRoomAgroaActivity room = open(WaWaLiveRoomAgroaActivity.class, shadowOf(list).getNextStartedActivity());
        waitFor(() -> guide(room) != null);
        for (int page = 0; page < 3; page++) guide(room).performClick(); // a first visit's guide, tapped through
        waitFor(() -> shown(room.getWindow().getDecorView(), "30乐币/次") != null);
        assertEquals("主播小美的直播间", ((TextView) room.findViewById(R.id.amu)).getText().toString());
        assertTrue(server.store.room("401").audience.contains(account.data.userId));
    }

    private static View guide(WaWaLiveRoomAgroaActivity room) {
        for (Fragment f : room.getSupportFragmentManager().getFragments())
            if (f instanceof WaWaRoomGuideFragment && f.getView() != null) return f.getView().findViewById(R.id.rw);
        return null;
    }
}
