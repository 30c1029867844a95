package com.talrera.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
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
import com.talrera.module.app.AppConfig;
import com.talrera.module.base.SuccessFailOutDialog;
import com.talrera.module.common.GameRestoreDialog;
import com.talrera.module.main.HomeActivity;
import com.talrera.module.main.QuietLoginRunner;
import com.talrera.module.main.WebViewActivity;
import com.talrera.module.wawaList.WaWaListActivity;
import com.talrera.module.wawajiLive.ChatDialog;
import com.talrera.module.wawajiLive.WaWaFragment;
import com.talrera.module.wawajiLive.WaWaLiveRoomActivity;
import com.talrera.util.NoFastClickUtils;
import com.talrera.view.dialog.BalanceInsufficientInviteDialog;
import com.talrera.view.dialog.handledialog.SuccessFailDialogFragment;
import com.talrera.wawaji.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.Store;

/** A doll's room list, a room, a game started with coins over the IM socket, the claw moved and dropped,
 *  played again; chat and danmu, the favourite on re-entry, an interrupted game taken up from home. */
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

        // Play again from the result dialog: the room stays open and a second game is steered to its result.
        Store.Game first = played.game;
        SuccessFailDialogFragment result = find(game, SuccessFailDialogFragment.class);
        NoFastClickUtils.lastNoDelayClickTime = 0;
        tap(shown(result.getView(), "再战一局"));
        waitFor(() -> played.game != first && screen.findViewById(R.id.a5s).isShown());
        assertFalse(game.getActivity().isFinishing());
        press(screen.findViewById(R.id.v5));
        waitFor(() -> played.game.dx == 1);
        press(screen.findViewById(R.id.sh));
        waitFor(() -> find(game, SuccessFailDialogFragment.class) != null && find(game, SuccessFailDialogFragment.class) != result);
        assertEquals("乐币: 10", text(screen, R.id.apv));
        assertEquals(2, server.store.catchesOf(account.data.userId, 0).size());
    }

    /** The video shows the game camera while the player plays and the room's camera again once the result is closed. */
    @Test
    public void theRoomCameraComesBackAfterTheGame() throws Exception {
        signIn("13800000609");
        WaWaFragment game = enter(1);
        View screen = game.getView();
        waitFor(() -> "乐币: 50".equals(text(screen, R.id.apv)));
        start(screen);
        waitFor(() -> screen.findViewById(R.id.a5s).isShown() && stream(screen).endsWith("m101_game"));
        press(screen.findViewById(R.id.sh));
        waitFor(() -> find(game, SuccessFailDialogFragment.class) != null);
        NoFastClickUtils.lastNoDelayClickTime = 0;
        tap(find(game, SuccessFailDialogFragment.class).getView().findViewById(R.id.re));
        waitFor(() -> stream(screen).endsWith("m101_1"));
    }

    /** The Daniulive video view stopped and started again (its screen stopped, then started): it plays
     *  the stream again on the player it made at the first start, not on a second one beside it. */
    @Test
    public void theDaNiuVideoPlaysAgainOnItsOwnPlayer() throws Exception {
        com.talrera.media.DaNiuVideoView video = new com.talrera.media.DaNiuVideoView(App.mContext);
        java.lang.reflect.Field handle = com.talrera.media.DaNiuVideoView.class.getDeclaredField("playerHandle");
        handle.setAccessible(true);
        video.start("rtmp://127.0.0.1/live/m101_1");
        long first = handle.getLong(video);
        video.onStop();
        video.onStart();
        assertEquals(first, handle.getLong(video));
        assertEquals(2, org.robolectric.shadows.ShadowLog.getLogsForTag("DaNiuVideoView").stream()
                .filter(log -> log.msg.equals("Start playback stream--")).count());
    }

    /** The stream the room's video view shows (the player stand-in names it on the view). */
    private static String stream(View screen) {
        try {
            java.lang.reflect.Field label = com.tencent.rtmp.ui.TXCloudVideoView.class.getDeclaredField("label");
            label.setAccessible(true);
            return (String) label.get(screen.findViewById(R.id.apz));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void anInterruptedGameIsTakenUpFromHomeAndPlayedToItsResult() throws Exception {
        signIn("13800000606");
        server.store.gameSeconds = 120; // time for the steps below on a loaded machine
        try {
            WaWaFragment game = enter("2", 1);
            waitFor(() -> "乐币: 50".equals(text(game.getView(), R.id.apv)));
            start(game.getView());
            waitFor(() -> game.getView().findViewById(R.id.a5s).isShown());
            Store.Game running = server.store.room("201").game;
            running.start -= 30_000; // the game has run for half a minute
            closeScreens(); // when the app is closed

            long closed = System.currentTimeMillis();
            HomeActivity home = open(HomeActivity.class, new Intent(App.mContext, HomeActivity.class));
            GameRestoreDialog[] restore = new GameRestoreDialog[1];
            waitFor(() -> (restore[0] = restoreDialog(home.getSupportFragmentManager())) != null && shown(restore[0].getView(), "继续游戏（") != null);
            // The countdown starts from the seconds the game had left when home asked (a tick or two may pass
            // on the looper clock before it is read), and goes down.
            int left = secondsOn(restore[0]);
            assertTrue(left <= server.store.gameSeconds - (closed - running.start) / 1000
                    && left >= server.store.gameSeconds - (System.currentTimeMillis() - running.start) / 1000 - 2);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertEquals(left - 2, secondsOn(restore[0]));
            tap(shown(restore[0].getView(), "继续游戏（"));

            waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
            WaWaLiveRoomActivity room = open(WaWaLiveRoomActivity.class, shadowOf(home).getNextStartedActivity());
            waitFor(() -> room.getWaWaFragment() != null && room.getWaWaFragment().getView() != null
                    && room.getWaWaFragment().getView().findViewById(R.id.a5s).isShown());
            View screen = room.getWaWaFragment().getView();
            waitFor(server.store.gameSeconds * 1000L, () -> IMClient.getIns().isIMConnected()); // the claw is steered over the IM socket
            press(screen.findViewById(R.id.v5));
            waitFor(() -> running.dx == 1);
            press(screen.findViewById(R.id.sh));
            waitFor(() -> running.result >= 0 && find(room.getWaWaFragment(), SuccessFailDialogFragment.class) != null);
        } finally {
            server.store.gameSeconds = 30;
        }
    }

    private static int secondsOn(GameRestoreDialog restore) {
        java.util.regex.Matcher left = java.util.regex.Pattern.compile("继续游戏（(\\d+)s）").matcher(shown(restore.getView(), "继续游戏（").getText());
        assertTrue(left.matches());
        return Integer.parseInt(left.group(1));
    }

    private static GameRestoreDialog restoreDialog(androidx.fragment.app.FragmentManager manager) {
        for (Fragment f : manager.getFragments()) {
            if (f instanceof GameRestoreDialog && f.getView() != null) return (GameRestoreDialog) f;
            GameRestoreDialog inner = restoreDialog(f.getChildFragmentManager());
            if (inner != null) return inner;
        }
        return null;
    }

    @Test
    public void chatReachesTheOthersInTheRoom() throws Exception {
        signIn("13800000603");
        Store.User other = server.store.userByPhone("13800000604");
        server.store.newSession(other);
        WaWaFragment game = enter(1);
        waitFor(() -> App.template != null);
        try (Player neighbour = new Player(other.sessionId)) {
            server.store.room("101").audience.add(other.userId);
            NoFastClickUtils.lastNoDelayClickTime = 0;
            tap(game.getView().findViewById(R.id.r9));
            waitFor(() -> find(game, ChatDialog.class) != null);
            View chat = find(game, ChatDialog.class).getView();
            ((TextView) chat.findViewById(R.id.mk)).setText("前排围观");
            tap(chat.findViewById(R.id.anc));
            waitFor(() -> neighbour.heard.toString().contains("前排围观"));
            assertTrue(neighbour.heard.toString().contains("roomid=\"101\""));

            // A cinnabar danmu costs the template's price in coins and reaches the room too.
            NoFastClickUtils.lastNoDelayClickTime = 0;
            tap(game.getView().findViewById(R.id.r9));
            waitFor(() -> find(game, ChatDialog.class) != null && shown(find(game, ChatDialog.class).getView(), "朱砂弹幕") != null);
            View danmu = find(game, ChatDialog.class).getView();
            View tab = shown(danmu, "朱砂弹幕");
            while (!tab.hasOnClickListeners()) tab = (View) tab.getParent(); // the tab around its title
            tap(tab);
            ((TextView) danmu.findViewById(R.id.mk)).setText("这把稳了");
            tap(danmu.findViewById(R.id.anc));
            waitFor(() -> neighbour.heard.toString().contains("这把稳了"));
            assertEquals(50 - server.store.cinnabarCoins, server.store.users.get(App.myAccount.data.userId).coins);
        }
    }

    /** A cinnabar danmu is sent and the chat closed before the server's answer is handled: the answer
     *  still brings the coins left into the account, and the room stays open. */
    @Test
    public void aDanmuAnsweredAfterTheChatIsClosedStillCounts() throws Exception {
        WaWaFragment game = sendDanmuThen("13800000611", chat -> {
            chat.dismissAllowingStateLoss();
            chat.getParentFragmentManager().executePendingTransactions();
        });
        assertFalse(game.getActivity().isFinishing());
    }

    /** The same when the room itself is gone before the answer (the system closes it in the background). */
    @Test
    public void aDanmuAnsweredAfterTheRoomIsGoneStillCounts() throws Exception {
        sendDanmuThen("13800000612", chat -> closeScreens());
    }

    /** Sends a cinnabar danmu from the room's chat, runs close once the server has taken the coins (a room
     *  that leaves would be out of it first) but before the app's main thread has run its answer, then
     *  waits for the answer's coins left in the account. */
    private WaWaFragment sendDanmuThen(String phone, java.util.function.Consumer<ChatDialog> close) throws Exception {
        signIn(phone);
        WaWaFragment game = enter(1);
        waitFor(() -> App.template != null);
        NoFastClickUtils.lastNoDelayClickTime = 0;
        tap(game.getView().findViewById(R.id.r9));
        waitFor(() -> find(game, ChatDialog.class) != null && shown(find(game, ChatDialog.class).getView(), "朱砂弹幕") != null);
        ChatDialog chat = find(game, ChatDialog.class);
        View tab = shown(chat.getView(), "朱砂弹幕");
        while (!tab.hasOnClickListeners()) tab = (View) tab.getParent(); // the tab around its title
        tap(tab);
        ((TextView) chat.getView().findViewById(R.id.mk)).setText("这把稳了");
        tap(chat.getView().findViewById(R.id.anc));
        int left = 50 - server.store.cinnabarCoins;
        for (long end = System.currentTimeMillis() + 15_000; server.store.users.get(App.myAccount.data.userId).coins != left; Thread.sleep(10))
            assertTrue(System.currentTimeMillis() < end);
        close.accept(chat);
        waitFor(() -> String.valueOf(left).equals(App.myAccount.data.amount));
        return game;
    }

    @Test
    public void theRoomRemembersTheFavourite() throws Exception {
        signIn("13800000605");
        WaWaFragment game = enter(1);
        waitFor(() -> "积分: 20".equals(text(game.getView(), R.id.agn)));
        tap(game.getView().findViewById(R.id.rm));
        waitFor(() -> game.getView().findViewById(R.id.rm).isActivated());
        game.getActivity().finish();

        WaWaFragment again = enter(1);
        waitFor(() -> "积分: 20".equals(text(again.getView(), R.id.agn)));
        assertTrue(again.getView().findViewById(R.id.rm).isActivated());
    }

    /** The system rebuilds the room (a configuration change, or the process brought back): the rebuilt
     *  room opens on the room again. */
    @Test
    public void aRebuiltRoomShowsTheRoomAgain() throws Exception {
        signIn("13800000610");
        WaWaFragment game = enter(1);
        waitFor(() -> "乐币: 50".equals(text(game.getView(), R.id.apv)));
        WaWaLiveRoomActivity room = (WaWaLiveRoomActivity) game.getActivity();
        room.recreate();
        waitFor(() -> top() instanceof WaWaLiveRoomActivity && top() != room
                && ((WaWaLiveRoomActivity) top()).getWaWaFragment() != null && ((WaWaLiveRoomActivity) top()).getWaWaFragment().getView() != null);
        WaWaFragment again = ((WaWaLiveRoomActivity) top()).getWaWaFragment();
        assertNotSame(game, again);
        waitFor(() -> "乐币: 50".equals(text(again.getView(), R.id.apv)));
    }

    /** The same while the room's chat is open: the rebuilt room opens on the room, and its chat opens again. */
    @Test
    public void aRebuiltRoomWithItsChatOpenShowsTheRoomAgain() throws Exception {
        signIn("13800000613");
        WaWaFragment game = enter(1);
        waitFor(() -> App.template != null);
        NoFastClickUtils.lastNoDelayClickTime = 0;
        tap(game.getView().findViewById(R.id.r9));
        waitFor(() -> find(game, ChatDialog.class) != null);
        WaWaLiveRoomActivity room = (WaWaLiveRoomActivity) game.getActivity();
        room.recreate();
        waitFor(() -> top() instanceof WaWaLiveRoomActivity && top() != room
                && ((WaWaLiveRoomActivity) top()).getWaWaFragment() != null && ((WaWaLiveRoomActivity) top()).getWaWaFragment().getView() != null);
        WaWaFragment again = ((WaWaLiveRoomActivity) top()).getWaWaFragment();
        waitFor(() -> "乐币: 50".equals(text(again.getView(), R.id.apv)));
        NoFastClickUtils.lastNoDelayClickTime = 0;
        tap(again.getView().findViewById(R.id.r9));
        waitFor(() -> find(again, ChatDialog.class) != null);
    }

    /** The screen on top (the app's own list of its screens). */
    private static android.app.Activity top() {
        return App.myActivities.isEmpty() ? null : App.myActivities.get(App.myActivities.size() - 1);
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

    /** The player steers onto the doll and leaves the room; the game's time runs out while a web page is
     *  open, and the doll caught is shown there. */
    @Test
    public void aCatchWhileOnAWebPageIsShownThere() throws Exception {
        signIn("13800000608");
        Store.Room played = server.store.room("101");
        played.dollX = 1;
        played.dollY = 0;
        server.store.gameSeconds = 8;
        try {
            View screen = enter(1).getView();
            waitFor(() -> "乐币: 50".equals(text(screen, R.id.apv)));
            start(screen);
            waitFor(() -> screen.findViewById(R.id.a5s).isShown());
            press(screen.findViewById(R.id.v5));
            waitFor(() -> played.game.dx == 1);
            closeScreens();
            WebViewActivity web = open(WebViewActivity.class, new Intent(App.mContext, WebViewActivity.class).putExtra("url", AppConfig.Shop_H5));
            waitFor(30_000, () -> web.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SuccessFailOutDialog
                    && f.getView() != null && shown(f.getView(), "恭喜获得小熊公仔") != null));
        } finally { // the room as the other tests find it
            server.store.gameSeconds = 30;
            played.game = null;
            played.playerId = null;
            played.keepUntil = 0;
        }
    }

    /** A room of silver coins (coinType 1) names its price in silver and its game takes silver coins; too few
     *  of them refuse the game with the server's word, not the coin recharge. */
    @Test
    public void aSilverCoinRoomTakesSilverCoins() throws Exception {
        Account account = signIn("13800000607");
        Store.User me = server.store.users.get(account.data.userId);
        me.silverCoins = 5;
        Store.Room silver = server.store.room("102");
        silver.coinType = 1;
        try {
            WaWaFragment game = enter(2);
            View screen = game.getView();
            waitFor(() -> "银币: 5".equals(text(screen, R.id.app)));
            assertEquals("20银/次", text(screen, R.id.afl));
            start(screen);
            waitFor(() -> "银币不足".equals(ShadowToast.getTextOfLatestToast()));
            assertNull(find(game, QuickRechargeDialog.class));
            assertNull(find(game, BalanceInsufficientInviteDialog.class));
            assertNull(silver.game);

            me.silverCoins = 30;
            start(screen);
            waitFor(() -> "银币: 10".equals(text(screen, R.id.app)));
            assertEquals("乐币: 50", text(screen, R.id.apv));
            assertEquals(50, me.coins);
            press(screen.findViewById(R.id.sh));
            waitFor(() -> silver.game.result >= 0);
        } finally { // the room as the other tests find it
            silver.coinType = 0;
            silver.game = null;
            silver.playerId = null;
        }
    }

    /** A fresh process: no socket and no quiet login left over from an earlier test (both are static). */
    @Before
    @After
    public void noIm() {
        IMClient.getIns().disconnect();
        QuietLoginRunner.lock.locking = false;
    }

    /** Another player's phone in the room: logged in on the IM socket, keeping what it is sent. */
    private static final class Player implements AutoCloseable {
        final StringBuffer heard = new StringBuffer();
        private final java.net.Socket socket;

        Player(String sessionId) throws Exception {
            socket = new java.net.Socket("127.0.0.1", server.imPort());
            socket.getOutputStream().write(("<iq type=\"set\" id=\"auth\"><query xmlns=\"jabber:iq:auth\"><sessionId>" + sessionId
                    + "</sessionId></query></iq>").getBytes(java.nio.charset.StandardCharsets.UTF_8));
            Thread t = new Thread(() -> {
                try {
                    java.io.Reader in = new java.io.InputStreamReader(socket.getInputStream(), java.nio.charset.StandardCharsets.UTF_8);
                    for (int c; (c = in.read()) != -1; ) heard.append((char) c);
                } catch (java.io.IOException ignored) {
                }
            });
            t.setDaemon(true);
            t.start();
            waitFor(() -> heard.toString().contains("<userId>"));
        }

        @Override
        public void close() throws Exception {
            socket.close();
        }
    }

    /** Starts the IM socket as the app does, opens the doll's room list and enters the room in the row. */
    private static WaWaFragment enter(int row) {
        return enter("1", row);
    }

    /** Opens the room in this row of the doll's room list, with the IM socket up (BonusGamesTest too). */
    static WaWaFragment enter(String doll, int row) {
        // The dispatcher's address (App.onAfterHandler), then home's restart of the socket.
        App.mContext.onAfterHandler();
        waitFor(() -> MyConstants.IM_PORT == server.imPort());
        ComposeManager.restartIM(QuietLoginRunner.lock);
        waitFor(() -> IMClient.getIns().isIMConnected());

        WaWaListActivity list = open(WaWaListActivity.class, new Intent(App.mContext, WaWaListActivity.class).putExtra("doll", doll));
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
