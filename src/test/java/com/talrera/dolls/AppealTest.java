package com.talrera.dolls;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talrera.AppTest;
import com.talrera.bean.account.Account;
import com.talrera.module.app.App;
import com.talrera.module.appeal.AppealActivity;
import com.talrera.module.customerService.DollsRecordActivity;
import com.talrera.wawaji.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import standin.Store;

/** J19: the game records list a missed game; the player appeals it with a reason. */
public class AppealTest extends AppTest {

    @Test
    public void missedGameIsAppealed() throws Exception {
        Account me = signIn("13800001901");
        Store.Game game = new Store.Game();
        game.flow = server.store.newFlow();
        game.userId = me.data.userId;
        game.roomId = "101";
        game.dollId = 1;
        game.start = System.currentTimeMillis() - 60_000;
        game.end = game.start + 30_000;
        game.result = 0;
        synchronized (server.store) { server.store.games.put(game.flow, game); }

        Activity records = Robolectric.buildActivity(DollsRecordActivity.class, new Intent(App.mContext, DollsRecordActivity.class)
                .putExtra(DollsRecordActivity.USER_ID, me.data.userId).putExtra(DollsRecordActivity.FROM, 1)).setup().get();
        waitFor(() -> shown(records.getWindow().getDecorView(), "小熊公仔") != null);
        RecyclerView rows = records.findViewById(R.id.a7a);
        rows.getChildAt(0).performClick();
        Activity appeal = opened(records);
        assertEquals(AppealActivity.class, appeal.getClass());
        waitFor(() -> shown(appeal.getWindow().getDecorView(), "爪子无力") != null);
        ((View) shown(appeal.getWindow().getDecorView(), "爪子无力").getParent()).performClick();
        appeal.findViewById(R.id.anx).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("申诉已提交，请等待审核", ShadowToast.getTextOfLatestToast());
        assertEquals(1, game.appeal);
        assertEquals("2", game.appealReasonId);
    }
}
