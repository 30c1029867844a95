package com.talrera.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrera.AppTest;
import com.talrera.bean.account.Account;
import com.talrera.module.app.App;
import com.talrera.module.ranklist.RankExplainDialog;
import com.talrera.module.ranklist.RankFragment;
import com.talrera.module.ranklist.RankListActivity;
import com.talrera.util.NoFastClickUtils;
import com.talrera.wawaji.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.Store;

/** The rank boards, the player's own place on them, their rules. */
public class RankListTest extends AppTest {

    static RankListActivity board() {
        return Robolectric.buildActivity(RankListActivity.class, new Intent(App.mContext, RankListActivity.class)
                .putExtra("type", RankListActivity.TYPE_DASHEN)).setup().get();
    }

    @Test
    public void topCatcherLeadsTheBoard() throws Exception {
        Account me = signIn("13800002301");
        for (int i = 0; i < 9; i++) caught(me);
        RankListActivity board = board();
        TextView first = board.findViewById(R.id.ai5), ownCount = board.findViewById(R.id.ah5);
        waitFor(() -> me.data.nick.equals(first.getText().toString()));
        assertEquals("抓中次数：9", ((TextView) board.findViewById(R.id.ai6)).getText().toString());
        assertEquals("9", ownCount.getText().toString());
        // The own bar's rank, beside its count (list rows hold views of the same id).
        ViewGroup bar = (ViewGroup) ownCount.getParent();
        for (int i = 0; i < bar.getChildCount(); i++)
            if (bar.getChildAt(i).getId() == R.id.amb) assertEquals("1", ((TextView) bar.getChildAt(i)).getText().toString());

        // The rules icon shows the board's rules the server keeps.
        NoFastClickUtils.lastNoDelayClickTime = 0;
        tap(board.findViewById(R.id.s8));
        TextView[] rules = new TextView[1];
        waitFor(() -> board.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof RankExplainDialog
                && f.getView() != null && (rules[0] = f.getView().findViewById(R.id.ag8)) != null));
        assertEquals(server.store.rankRules.get(1), rules[0].getText().toString());
    }

    @Test
    public void playerWithoutCatchesIsNotRanked() throws Exception {
        signIn("13800002302");
        TextView notRanked = board().findViewById(R.id.ama);
        waitFor(() -> notRanked.isShown());
        assertEquals("未上榜", notRanked.getText().toString());
    }

    /** A player not on the board who then catches a doll sees their place after pulling to refresh. */
    @Test
    public void placeShowsOnRefreshOnceOnTheBoard() throws Exception {
        Account me = signIn("13800002303");
        RankListActivity board = board();
        TextView notRanked = board.findViewById(R.id.ama);
        waitFor(() -> notRanked.isShown());
        caught(me);
        RankFragment page = (RankFragment) board.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getView() != null && f.getView().findViewById(R.id.ama) == notRanked).findFirst().get();
        page.onRefresh();   // the pull-down
        ViewGroup bar = (ViewGroup) notRanked.getParent();
        TextView[] place = new TextView[1];
        for (int i = 0; i < bar.getChildCount(); i++)
            if (bar.getChildAt(i).getId() == R.id.amb) place[0] = (TextView) bar.getChildAt(i);
        waitFor(() -> !notRanked.isShown());
        assertEquals(true, place[0].isShown());
    }

    /** A doll the player caught just now. */
    private static void caught(Account me) {
        Store.Catch c = new Store.Catch();
        c.catchId = String.valueOf(server.store.newId());
        c.userId = me.data.userId;
        c.dollId = 1;
        c.time = System.currentTimeMillis();
        synchronized (server.store) { server.store.catches.put(c.catchId, c); }
    }
}
