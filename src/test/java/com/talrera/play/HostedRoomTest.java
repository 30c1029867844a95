package com.talrera.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talrera.AppTest;
import com.talrera.bean.account.Account;
import com.talrera.compose.im.IMClient;
import com.talrera.compose.main.ComposeManager;
import com.talrera.module.agroa.AgroaLiveGiftDialog;
import com.talrera.module.agroa.LiveDetailActivity;
import com.talrera.module.app.App;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.agroa.WaWaAgroaListActivity;
import com.talrera.module.agroa.WaWaLiveRoomAgroaActivity;
import com.talrera.module.base.MyContext;
import com.talrera.module.main.QuietLoginRunner;
import com.talrera.module.wawajiLive.GameState;
import com.talrera.module.wawajiLive.QueueDialog;
import com.talrera.module.wawajiLive.WaWaRoomGuideFragment;
import com.talrera.constant.MyConstants;
import com.talrera.util.NoFastClickUtils;
import com.talrera.wawaji.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import de.greenrobot.event.EventBus;

import standin.Store;

/** The list of host-led live rooms, and entering one (its video on the RTC stand-in). */
public class HostedRoomTest extends AppTest {

    @Test
    public void entersAHostedRoom() throws Exception {
        Account account = signIn("13800000801");
        WaWaLiveRoomAgroaActivity room = enter();
        assertEquals("主播小美的直播间", ((TextView) room.findViewById(R.id.amu)).getText().toString());
        assertTrue(server.store.room("401").audience.contains(account.data.userId));

        // A gift to the host, which the room's gift board then counts.
        View panel = room.findViewById(R.id.hj);
        waitFor(() -> {     // the button opens the gifts once the room's gift list has come
            if (room.getSupportFragmentManager().findFragmentByTag(AgroaLiveGiftDialog.class.getSimpleName()) == null) tap(panel.findViewById(R.id.se));
            return dialog(room, AgroaLiveGiftDialog.class) != null && shown(dialog(room, AgroaLiveGiftDialog.class), "小心心") != null;
        });
        tap(dialog(room, AgroaLiveGiftDialog.class).findViewById(R.id.anc));
        waitFor(() -> server.store.users.get(account.data.userId).coins == 49);
        tap(dialog(room, AgroaLiveGiftDialog.class).findViewById(R.id.tb));
        tap(room.findViewById(R.id.eo));
        waitFor(() -> room.getSupportFragmentManager().findFragmentByTag("rank") != null);
        View sheet = room.getSupportFragmentManager().findFragmentByTag("rank").getView();
        tap(sheet.findViewById(R.id.de));
        waitFor(() -> shown(sheet, "送礼价值") != null);
        TextView own = (TextView) ((View) shown(sheet, "送礼价值").getParent()).findViewById(R.id.agg);
        waitFor(() -> "1".equals(own.getText().toString()));
        ((DialogFragment) room.getSupportFragmentManager().findFragmentByTag("rank")).dismiss();

        // The machine is free: the viewer plays it (the enter reply says so) over the IM socket, and catches.
        App.mContext.onAfterHandler(); // the dispatcher's address, then home's restart of the socket
        waitFor(() -> MyConstants.IM_PORT == server.imPort());
        ComposeManager.restartIM(QuietLoginRunner.lock);
        waitFor(() -> IMClient.getIns().isIMConnected());
        shadowOf(App.mContext).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        NoFastClickUtils.lastNoDelayClickTime = 0;
        tap(room.findViewById(R.id.a5u));
        waitFor(() -> game() != null && account.data.userId.equals(game().userId) && room.findViewById(R.id.hk).isShown());
        tap(room.findViewById(R.id.sh));
        waitFor(() -> game().result >= 0);
    }

    @Test
    public void queuesWhileAnotherPlays() throws Exception {
        Store.Room r = anotherPlays();
        Account account = signIn("13800000802");
        WaWaLiveRoomAgroaActivity room = enter();
        shadowOf(App.mContext).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        tap(room.findViewById(R.id.a5u));
        waitFor(() -> shown(room.findViewById(R.id.hj), "排队第1位") != null);
        assertEquals(account.data.userId, r.queue.get(0));
    }

