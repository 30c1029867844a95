package com.talrera.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrera.AppTest;
import com.talrera.bean.account.Account;
import com.talrera.bean.im.FlipSoldOutIq;
import com.talrera.bean.other.ShangChiBean;
import com.talrera.compose.im.IMClient;
import com.talrera.dialog.BlindBoxDialog;
import com.talrera.module.app.App;
import com.talrera.module.chipCompose.ComposeDollDialog;
import com.talrera.module.chipCompose.DollsChipListDialog;
import com.talrera.module.common.MessageDialog;
import com.talrera.module.common.RedPacketDialog;
import com.talrera.module.common.RedpackFrag;
import com.talrera.module.dolls.MyDollActivity;
import com.talrera.module.fanshang.FanShangCatchDialog;
import com.talrera.module.fanshang.FanShangDetailDialog;
import com.talrera.module.fanshang.FanShangEnterDialog;
import com.talrera.module.fanshang.FanShangResultFragment;
import com.talrera.module.fanshang.FanShangShowFragment;
import com.talrera.module.fanshang.ShangChiFragment;
import com.talrera.module.main.QuietLoginRunner;
import com.talrera.module.selfshang.FlipCardChiFragment;
import com.talrera.module.selfshang.FlipCardDialog;
import com.talrera.module.selfshang.FlipCardRecordFragment;
import com.talrera.module.selfshang.FlipCardDetailDialog;
import com.talrera.module.selfshang.FlipCardResultV2Dialog;
import com.talrera.module.wawajiLive.GiftBoxDollDialog;
import com.talrera.module.wawajiLive.WaWaLiveRoomActivity;
import com.talrera.net.DollService;
import com.talrera.util.NoFastClickUtils;
import com.talrera.view.dialog.handledialog.SuccessFailDialogFragment;
import com.talrera.wawaji.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;

import de.greenrobot.event.EventBus;

import standin.Store;

/** The bonus games a catch starts in a room, by the room's catchType, and a room's red-packet rain. */
public class BonusGamesTest extends AppTest {

    @Test
    public void flipCardRoomOpensTheBoxThePlayerPicksAndTellsTheRoomWhenSoldOut() throws Exception {
        Account me = signIn("13800000711");
        EventBus.getDefault().register(this);
        Store.BoxSet set = server.store.boxSets.get(5);
        Store.Box pick = set.boxes.stream().filter(b -> b.prize.dollId > 0 && b.userId == null).findFirst().get();
        for (Store.Box b : set.boxes) // the set's other prizes were flipped by others: the pick sells it out
            if (b.prize.dollId != 0 && b.userId == null && b != pick) {
                b.userId = server.store.userByPhone("13800000710").userId;
                set.opened.add(b);
            }
        WaWaLiveRoomActivity room = catchIn("501");
        assertEquals("1/2", text(room.getWaWaFragment().getView(), R.id.ai8));

        waitFor(() -> find(room, FlipCardChiFragment.class) != null && shown(find(room, FlipCardChiFragment.class).getView(), "请选赏") != null);
        tap((View) shown(find(room, FlipCardChiFragment.class).getView().findViewById(R.id.a7t), server.store.doll(pick.prize.dollId).name).getParent());
        waitFor(() -> find(room, FlipCardDetailDialog.class) != null && shown(find(room, FlipCardDetailDialog.class).getView(), "可兑积分") != null);
        inWindow(find(room, FlipCardDetailDialog.class), R.id.tv_point);
        RecyclerView boxes = find(room, FlipCardChiFragment.class).getView().findViewById(R.id.a7w);
        boxes.layout(0, 0, 720, 1280);
        assertTrue(Math.abs(boxes.getChildAt(1).getWidth() - boxes.getChildAt(0).getWidth()) <= 1); // the grid's boxes are alike, to a pixel
        boxes.findViewHolderForAdapterPosition(pick.boxId - 1).itemView.performClick();
        tap(shown(find(room, FlipCardChiFragment.class).getView(), "选好了，开奖！"));
        waitFor(() -> find(room, FlipCardResultV2Dialog.class) != null);
        waitFor(() -> shown(find(room, FlipCardResultV2Dialog.class).getView(), server.store.doll(pick.prize.dollId).name) != null);
        assertEquals(me.data.userId, pick.userId);
        assertEquals(1, server.store.catchesOf(me.data.userId, 0).stream().filter(c -> c.dollId == pick.prize.dollId).count());
        waitFor(() -> soldOut != null); // the room is told the set sold out (the room reloads it when idle)
        assertEquals("501", soldOut.roomId);
        // the room's 翻牌 window: its 出奖记录 page's list fills the page, down to the sixth record
        tap(room.getWaWaFragment().getView().findViewById(R.id.rz));
        waitFor(() -> find(room, FlipCardDialog.class) != null && shown(find(room, FlipCardDialog.class).getView(), "出奖记录") != null);
        tap((View) shown(find(room, FlipCardDialog.class).getView(), "出奖记录").getParent().getParent());
        RecyclerView records = find(room, FlipCardRecordFragment.class).getView().findViewById(R.id.rv_list);
        waitFor(() -> records.getChildCount() >= 6);
        assertEquals(((View) records.getParent()).getHeight(), records.getBottom());
    }

