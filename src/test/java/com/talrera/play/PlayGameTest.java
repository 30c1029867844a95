package com.talrera.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talrera.AppTest;
import com.talrera.bean.account.Account;
import com.talrera.compose.im.IMClient;
import com.talrera.compose.main.ComposeManager;
import com.talrera.constant.MyConstants;
import com.talrera.dialog.QuickRechargeDialog;
import com.talrera.module.app.App;
import com.talrera.module.main.QuietLoginRunner;
import com.talrera.module.wawaList.WaWaListActivity;
import com.talrera.module.wawajiLive.WaWaFragment;
import com.talrera.module.wawajiLive.WaWaLiveRoomActivity;
import com.talrera.util.NoFastClickUtils;
import com.talrera.view.dialog.BalanceInsufficientInviteDialog;
import com.talrera.view.dialog.handledialog.SuccessFailDialogFragment;
import com.talrera.wawaji.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import standin.Store;

/** J6: a doll's room list, a room, a game started with coins over the IM socket, the claw moved and dropped. */
public class PlayGameTest extends AppTest {

    @Test
    public void playsAGameAndKeepsTheCaughtDoll() throws Exception {
        Account account = signIn("13800000601");
        WaWaFragment game = enter(1);
        View screen = game.getView();
        waitFor(() -> "乐币: 50".equals(text(screen, R.id.apv)));
        Store.Room played = server.store.room("101");
        played.dollX = 1;
        played.dollY = 0;

        start(screen);
        waitFor(() -> screen.findViewById(R.id.a5s).isShown());
        press(screen.findViewById(R.id.v5));
        waitFor(() -> played.game.dx == 1);
        press(screen.findViewById(R.id.sh));
        waitFor(() -> find(game, SuccessFailDialogFragment.class) != null);
        assertEquals("恭喜获得小熊公仔", text(find(game, SuccessFailDialogFragment.class).getView(), R.id.ao0));
        assertEquals("太棒啦！再抓2个发货包邮!", text(find(game, SuccessFailDialogFragment.class).getView(), R.id.aoi));
        assertEquals("乐币: 30", text(screen, R.id.apv));
        assertEquals(30, server.store.users.get(account.data.userId).coins);
        assertEquals(1, server.store.catchesOf(account.data.userId, 0).get(0).dollId);
    }

    @Test
    public void tooFewCoinsOpenRechargeInsteadOfAGame() throws Exception {
        Account account = signIn("13800000602");
        server.store.users.get(account.data.userId).coins = 10;
        WaWaFragment game = enter(2);
        waitFor(() -> "乐币: 10".equals(text(game.getView(), R.id.apv)));

        start(game.getView());
        waitFor(() -> find(game, QuickRechargeDialog.class) != null || find(game, BalanceInsufficientInviteDialog.class) != null);
        assertEquals(10, server.store.users.get(account.data.userId).coins);
        assertNull(server.store.room("102").game);
        assertTrue(game.getView().findViewById(R.id.xt).isShown());
    }

    /** A fresh process: no socket and no quiet login left over from an earlier test (both are static). */
    @Before
    @After
    public void noIm() {
        IMClient.getIns().disconnect();
        QuietLoginRunner.lock.locking = false;
    }

    /** Starts the IM socket as the app does, opens the doll's room list and enters the room in the row. */
    private static WaWaFragment enter(int row) {
        // The dispatcher's address (App.onAfterHandler), then home's restart of the socket.
        App.mContext.onAfterHandler();
        waitFor(() -> MyConstants.IM_PORT == server.imPort());
        ComposeManager.restartIM(QuietLoginRunner.lock);
        waitFor(() -> IMClient.getIns().isIMConnected());

        WaWaListActivity list = open(WaWaListActivity.class, new Intent(App.mContext, WaWaListActivity.class).putExtra("doll", "1"));
        RecyclerView rooms = list.findViewById(R.id.a7w);
        waitFor(() -> rooms.getAdapter().getItemCount() > row);
        rooms.layout(0, 0, 720, 1280);
        NoFastClickUtils.lastNoDelayClickTime = 0; // a fresh process's tap guard (it is static)
        rooms.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.apw).performClick();
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        WaWaLiveRoomActivity room = open(WaWaLiveRoomActivity.class, shadowOf(list).getNextStartedActivity());
        waitFor(() -> room.getWaWaFragment() != null && room.getWaWaFragment().getView() != null);
        return room.getWaWaFragment();
    }

    private static void start(View screen) {
        NoFastClickUtils.lastNoDelayClickTime = 0; // the user taps start a while after entering
        screen.findViewById(R.id.a5u).performClick();
    }

    private static <T extends Fragment> T find(WaWaFragment game, Class<T> type) {
        for (Fragment f : game.getChildFragmentManager().getFragments())
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
        return null;
    }

    private static String text(View root, int id) {
        return String.valueOf(((TextView) root.findViewById(id)).getText());
    }

    private static void press(View button) {
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }
}