    /** Another player plays the machine (on the IM socket as the app would); the viewer queues, sees
     *  the queue and leaves it, queues again, is told its turn when the game ends, and lets it lapse. */
    @Test
    public void waitsForTheTurn() throws Exception {
        Store.Room r = server.store.room("401");
        Store.User other = server.store.userByPhone("13800000898");
        server.store.newSession(other);
        other.coins = 100;
        try (java.net.Socket im = new java.net.Socket("127.0.0.1", server.imPort())) {
            java.io.Writer out = new java.io.OutputStreamWriter(im.getOutputStream(), java.nio.charset.StandardCharsets.UTF_8);
            String start = "<iq type=\"set\" id=\"s\" roomid=\"401\" dollId=\"" + r.dollId
                    + "\"><query xmlns=\"jabber:iq:doll:gameStart\"><req>StartNew</req></query></iq>";
            out.write("<iq type=\"set\" id=\"a\"><query xmlns=\"jabber:iq:auth\"><sessionId>" + other.sessionId + "</sessionId></query></iq>" + start);
            out.flush();
            waitFor(() -> game() != null && other.userId.equals(game().userId));

            Account account = signIn("13800000804");
            WaWaLiveRoomAgroaActivity room = enter();
            App.mContext.onAfterHandler();
            waitFor(() -> MyConstants.IM_PORT == server.imPort());
            ComposeManager.restartIM(QuietLoginRunner.lock);
            waitFor(() -> IMClient.getIns().isIMConnected());
            shadowOf(App.mContext).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
            tap(room.findViewById(R.id.a5u));
            waitFor(() -> shown(room.findViewById(R.id.hj), "排队第1位") != null);
            NoFastClickUtils.lastNoDelayClickTime = 0;
            tap(room.findViewById(R.id.a5u)); // queued: the queue, where the viewer may leave it
            waitFor(() -> dialog(room, QueueDialog.class) != null && shown(dialog(room, QueueDialog.class), "前面0人") != null);
            assertTrue(shown(dialog(room, QueueDialog.class), account.data.nick) != null);
            tap(dialog(room, QueueDialog.class).findViewById(R.id.ds));
            waitFor(() -> r.queue.isEmpty() && dialog(room, QueueDialog.class) == null);
            NoFastClickUtils.lastNoDelayClickTime = 0;
            tap(room.findViewById(R.id.a5u));
            waitFor(() -> r.queue.contains(account.data.userId));

            out.write("<iq type=\"set\" id=\"c\"><query xmlns=\"jabber:iq:doll:operatDoll\"><req>Catch</req><flow>" + game().flow + "</flow></query></iq>");
            out.flush();
            waitFor(() -> turnDialog() != null);

            synchronized (server.store) { r.turnUntil = System.currentTimeMillis(); } // the viewer idles through the turn
            out.write(start); // then the machine is free for others
            out.flush();
            waitFor(() -> game().result < 0 && other.userId.equals(game().userId));
            assertTrue(r.queue.isEmpty());
        }
    }

    /** The viewer leaves the queue and at once goes to the home screen, before the answer comes: the
     *  queue closes, and back in the room the viewer can queue again. */
    @Test
    public void leavesTheQueueAndGoesHome() throws Exception {
        WaWaLiveRoomAgroaActivity room = openTheQueue("13800000805");
        ActivityController<?> screen = screenOf(room);
        tap(dialog(room, QueueDialog.class).findViewById(R.id.ds));
        queueLeft();
        screen.pause().stop().saveInstanceState(new Bundle()); // the home key, before the app has the answer
        waitFor(() -> room.getSupportFragmentManager().findFragmentByTag(QueueDialog.class.getSimpleName()) == null);
        screen.restart().resume();
        NoFastClickUtils.lastNoDelayClickTime = 0;
        tap(room.findViewById(R.id.a5u));
        waitFor(() -> server.store.room("401").queue.contains(App.myAccount.data.userId));
    }

    /** The same when the system closes the room in the background before the answer comes: the answer
     *  is still told to the app. */
    @Test
    public void leavesTheQueueAndTheRoomIsClosed() throws Exception {
        WaWaLiveRoomAgroaActivity room = openTheQueue("13800000806");
        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            tap(dialog(room, QueueDialog.class).findViewById(R.id.ds));
            queueLeft();
            closeScreens();
            waitFor(() -> events.seen.contains(MyConstants.EVENT_CANCEL_RESERVE));
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }

    /** Waits, without running the app's main thread (where its answer waits), until the server has taken
     *  the viewer out of the queue (else the room's own leaving could race the cancel). */
    private static void queueLeft() throws InterruptedException {
        for (long end = System.currentTimeMillis() + 15_000; !server.store.room("401").queue.isEmpty(); Thread.sleep(10))
            assertTrue(System.currentTimeMillis() < end);
    }

    /** The app's events (EventBus) as they are posted. */
    public static final class Events {
        final java.util.List<Integer> seen = new java.util.concurrent.CopyOnWriteArrayList<>();

        public void onEvent(MsgEvent event) {
            seen.add(event.what);
        }
    }

    /** Another player plays the machine; the viewer queues for it and opens the queue. */
    private WaWaLiveRoomAgroaActivity openTheQueue(String phone) throws Exception {
        anotherPlays();
        signIn(phone);
        WaWaLiveRoomAgroaActivity room = enter();
        shadowOf(App.mContext).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        tap(room.findViewById(R.id.a5u));
        waitFor(() -> shown(room.findViewById(R.id.hj), "排队第1位") != null);
        NoFastClickUtils.lastNoDelayClickTime = 0;
        tap(room.findViewById(R.id.a5u));
        waitFor(() -> dialog(room, QueueDialog.class) != null && shown(dialog(room, QueueDialog.class), "前面0人") != null);
        return room;
    }

    /** Another player plays the hosted room's machine. */
    private static Store.Room anotherPlays() {
        Store.Room r = server.store.room("401");
        Store.Game g = new Store.Game();
        synchronized (server.store) {
            g.userId = server.store.userByPhone("13800000899").userId;
            g.roomId = r.roomId;
            g.flow = server.store.newFlow();
            g.start = System.currentTimeMillis();
            r.game = g;
            r.playerId = g.userId;
            r.status = 3;
        }
        return r;
    }