    /** The box picked is flipped by another player first: the open fails, the pick is let go, and the
     *  button asks for a new pick instead of opening a box at random. */
    @Test
    public void aFailedFlipLetsThePickGo() throws Exception {
        leaveABox(signIn("13800000717"));
        WaWaLiveRoomActivity room = (WaWaLiveRoomActivity) PlayGameTest.enter("5", 1).getActivity(); // its one room, under the list's header
        tap(room.getWaWaFragment().getView().findViewById(R.id.rz));
        waitFor(() -> find(room, FlipCardChiFragment.class) != null && shown(find(room, FlipCardChiFragment.class).getView(), "请选赏") != null);
        View chi = find(room, FlipCardChiFragment.class).getView();
        Store.BoxSet set = server.store.boxSets.get(5);
        Store.Box pick = set.boxes.stream().filter(b -> b.userId == null).findFirst().get();
        RecyclerView boxes = chi.findViewById(R.id.a7w);
        boxes.layout(0, 0, 720, 1280);
        boxes.findViewHolderForAdapterPosition(pick.boxId - 1).itemView.performClick();
        pick.userId = server.store.userByPhone("13800000710").userId; // another player flips it first
        set.opened.add(pick);
        tap(chi.findViewById(R.id.qz));
        waitFor(() -> shown(chi, "请选赏") != null);
        boxes.layout(0, 0, 720, 1280);
        assertFalse(boxes.findViewHolderForAdapterPosition(pick.boxId - 1).itemView.findViewById(R.id.r4).isSelected());
        tap(chi.findViewById(R.id.qz));
        assertEquals("您有1次选赏机会，请选择格子~", ShadowToast.getTextOfLatestToast()); // no box opened at random
    }

    /** A box left to flip from a catch in the flip-card room 501. */
    private static Store.Catch leaveABox(Account me) {
        Store.Catch left = new Store.Catch();
        left.catchId = String.valueOf(server.store.newId());
        left.userId = me.data.userId;
        left.dollId = 5;
        left.roomId = "501";
        left.status = -4;
        left.time = System.currentTimeMillis();
        server.store.catches.put(left.catchId, left);
        return left;
    }

    @Test
    public void aBoxLeftInTheFlipCardRoomOpensFromMyDolls() throws Exception {
        Account me = signIn("13800000716");
        Store.Catch left = leaveABox(me);

        MyDollActivity dolls = open(MyDollActivity.class, new Intent(App.mContext, MyDollActivity.class));
        RecyclerView list = dolls.findViewById(R.id.a4o);
        waitFor(() -> shown(list, "24小时后自动选赏") != null);
        list.getChildAt(0).performClick();
        waitFor(() -> find(dolls, FlipCardResultV2Dialog.class) != null);
        Store.Box opened = server.store.boxSets.get(5).opened.get(server.store.boxSets.get(5).opened.size() - 1);
        Store.Doll won = server.store.doll(opened.prize.dollId);
        String name = won != null ? won.name : opened.prize.points > 0 ? opened.prize.points + "积分" : "再接再厉";
        waitFor(() -> shown(find(dolls, FlipCardResultV2Dialog.class).getView(), name) != null);
        assertEquals(me.data.userId, opened.userId);
        assertTrue(won == null ? !server.store.catches.containsKey(left.catchId) : left.status == 0 && left.dollId == won.dollId);
    }

