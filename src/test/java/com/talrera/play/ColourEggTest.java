package com.talrera.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.talrera.AppTest;
import com.talrera.bean.account.Account;
import com.talrera.module.app.App;
import com.talrera.module.main.EggLoopFragment;
import com.talrera.module.wawajiLive.WaWaLiveRoomActivity;
import com.talrera.util.APPUtils;
import com.talrera.util.NoFastClickUtils;
import com.talrera.view.dialog.EggRewardDialog;
import com.talrera.wawaji.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import standin.Store;

/** The colour egg: a doll caught today lays an egg; in a room the player taps it and gets its coins. */
public class ColourEggTest extends AppTest {

    @Test
    public void opensTheEggOfACaughtDoll() throws Exception {
        Account account = signIn("13800000701");
        Store.User user = server.store.users.get(account.data.userId);
        Store.Game caught = caughtAndBack(user.userId);
        WaWaLiveRoomActivity room = open(WaWaLiveRoomActivity.class, shadowOf(App.mContext).getNextStartedActivity());
        waitFor(() -> room.getWaWaFragment() != null && egg(room) != null && egg(room).getView() != null);
        ViewGroup eggs = egg(room).getView().findViewById(R.id.ask);
        waitFor(() -> eggs.getChildCount() > 0);
        eggs.getChildAt(0).performClick();

        waitFor(() -> reward(egg(room)) != null);
        assertEquals("10乐币", ((TextView) reward(egg(room)).getView().findViewById(R.id.ag8)).getText().toString());
        assertEquals(60, user.coins);
        assertTrue(caught.eggOpened);
    }

    /** An egg tapped just before the player leaves the room: its reply lands after the room is gone. */
    @Test
    public void anEggTappedAsThePlayerLeavesTheRoom() throws Exception {
        Account account = signIn("13800000702");
        Store.Game caught = caughtAndBack(account.data.userId);
        ActivityController<WaWaLiveRoomActivity> screen = Robolectric.buildActivity(WaWaLiveRoomActivity.class, shadowOf(App.mContext).getNextStartedActivity()).setup();
        WaWaLiveRoomActivity room = screen.get();
        waitFor(() -> room.getWaWaFragment() != null && egg(room) != null && egg(room).getView() != null);
        ViewGroup eggs = egg(room).getView().findViewById(R.id.ask);
        waitFor(() -> eggs.getChildCount() > 0);
        synchronized (server.store) { // the stand-in answers only after the player has left
            eggs.getChildAt(0).performClick();
            screen.pause().stop().destroy();
        }
        waitFor(() -> App.mContext.okHttpClient.dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(caught.eggOpened);
        assertEquals("60", App.myAccount.data.amount);
    }

    /** A doll the player caught in room 101 (its egg not yet opened), and the link back into that room. */
    private static Store.Game caughtAndBack(String userId) {
        Store.Game caught = new Store.Game();
        caught.flow = server.store.newFlow();
        caught.userId = userId;
        caught.roomId = "101";
        caught.dollId = 1;
        caught.price = 20;
        caught.result = 1;
        caught.end = System.currentTimeMillis();
        server.store.games.put(caught.flow, caught);

        NoFastClickUtils.lastNoDelayClickTime = 0; // a fresh process's tap guard (it is static)
        APPUtils.jumpUrl(App.mContext, "app://jumpRoom&roomId=101&dollId=1");
        waitFor(() -> shadowOf(App.mContext).peekNextStartedActivity() != null);
        return caught;
    }

    private static EggLoopFragment egg(WaWaLiveRoomActivity room) {
        return (EggLoopFragment) room.getWaWaFragment().getChildFragmentManager().findFragmentByTag("egg");
    }

    private static Fragment reward(EggLoopFragment egg) {
        for (Fragment f : egg.getChildFragmentManager().getFragments())
            if (f instanceof EggRewardDialog && f.getView() != null) return f;
        return null;
    }
}