    /** The controller of the open room screen, to take it through the steps Android takes it through. */
    private static ActivityController<?> screenOf(WaWaLiveRoomAgroaActivity room) throws Exception {
        java.lang.reflect.Field field = AppTest.class.getDeclaredField("openScreens");
        field.setAccessible(true);
        for (Object screen : (java.util.List<?>) field.get(null))
            if (((ActivityController<?>) screen).get() == room) return (ActivityController<?>) screen;
        throw new AssertionError("the room is not open");
    }

    @Test
    public void remindsOfAComingShow() throws Exception {
        Account account = signIn("13800000803");
        server.store.room("401").showStart = System.currentTimeMillis() / 1000 + 7200;
        WaWaAgroaListActivity list = open(WaWaAgroaListActivity.class, new Intent(App.mContext, WaWaAgroaListActivity.class));
        RecyclerView rooms = list.findViewById(R.id.a7w);
        waitFor(() -> shown(rooms, "开播提醒") != null);
        tap(shown(rooms, "开播提醒"));
        waitFor(() -> server.store.room("401").remind.contains(account.data.userId));

        ((View) shown(rooms, "主播小美的直播间").getParent()).performClick();
        LiveDetailActivity detail = (LiveDetailActivity) opened(list);
        waitFor(() -> shown(detail.getWindow().getDecorView(), "已提醒") != null);
        waitFor(() -> shown(detail.getWindow().getDecorView(), "余额：50") != null);
        assertEquals(null, shown(detail.getWindow().getDecorView(), "代付记录"));   // c4's pay-for-me views stay gone
    }

    /** The room as the stand-in starts it: nobody plays, nobody queues, the show is on; no IM socket or game state left. */
    @After
    public void freeTheRoom() {
        IMClient.getIns().disconnect();
        QuietLoginRunner.lock.locking = false;
        MyContext.gameState = new GameState(); // the rooms' shared game state, as a new process starts it
        NoFastClickUtils.lastNoDelayClickTime = 0; // the start button's tap guard (static, on the test clock)
        Store.Room r = server.store.room("401");
        synchronized (server.store) {
            if (r.game != null) r.game.result = Math.max(0, r.game.result);
            r.game = null;
            r.playerId = null;
            r.status = 1;
            r.keepUntil = 0;
            r.queue.clear();
            r.turnOf = null;
            r.showStart = 0;
        }
    }

    private static Store.Game game() {
        return server.store.room("401").game;
    }

    @Test
    public void aRebuiltHostedRoomShowsTheRoomAgain() throws Exception {
        signIn("13800000807");
        WaWaLiveRoomAgroaActivity room = enter();
        room.recreate();
        waitFor(() -> App.myActivities.get(App.myActivities.size() - 1) instanceof WaWaLiveRoomAgroaActivity
                && App.myActivities.get(App.myActivities.size() - 1) != room);
        WaWaLiveRoomAgroaActivity again = (WaWaLiveRoomAgroaActivity) App.myActivities.get(App.myActivities.size() - 1);
        waitFor(() -> "主播小美的直播间".equals(((TextView) again.findViewById(R.id.amu)).getText().toString()));
    }

    /** Opens the list of hosted rooms and enters 主播小美's, through a first visit's guide. */
    private WaWaLiveRoomAgroaActivity enter() {
        WaWaAgroaListActivity list = open(WaWaAgroaListActivity.class, new Intent(App.mContext, WaWaAgroaListActivity.class));
        RecyclerView rooms = list.findViewById(R.id.a7w);
        waitFor(() -> shown(rooms, "主播小美的直播间") != null);
        ((View) shown(rooms, "主播小美的直播间").getParent()).performClick();

        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        WaWaLiveRoomAgroaActivity room = open(WaWaLiveRoomAgroaActivity.class, shadowOf(list).getNextStartedActivity());
        waitFor(() -> guide(room) != null);
        for (int page = 0; page < 3; page++) guide(room).performClick(); // a first visit's guide, tapped through
        waitFor(() -> shown(room.getWindow().getDecorView(), "30乐币/次") != null);
        return room;
    }

    /** The shown turn dialog (到你上机了: start or give up, counting down). */
    private static android.app.Dialog turnDialog() {
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs())
            if (d.isShowing() && d.findViewById(R.id.a6k) != null) return d;
        return null;
    }

    private static View dialog(WaWaLiveRoomAgroaActivity room, Class<?> type) {
        for (Fragment f : room.getSupportFragmentManager().getFragments())
            if (type.isInstance(f) && ((DialogFragment) f).getDialog() != null) return ((DialogFragment) f).getDialog().getWindow().getDecorView();
        return null;
    }

    private static View guide(WaWaLiveRoomAgroaActivity room) {
        for (Fragment f : room.getSupportFragmentManager().getFragments())
            if (f instanceof WaWaRoomGuideFragment && f.getView() != null) return f.getView().findViewById(R.id.rw);
        return null;
    }
}