    @Test
    public void prizePoolRoomDrawsAPrize() throws Exception {
        Account me = signIn("13800000712");
        Store.BoxSet set = server.store.boxSets.get(6);
        Constructor<Store.Prize> prize = Store.Prize.class.getDeclaredConstructor(int.class, int.class, String.class);
        prize.setAccessible(true);
        for (String level : new String[]{"D", "E", "F", "G"}) { // seven levels: two rows of prizes
            Store.Box b = new Store.Box();
            b.boxId = set.boxes.size() + 1;
            b.prize = prize.newInstance(1, 0, level);
            set.boxes.add(b);
        }
        WaWaLiveRoomActivity room = catchIn("601");

        waitFor(() -> find(room, FanShangCatchDialog.class) != null && shown(find(room, FanShangCatchDialog.class).getView(), "剩余10") != null);
        ViewGroup prizes = find(room, FanShangShowFragment.class).getView().findViewById(R.id.a7w);
        assertEquals(prizes.getChildAt(1).getWidth(), prizes.getChildAt(0).getWidth()); // the pool's cells are alike
        assertTrue(lastShareShown(prizes));
        tap(prizes.getChildAt(0));
        waitFor(() -> find(room, FanShangDetailDialog.class) != null);
        inWindow(find(room, FanShangDetailDialog.class), R.id.aoi);
        tap(find(room, FanShangCatchDialog.class).getView().findViewById(R.id.af2));
        waitFor(() -> find(room, FanShangResultFragment.class) != null);
        Store.Box drawn = server.store.boxSets.get(6).opened.get(0);
        String won = drawn.prize.level + "赏：" + server.store.doll(drawn.prize.dollId).name;
        waitFor(() -> shown(find(room, FanShangResultFragment.class).getView(), won) != null);
        assertEquals(me.data.userId, drawn.userId);
        assertEquals(drawn.prize.dollId, server.store.catchesOf(me.data.userId, 0).get(0).dollId);
        // the room's 欧气赏 window shows every row of prizes too
        tap(room.getWaWaFragment().getView().findViewById(R.id.rz));
        waitFor(() -> find(room, ShangChiFragment.class) != null && shown(find(room, ShangChiFragment.class).getView(), "剩余9") != null);
        ViewGroup pool = find(room, ShangChiFragment.class).getView().findViewById(R.id.a7w);
        waitFor(() -> pool.getChildCount() == 7 && lastShareShown(pool));
    }

    /** The prize-pool room's entry window: the pool's count, and its first prizes in the header row. */
    @Test
    public void prizePoolEntryWindowShowsThePool() throws Exception {
        signIn("13800000718");
        Store.Room played = server.store.room("601");
        ShangChiBean pool = java.util.concurrent.Executors.newSingleThreadExecutor()
                .submit(() -> App.mContext.retrofit.create(DollService.class).reqShangChi(String.valueOf(played.dollId)).execute().body().data).get();
        int row = server.store.roomsOf(played.dollId).indexOf(played) + 1;
        WaWaLiveRoomActivity room = (WaWaLiveRoomActivity) PlayGameTest.enter(String.valueOf(played.dollId), row).getActivity();

        FanShangEnterDialog.newInstance(pool).showAllowingLoss(room.getSupportFragmentManager(), null);
        waitFor(() -> find(room, FanShangEnterDialog.class) != null);
        View window = find(room, FanShangEnterDialog.class).getView();
        assertEquals("赏品数量（余" + pool.leftNum + "件/总数" + pool.poolNum + "件）", text(window, R.id.afm));
        waitFor(() -> shown(window, pool.list.get(0).dollName) != null);
    }

