package com.talrera.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrera.AppTest;
import com.talrera.bean.account.Account;
import com.talrera.bean.other.WaWaListInfo;
import com.talrera.module.app.App;
import com.talrera.module.coin.buycoin.BuyCoinNewActivity;
import com.talrera.module.main.HomeActivity;
import com.talrera.module.main.MainSearchActvity;
import com.talrera.module.wawaList.WaWaListActivity;
import com.talrera.module.wawajiLive.WaWaRoomDetailActivity;
import com.talrera.wawaji.R;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.Store;

/** The home tab's categories, machines and events, search, and the discover tab. */
public class BrowseTest extends AppTest {

    static HomeActivity home(String phone) throws Exception {
        signIn(phone);
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** Taps the list row holding the view, as the user taps a machine. */
    static void tapRow(View v) {
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.performClick();
    }

    @Test
    public void homeListsMachinesByCategoryAndOpensOne() throws Exception {
        server.store.doll(3).machineStock = 7;
        HomeActivity home = home("13800000501");
        View root = home.getWindow().getDecorView();
        waitFor(() -> shown(root, "小熊公仔") != null);
        assertNotNull(shown(root, "长耳兔"));
        // To the me tab and back, while the banner turns its pages: the home tab keeps its view.
        waitFor(() -> ((android.view.ViewGroup) home.findViewById(R.id.cu)).getChildCount() > 0);
        home.setTab(HomeActivity.TAB_ME);
        waitFor(() -> shown(root, "小熊公仔") == null);
        home.setTab(HomeActivity.TAB_HOME);
        long back = android.os.SystemClock.uptimeMillis();
        waitFor(() -> android.os.SystemClock.uptimeMillis() - back > 4000);
        assertNotNull(shown(root, "小熊公仔"));
        ViewPager pages = home.findViewById(R.id.ask);
        assertEquals(0, pages.getCurrentItem());
        // The events the server keeps: an icon opens its link; the recommendations show and open theirs.
        waitFor(() -> shown(root, "游戏记录") != null && home.findViewById(R.id.a4f).isShown());
        tapRow(shown(root, "充值"));
        assertEquals(BuyCoinNewActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        tap(home.findViewById(R.id.a4f));
        assertEquals("1", shadowOf(home).getNextStartedActivity().getStringExtra("doll"));

        shown(root, "潮玩手办").performClick();
        assertEquals(1, pages.getCurrentItem());
        waitFor(() -> shown(root, "机甲手办") != null);
        View card = shown(root, "机甲手办");
        while (!(card.getParent() instanceof RecyclerView)) card = (View) card.getParent();
        // the pieces left in stock (drawn into the name), not the price
        assertEquals("剩余7个", ((android.widget.TextView) card.findViewById(R.id.agg)).getText().toString());
        tapRow(shown(root, "机甲手办"));
        Activity rooms = opened(home);
        assertEquals(WaWaListActivity.class, rooms.getClass());
        assertEquals("3", rooms.getIntent().getStringExtra("doll"));
        // its rooms: its one machine is in fault, so none is listed
        waitFor(() -> shown(rooms.getWindow().getDecorView(), "娃娃正在运输中") != null);
    }

    /** A recommendation that ends within the day shows the time it has left on its frame. */
    @Test
    public void recommendationShowsItsCountdown() throws Exception {
        Store.Recommend first = server.store.recommends.get(0);
        first.endTime = System.currentTimeMillis() / 1000 + 5400;
        try {
            HomeActivity home = home("13800000504");
            waitFor(() -> home.findViewById(R.id.a4f).isShown());
            View time = home.findViewById(R.id.acx);
            waitFor(() -> time.isShown());
            assertEquals("01", ((TextView) time.findViewById(R.id.aiw)).getText().toString());
        } finally {
            first.endTime = 0;
        }
    }

    @Test
    public void searchShowsMatchingMachinesAndKeepsTheWord() throws Exception {
        HomeActivity home = home("13800000502");
        waitFor(() -> shown(home.getWindow().getDecorView(), "小熊公仔") != null);
        home.findViewById(R.id.ih).performClick();
        MainSearchActvity search = (MainSearchActvity) opened(home);
        EditText word = search.findViewById(R.id.et_serarch);
        word.setText("  ");
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容哦", ShadowToast.getTextOfLatestToast());
        waitFor(() -> !search.getRecommendList().isEmpty());    // a search shows the recommendations come so far
        word.setText("兔");
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View results = search.findViewById(R.id.rv_content);
        waitFor(() -> shown(results, "长耳兔") != null);
        assertNull(shown(results, "小熊公仔"));
        waitFor(() -> shown(search.getWindow().getDecorView(), server.store.recommendTitles.get(2)) != null);
        assertEquals("[\"兔\"]", MMKV.defaultMMKV().decodeString("save_search_dolls_record_list"));
    }

    @Test
    public void discoverShowsThemesAndOpensADoll() throws Exception {
        HomeActivity home = home("13800000503");
        home.setTab(HomeActivity.TAB_FIND);
        View root = home.findViewById(R.id.contentPanel);
        // The play row: its title and slogan above its pages, a page's dolls in sight, the theme rows below it.
        waitFor(() -> shown(root, "马上开抓") != null && shown(root, "小熊公仔") != null);
        long idle = server.store.rooms.stream().filter(x -> x.status == 1).count();
        View title = shown(root, "马上开抓"), slogan = shown(root, idle + "台机器空闲"), name = shown(root, "小熊公仔");
        View pager = (View) name.getParent().getParent();
        for (View v : new View[] {title, slogan, name}) assertEquals(v.getHeight(), onScreen(v).height()); // whole, in sight
        assertFalse(Rect.intersects(onScreen(title), onScreen(pager)) || Rect.intersects(onScreen(slogan), onScreen(pager)));
        assertNotNull(shown(root, "毛绒公仔"));
        tap(((View) name.getParent()).findViewById(R.id.ary));
        Activity played = opened(home);
        assertEquals(WaWaListActivity.class, played.getClass());
        assertEquals("1", played.getIntent().getStringExtra("doll"));

        View theme = (View) shown(root, "毛绒公仔").getParent();
        waitFor(() -> shown(theme, "20乐币/次") != null);
        waitFor(() -> shown(root, "39乐币/次") != null); // each theme row shows its own dolls
        tapRow(shown(theme, "20乐币/次"));
        Activity rooms = opened(home);
        assertEquals(WaWaListActivity.class, rooms.getClass());
        assertEquals("1", rooms.getIntent().getStringExtra("doll"));
        waitFor(() -> shown(rooms.getWindow().getDecorView(), "空闲") != null); // an idle machine
        RecyclerView list = rooms.findViewById(R.id.a7w);
        waitFor(() -> list.getChildCount() > 2); // the header and its two rooms, side by side
        for (int i = 1; i < list.getChildCount(); i++) { // each room lies inside the list, the two alike
            View cell = list.getChildAt(i);
            assertTrue(cell.getLeft() >= 0 && cell.getRight() <= list.getWidth() && Math.abs(cell.getWidth() - list.getChildAt(1).getWidth()) <= 1);
        }
        long left = server.store.doll(1).machineStock - server.store.catches.values().stream().filter(c -> c.dollId == 1).count();
        assertEquals("剩余" + left + "个", ((android.widget.TextView) rooms.findViewById(R.id.ahc)).getText().toString()); // the stock, not the price
    }

    /** A pull-down while the next page of rooms is still on its way: the list is the first page, in order. */
    @Test
    public void refreshWhileTheNextPageLoadsKeepsTheOrder() throws Exception {
        List<Store.Room> added = new ArrayList<>();
        for (int i = 3; i <= 12; i++) added.add(new Store.Room(String.valueOf(200 + i), "m" + (200 + i), 2, "长耳兔 " + i + "号机", 1, "room-" + (200 + i)));
        synchronized (server.store) { server.store.rooms.addAll(added); }
        try {
            signIn("13800000505");
            WaWaListActivity rooms = open(WaWaListActivity.class, new Intent(App.mContext, WaWaListActivity.class).putExtra("doll", "2"));
            RecyclerView list = rooms.findViewById(R.id.a7w);
            BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
            waitFor(() -> adapter.getData().size() == 10);
            list.scrollToPosition(adapter.getItemCount() - 1);   // to the list's end: the next page is asked for
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            Thread.sleep(1000);                                  // its reply waits for the main thread
            rooms.onRefresh();                                   // the pull-down
            waitFor(() -> !((SwipeRefreshLayout) rooms.findViewById(R.id.abi)).isRefreshing());
            StringBuilder order = new StringBuilder();
            for (Object room : adapter.getData()) order.append(((WaWaListInfo) room).getRoomId()).append(' ');
            // the refreshed first page in order; the list still sits at its end, so the next page may follow it
            assertTrue(order.toString(), order.toString().matches("201 202 203 204 205 206 207 208 209 210 (211 212 )?"));
        } finally {
            synchronized (server.store) { server.store.rooms.removeAll(added); }
        }
    }

    /** A room's details list the catches made in that room, not those of the others. */
    @Test
    public void roomDetailsListOnlyThatRoomsCatches() throws Exception {
        Store.User other = server.store.userByPhone("13800000507");
        other.nick = "隔壁玩家";
        Account me = signIn("13800000506");
        for (String[] c : new String[][] {{"102", me.data.userId}, {"101", other.userId}}) {
            Store.Catch caught = new Store.Catch();
            caught.catchId = String.valueOf(server.store.newId());
            caught.roomId = c[0];
            caught.userId = c[1];
            caught.dollId = 1;
            caught.time = System.currentTimeMillis();
            synchronized (server.store) { server.store.catches.put(caught.catchId, caught); }
        }
        WaWaRoomDetailActivity details = open(WaWaRoomDetailActivity.class, new Intent(App.mContext, WaWaRoomDetailActivity.class)
                .putExtra("dollId", "1").putExtra("roomId", "102"));
        ((ViewPager) details.findViewById(R.id.asg)).setCurrentItem(1);
        View root = details.getWindow().getDecorView();
        waitFor(() -> shown(root, me.data.nick) != null);
        assertNull(shown(root, "隔*家"));
    }

    /** The part of the view on screen (empty when none is). */
    static Rect onScreen(View v) {
        Rect r = new Rect();
        if (!v.getGlobalVisibleRect(r)) r.setEmpty();
        return r;
    }
}
