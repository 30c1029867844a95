package com.talrera.dolls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.talrera.AppTest;
import com.talrera.bean.account.Account;
import com.talrera.bean.other.UserDollsEntity;
import com.talrera.module.app.App;
import com.talrera.module.collection.CollectActivity;
import com.talrera.module.common.MessageDialog;
import com.talrera.module.dolls.MyDollActivity;
import com.talrera.module.dolls.dollsorder.ExpiredDollsActivity;
import com.talrera.module.myinfo.userdolls.WawaDetailsActivity;
import com.talrera.module.selfshang.FlipCardResultV2Dialog;
import com.talrera.wawaji.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import standin.Store;

/** The dolls the player caught show on "my dolls", ready to ship or to trade for points. */
public class MyDollsTest extends AppTest {

    /** The doll the server keeps for the player after a catch in room 101. */
    static Store.Catch caught(Account me, int dollId) {
        Store.Catch c = new Store.Catch();
        c.catchId = String.valueOf(server.store.newId());
        c.userId = me.data.userId;
        c.dollId = dollId;
        c.roomId = "101";
        c.time = System.currentTimeMillis();
        synchronized (server.store) { server.store.catches.put(c.catchId, c); }
        return c;
    }

    @Test
    public void caughtDollIsListed() throws Exception {
        Account me = signIn("13800001501");
        caught(me, 1);
        MyDollActivity dolls = Robolectric.buildActivity(MyDollActivity.class).setup().get();
        RecyclerView list = dolls.findViewById(R.id.a4o);
        waitFor(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.ahe) != null);
        assertEquals("小熊公仔", ((TextView) list.getChildAt(0).findViewById(R.id.ahe)).getText().toString());
        assertEquals("可兑换20积分", ((TextView) list.getChildAt(0).findViewById(R.id.tv_point)).getText().toString());
        assertEquals("剩余30天", ((TextView) list.getChildAt(0).findViewById(R.id.aoc)).getText().toString());
        assertEquals("申请发货", ((TextView) dolls.findViewById(R.id.ag5)).getText().toString());
    }

    /** Each status tab lists the dolls in that state: shipped ones wait for receipt, traded ones are done. */
    @Test
    public void tabsFollowTheDolls() throws Exception {
        Account me = signIn("13800001503");
        caught(me, 2).status = 2;
        ShipDollsTest.ordered(me, 120_000, caught(me, 4));
        MyDollActivity dolls = Robolectric.buildActivity(MyDollActivity.class).setup().get();
        ViewPager tabs = dolls.findViewById(R.id.lc);
        tap((View) shown(dolls.getWindow().getDecorView(), "待收货").getParent().getParent());
        waitFor(() -> shown(page(tabs), "保温杯") != null);
        assertNull(shown(page(tabs), "长耳兔"));
        tap((View) shown(dolls.getWindow().getDecorView(), "已完成").getParent().getParent());
        waitFor(() -> shown(page(tabs), "长耳兔") != null);
        assertNotNull(shown(page(tabs), "已兑换"));
        assertNull(shown(page(tabs), "保温杯"));
    }

    /** The page a pager shows (its scroll may still be on the way there). */
    static View page(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++)
            if (pager.getChildAt(i).getLeft() == pager.getCurrentItem() * pager.getWidth()) return pager.getChildAt(i);
        return pager;
    }

    /** A box still to open (a flip-card catch) opens from its row and shows what it held. */
    @Test
    public void boxFlipsFromItsRow() throws Exception {
        Account me = signIn("13800001505");
        caught(me, 5).status = -4;
        MyDollActivity dolls = open(MyDollActivity.class, null);
        RecyclerView list = dolls.findViewById(R.id.a4o);
        waitFor(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.ahe) != null);
        tap(list.getChildAt(0));
        waitFor(() -> find(dolls.getSupportFragmentManager(), FlipCardResultV2Dialog.class) != null);
    }

    /** The player leaves "my dolls" before the box's flip reply comes: the reply is dropped quietly. */
    @Test
    public void flipReplyAfterLeavingIsDropped() throws Exception {
        Account me = signIn("13800001506");
        Store.Catch box = caught(me, 5);
        box.status = -4;
        ActivityController<MyDollActivity> screen = Robolectric.buildActivity(MyDollActivity.class).setup();
        RecyclerView list = screen.get().findViewById(R.id.a4o);
        waitFor(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.ahe) != null);
        tap(list.getChildAt(0));
        screen.pause().stop().destroy();                                  // back, before the reply
        waitFor(() -> box.status != -4 || !server.store.catches.containsKey(box.catchId));
        long end = System.currentTimeMillis() + 2000;                     // the reply lands
        waitFor(5000, () -> System.currentTimeMillis() > end);
    }

    @Test
    public void favouriteIsRemoved() throws Exception {
        Account me = signIn("13800001502");
        server.store.users.get(me.data.userId).favourites.add("2");
        CollectActivity collect = Robolectric.buildActivity(CollectActivity.class).setup().get();
        RecyclerView list = collect.findViewById(R.id.a4o);
        waitFor(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.ah9) != null);
        assertEquals("长耳兔", ((TextView) list.getChildAt(0).findViewById(R.id.ah9)).getText().toString());

        collect.findViewById(R.id.em).performClick();
        waitFor(() -> list.getChildAt(0).findViewById(R.id.e5).isShown());
        list.getChildAt(0).findViewById(R.id.e5).performClick();
        confirm(collect.getSupportFragmentManager());
        waitFor(() -> server.store.users.get(me.data.userId).favourites.isEmpty() && list.getChildAt(0).findViewById(R.id.ah9) == null);
        assertEquals("管理", ((TextView) collect.findViewById(R.id.em)).getText().toString());
    }

    /** An expired doll's order link opens the expired-doll screen, which shows that doll. */
    @Test
    public void expiredDollOpensTheExpiredScreen() throws Exception {
        signIn("13800001504");
        UserDollsEntity.Dolls doll = new UserDollsEntity.Dolls();
        doll.orderId = "c-expired";
        doll.submitId = "s-expired";
        doll.name = "小熊公仔";
        doll.status = 7;
        doll.catchTime = System.currentTimeMillis() / 1000 - 20 * 86400;
        WawaDetailsActivity details = open(WawaDetailsActivity.class,
                new Intent(App.mContext, WawaDetailsActivity.class).putExtra("doll", doll));
        tap(details.findViewById(R.id.yi));
        android.app.Activity next = opened(details);
        assertEquals(ExpiredDollsActivity.class, next.getClass());
        assertTrue(!next.isFinishing());
        assertEquals("c-expired", ((TextView) next.findViewById(R.id.al8)).getText().toString());
    }

    /** The fragment of the type shown in the fragment manager or in its fragments', or null. */
    static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            T found = type.isInstance(f) && f.getView() != null ? type.cast(f) : f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (found != null) return found;
        }
        return null;
    }

    /** Presses the positive button of the message dialog shown in the fragment manager. */
    static void confirm(FragmentManager fm) {
        waitFor(() -> find(fm, MessageDialog.class) != null);
        find(fm, MessageDialog.class).getView().findViewById(R.id.a31).performClick();
    }
}