    @Test
    public void blindBoxRoomGivesOneOfTheTypesDolls() throws Exception {
        Account me = signIn("13800000713");
        WaWaLiveRoomActivity room = catchIn("801");

        waitFor(() -> find(room, BlindBoxDialog.class) != null);
        Store.Catch c = server.store.catchesOf(me.data.userId, 0).get(0);
        assertTrue(c.dollId == 1 || c.dollId == 2 || c.dollId == 7);
        assertEquals(server.store.doll(c.dollId).name, text(find(room, BlindBoxDialog.class).getView(), R.id.ako));
        // the box's doll list (the room's 礼盒机 button) holds the dolls a catch gives, not the box itself. The user
        // closes the box (放弃) and, once the room is back from the game (the catch's 彩蛋 shows in it; till then the
        // room counts the game as running and 礼盒机 does nothing), taps 礼盒机
        tap(find(room, BlindBoxDialog.class).getView().findViewById(R.id.aff));
        View screen = room.getWaWaFragment().getView();
        assertEquals(server.store.styles(server.store.doll(server.store.room("801").dollId)).size() + "款", text(screen, R.id.aag)); // the box's dolls
        waitFor(() -> find(room, BlindBoxDialog.class) == null && shown(screen.findViewById(R.id.o8), "彩蛋") != null);
        NoFastClickUtils.lastNoDelayClickTime = 0;
        tap(screen.findViewById(R.id.rz));
        waitFor(() -> find(room, GiftBoxDollDialog.class) != null);
        RecyclerView dolls = find(room, GiftBoxDollDialog.class).getView().findViewById(R.id.a4r);
        waitFor(() -> dolls.getAdapter().getItemCount() >= 3);
        dolls.layout(0, 0, 720, 1280);
        assertTrue(shown(dolls, server.store.doll(c.dollId).name) != null);
        assertNull(shown(dolls, "毛绒盲盒"));
    }

    @Test
    public void chipRoomGivesAChipAndMyDollsComposeTheDoll() throws Exception {
        Account me = signIn("13800000714");
        for (int i = 0; i < 2; i++) {
            Store.Scrap s = new Store.Scrap();
            s.userId = me.data.userId;
            s.roomId = "701";
            s.dollId = 7;
            s.time = System.currentTimeMillis();
            s.expires = s.time + server.store.scrapMillis;
            server.store.scraps.add(s);
        }
        WaWaLiveRoomActivity room = catchIn("701");
        waitFor(() -> find(room, SuccessFailDialogFragment.class) != null);
        assertTrue(shown(find(room, SuccessFailDialogFragment.class).getView(), "巨型熊猫碎片") != null);
        assertEquals(3, server.store.scraps.size());
        assertTrue(server.store.catchesOf(me.data.userId, -1).isEmpty());

        MyDollActivity dolls = open(MyDollActivity.class, new Intent(App.mContext, MyDollActivity.class));
        tap(shown(dolls.getWindow().getDecorView(), "碎片"));
        waitFor(() -> shown(dolls.getWindow().getDecorView(), "娃娃碎片：3") != null);
        View row = shown(dolls.getWindow().getDecorView(), "娃娃碎片：3");
        tap(((View) row.getParent()).findViewById(R.id.aaa));
        waitFor(() -> find(dolls, DollsChipListDialog.class) != null && shown(find(dolls, DollsChipListDialog.class).getView(), "碎片：") != null);
        inWindow(find(dolls, DollsChipListDialog.class), R.id.afy);
        tap(((View) row.getParent()).findViewById(R.id.aad));
        waitFor(() -> find(dolls, ComposeDollDialog.class) != null && shown(find(dolls, ComposeDollDialog.class).getView(), "去合成") != null);
        tap(shown(find(dolls, ComposeDollDialog.class).getView(), "去合成"));
        waitFor(() -> find(dolls, MessageDialog.class) != null);
        tap(find(dolls, MessageDialog.class).getView().findViewById(R.id.a31));
        waitFor(() -> !server.store.catchesOf(me.data.userId, 0).isEmpty());
        assertEquals(7, server.store.catchesOf(me.data.userId, 0).get(0).dollId);
        assertTrue(server.store.scraps.isEmpty());
    }

    @Test
    public void redPacketRainFallsAfterACatchAndAPacketGivesCoins() throws Exception {
        Account me = signIn("13800000715");
        ShadowChoreographer.setPaused(true); // frames as the clock goes, so that the rain falls for its 10 s
        WaWaLiveRoomActivity room = catchIn("202");
        waitFor(() -> find(room, RedpackFrag.class) != null);
        View rain = find(room, RedpackFrag.class).getView().findViewById(R.id.a4s);
        waitFor(() -> {
            for (int y = 0; y < rain.getHeight() && find(room, RedPacketDialog.class) == null; y += 60)
                for (int x = 0; x < rain.getWidth(); x += 60) rain.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
            return find(room, RedPacketDialog.class) != null;
        });
        long coins = server.store.users.get(me.data.userId).coins;
        tap(find(room, RedPacketDialog.class).getView().findViewById(R.id.ek));
        waitFor(() -> "8".equals(text(find(room, RedPacketDialog.class).getView(), R.id.ag2)));
        assertEquals(coins + 8, server.store.users.get(me.data.userId).coins);
        assertEquals(View.GONE, find(room, RedPacketDialog.class).getView().findViewById(R.id.ek).getVisibility());
    }

    private FlipSoldOutIq soldOut;

    public void onEventMainThread(FlipSoldOutIq iq) {
        if (iq.sellout) soldOut = iq;
    }

    /** A fresh process: no socket and no quiet login left over from an earlier test (both are static). */
    @Before
    @After
    public void noIm() {
        IMClient.getIns().disconnect();
        QuietLoginRunner.lock.locking = false;
        EventBus.getDefault().unregister(this);
    }

    /** Starts the IM socket as the app does, opens the room from its doll's room list and plays a
     *  game with the claw left on the doll's spot, so that it is caught. */
    private static WaWaLiveRoomActivity catchIn(String roomId) {
        Store.Room played = server.store.room(roomId);
        played.dollX = 0;
        played.dollY = 0;
        int row = server.store.roomsOf(played.dollId).indexOf(played) + 1; // under the list's header
        WaWaLiveRoomActivity room = (WaWaLiveRoomActivity) PlayGameTest.enter(String.valueOf(played.dollId), row).getActivity();
        View screen = room.getWaWaFragment().getView();
        waitFor(() -> text(screen, R.id.apv).matches("乐币: \\d+"));
        NoFastClickUtils.lastNoDelayClickTime = 0;
        screen.findViewById(R.id.a5u).performClick();
        waitFor(() -> screen.findViewById(R.id.a5s).isShown());
        View claw = screen.findViewById(R.id.sh);
        claw.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        claw.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        return room;
    }

    /** The fragment of the type shown by the screen, at any depth, or null. */
    private static <T extends Fragment> T find(FragmentActivity screen, Class<T> type) {
        return find(screen.getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            T found = type.isInstance(f) && f.getView() != null ? type.cast(f) : f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (found != null) return found;
        }
        return null;
    }

    /** The last prize's cell, down to its share, is drawn whole within the list. */
    private static boolean lastShareShown(ViewGroup prizes) {
        View cell = prizes.getChildAt(prizes.getChildCount() - 1);
        Rect seen = new Rect();
        return cell.getGlobalVisibleRect(seen) && seen.height() == cell.getHeight();
    }

    /** The dialog's view and its close lie inside its window (the window draws nothing below it); the close closes it. */
    private static void inWindow(Fragment dialog, int id) {
        Rect r = new Rect();
        assertTrue(dialog.getView().findViewById(id).getGlobalVisibleRect(r) && dialog.getView().findViewById(R.id.j_).getGlobalVisibleRect(r));
        tap(dialog.getView().findViewById(R.id.j_));
        waitFor(() -> dialog.getView() == null);
    }

    private static String text(View root, int id) {
        return String.valueOf(((TextView) root.findViewById(id)).getText());
    }
}
