package com.talrera.dolls;

import static com.talrera.dolls.MyDollsTest.caught;
import static com.talrera.dolls.MyDollsTest.confirm;
import static com.talrera.dolls.MyDollsTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrera.AppTest;
import com.talrera.bean.account.Account;
import com.talrera.module.app.App;
import com.talrera.module.common.CancelOrderDialog;
import com.talrera.module.common.ExpressDialog;
import com.talrera.module.common.FetchCouponDialog;
import com.talrera.module.dolls.HomeDollFragment;
import com.talrera.module.dolls.MyDollActivity;
import com.talrera.module.dolls.dollsorder.ChooseStyleDialog;
import com.talrera.module.dolls.dollsorder.CommitOrderActivity;
import com.talrera.module.dolls.dollsorder.OrderDetailActivity;
import com.talrera.module.dolls.dollsorder.PayExpressDialog;
import com.talrera.module.main.HomeActivity;
import com.talrera.module.order.OrderActivity;
import com.talrera.module.order.OrderTypeFrag;
import com.talrera.wawaji.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import standin.Store;

/** The player ships caught dolls to an address; the order shows in the orders list and can be cancelled. */
public class ShipDollsTest extends AppTest {

    /** The player's default address in the server's address book. */
    static Store.Address address(Account me) {
        Store.Address a = new Store.Address();
        a.addressId = server.store.newId();
        a.userId = me.data.userId;
        a.toName = "张三"; a.phone = "13800000000"; a.province = "广东省"; a.city = "深圳市"; a.area = "南山区";
        a.town = "粤海街道"; a.addr = "科技园1号";
        a.isDefault = true;
        synchronized (server.store) { server.store.addresses.put(a.addressId, a); }
        return a;
    }

    /** The dolls shipped by the default express in an order made ageMs ago (shipped after a minute). */
    static Store.Order ordered(Account me, long ageMs, Store.Catch... dolls) {
        Store.Order o = new Store.Order();
        o.submitId = String.valueOf(server.store.newId());
        o.userId = me.data.userId;
        o.address = address(me);
        o.express = server.store.expresses.get(0);
        o.time = System.currentTimeMillis() - ageMs;
        for (Store.Catch c : dolls) {
            c.status = 1;
            c.submitId = o.submitId;
            o.catchIds.add(c.catchId);
        }
        synchronized (server.store) { server.store.orders.put(o.submitId, o); }
        return o;
    }

    @Test
    public void threeDollsShipFreeThenCancel() throws Exception {
        Account me = signIn("13800001601");
        Store.Address home = address(me);
        String[] ids = {caught(me, 1).catchId, caught(me, 2).catchId, caught(me, 4).catchId};
        CommitOrderActivity commit = open("免邮费发货");
        ship(commit);

        Store.Order order = server.store.orders.values().stream().filter(o -> o.userId.equals(me.data.userId)).findFirst().get();
        assertEquals(Arrays.asList(ids), order.catchIds);
        assertEquals(home.addr, order.address.addr);
        assertEquals(50, server.store.users.get(me.data.userId).coins);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MyDollActivity.class.getName(), shadowOf(commit).getNextStartedActivity().getComponent().getClassName());

        // The orders list shows it waiting to ship; its detail shows the address; cancelling keeps the dolls again.
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class).setup().get();
        waitFor(() -> shown(orders.getWindow().getDecorView(), "订单号：" + order.submitId) != null);
        View row = (View) shown(orders.getWindow().getDecorView(), "订单号：" + order.submitId).getParent();
        assertEquals("待发货", ((TextView) row.findViewById(R.id.ant)).getText().toString());
        RecyclerView dolls = row.findViewById(R.id.a7n);
        waitFor(() -> dolls.getChildCount() == 3);
        dolls.getChildAt(0).performClick();
        Activity detail = opened(orders);
        assertEquals(OrderDetailActivity.class, detail.getClass());
        waitFor(() -> shown(detail.getWindow().getDecorView(), "收件人：张三") != null);
        assertNotNull(shown(detail.getWindow().getDecorView(), new SimpleDateFormat("yyyy-MM-dd").format(new Date())));

        row.findViewById(R.id.aff).performClick();
        waitFor(() -> find(orders.getSupportFragmentManager(), CancelOrderDialog.class) != null);
        CancelOrderDialog cancel = find(orders.getSupportFragmentManager(), CancelOrderDialog.class);
        ((EditText) cancel.getView().findViewById(R.id.mx)).setText("地址写错了");
        cancel.getView().findViewById(R.id.a1o).performClick();
        waitFor(() -> order.status == 6);
        assertEquals(3, server.store.catchesOf(me.data.userId, 0).size());
    }

    /** Fewer dolls than free shipping needs: the postage is in coins unless the player uses the welcome postage coupon. */
    @Test
    public void postageIsPaidByCouponOrCoins() throws Exception {
        Account me = signIn("13800001602");
        address(me);
        Store.User user = server.store.users.get(me.data.userId);
        caught(me, 1);
        CommitOrderActivity commit = open("付邮费 20乐币");
        commit.findViewById(R.id.e3).performClick();
        waitFor(() -> find(commit.getSupportFragmentManager(), FetchCouponDialog.class) != null);
        FetchCouponDialog coupon = find(commit.getSupportFragmentManager(), FetchCouponDialog.class);
        coupon.getView().findViewById(R.id.f2).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next click only after this
        coupon.getView().findViewById(R.id.el).performClick();
        waitFor(() -> "免邮费发货".equals(((TextView) commit.findViewById(R.id.e0)).getText().toString()));
        ship(commit);
        assertTrue(user.coupons.stream().allMatch(c -> c.used || !"postage".equals(c.type)));
        assertEquals(50, user.coins);

        caught(me, 2);
        ship(open("付邮费 20乐币"));
        assertEquals(30, user.coins);
        assertEquals(2, server.store.orders.values().stream().filter(o -> o.userId.equals(me.data.userId)).count());

        // The orders list tells each one's postage (newest first).
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class).setup().get();
        waitFor(() -> shown(orders.getWindow().getDecorView(), "运费：包邮券抵扣") != null);
        assertEquals("运费：20.0币", shown(orders.getWindow().getDecorView(), "运费：").getText().toString());
    }

    /** Postage paid in coins: the app keeps the balance the paid order answers, so a shipment the rest can't pay offers a recharge. */
    @Test
    public void tooFewCoinsLeftOfferRecharge() throws Exception {
        server.store.userByPhone("13800001605").coins = 30;
        Account me = signIn("13800001605");
        address(me);
        caught(me, 1);
        ship(open("付邮费 20乐币"));
        caught(me, 2);
        open("付邮费 20乐币").findViewById(R.id.e0).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "充值") != null);
        assertEquals(10, server.store.users.get(me.data.userId).coins);
    }

    /** The fast express's postage is paid in money: the player picks it, then the pay dialog; 更多支付方式 unfolds WeChat, which makes a WeChat order (never paid here). */
    @Test
    public void fastExpressIsPaidByWechat() throws Exception {
        server.store.switchData.put("firstPopFoldWechat", 1);
        try {
            Account me = signIn("13800001606");
            address(me);
            caught(me, 1);
            CommitOrderActivity commit = open("付邮费 20乐币");
            tap(commit.findViewById(R.id.dt));
            waitFor(() -> find(commit.getSupportFragmentManager(), ExpressDialog.class) != null);
            View express = find(commit.getSupportFragmentManager(), ExpressDialog.class).getView();
            tap(express.findViewById(R.id.e9));
            tap(express.findViewById(R.id.dy));
            waitFor(() -> "付邮费 ¥40.0".equals(((TextView) commit.findViewById(R.id.e0)).getText().toString()));
            tap(commit.findViewById(R.id.e0));
            waitFor(() -> find(commit.getSupportFragmentManager(), PayExpressDialog.class) != null);
            View pay = find(commit.getSupportFragmentManager(), PayExpressDialog.class).getView();
            int before = server.store.payOrders.size();
            tap(pay.findViewById(R.id.ar2));
            assertTrue(pay.findViewById(R.id.j0).isShown());
            tap(pay.findViewById(R.id.j0));
            waitFor(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(before + 1, server.store.payOrders.size());
            Store.PayOrder order = server.store.payOrders.values().stream().reduce((a, b) -> b).get();
            assertEquals("1 2 40", order.params.get("payType") + " " + order.productType + " " + order.rmb);
            assertFalse(order.paid);
            assertTrue(server.store.orders.values().stream().noneMatch(o -> o.userId.equals(me.data.userId)));
        } finally {
            server.store.switchData.remove("firstPopFoldWechat");
        }
    }

    /** The style of a mixed doll, chosen before shipping. */
    @Test
    public void chosenStyle() throws Exception {
        Account me = signIn("13800001603");
        address(me);
        Store.Catch mixed = caught(me, 2);
        mixed.status = -1;
        CommitOrderActivity commit = open("付邮费 20乐币");
        tap(shown(commit.getWindow().getDecorView(), "已选：随机"));
        waitFor(() -> find(commit.getSupportFragmentManager(), ChooseStyleDialog.class) != null);
        View style = find(commit.getSupportFragmentManager(), ChooseStyleDialog.class).getView();
        waitFor(() -> shown(style, "小熊公仔") != null);
        tap((View) shown(style, "小熊公仔").getParent());
        tap(style.findViewById(R.id.ao2));
        waitFor(() -> shown(commit.getWindow().getDecorView(), "已选：小熊公仔") != null);
        ship(commit);
        Store.Order order = server.store.orders.get(mixed.submitId);
        assertEquals("YTO 1", order.express.postName + " " + mixed.dollId);
        assertEquals(30, server.store.users.get(me.data.userId).coins);
    }

    /** A shipped order's tracking, from its row in the orders list. */
    @Test
    public void shippedOrderIsTracked() throws Exception {
        Account me = signIn("13800001604");
        Store.Order order = ordered(me, 120_000, caught(me, 1));
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class).setup().get();
        waitFor(() -> shown(orders.getWindow().getDecorView(), "订单号：" + order.submitId) != null);
        View row = (View) shown(orders.getWindow().getDecorView(), "订单号：" + order.submitId).getParent();
        assertEquals("待收货", ((TextView) row.findViewById(R.id.ant)).getText().toString());
        row.findViewById(R.id.ak3).performClick();
        Activity tracking = opened(orders);
        waitFor(() -> shown(tracking.getWindow().getDecorView(), "已发货，普通快递 SN" + order.submitId) != null);
        assertNotNull(shown(tracking.getWindow().getDecorView(), "订单已提交，等待发货"));
    }

    /** The orders' type panel slides in over the list; a tap on its mask closes it. */
    @Test
    public void typePanelClosesOnItsMask() throws Exception {
        signIn("13800001607");
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class).setup().get();
        androidx.fragment.app.Fragment list = orders.getSupportFragmentManager().findFragmentById(R.id.o1);
        list.getView().setId(View.generateViewId());
        OrderTypeFrag panel = new OrderTypeFrag();
        list.getChildFragmentManager().beginTransaction().add(list.getView().getId(), panel).commitNow();
        View mask = panel.getView().findViewById(R.id.mask_view);
        waitFor(mask::hasOnClickListeners); // once faded in
        tap(mask);
        waitFor(() -> !panel.isAdded());
    }

    /** The type panel over the dolls tab: the first status, then confirm, names the orders tab 订单. */
    @Test
    public void typePanelConfirmsFirstStatus() throws Exception {
        signIn("13800001608");
        HomeActivity home = open(HomeActivity.class, new Intent());
        home.setTab(HomeActivity.TAB_DOLL);
        waitFor(() -> find(home.getSupportFragmentManager(), HomeDollFragment.class) != null);
        HomeDollFragment dolls = find(home.getSupportFragmentManager(), HomeDollFragment.class);
        View tabs = dolls.getView().findViewById(R.id.pm);
        dolls.setStatusStr("待发货");
        waitFor(() -> shown(tabs, "待发货") != null);
        OrderTypeFrag panel = new OrderTypeFrag();
        panel.setTargetFragment(dolls, 0);
        dolls.getParentFragmentManager().beginTransaction().add(android.R.id.content, panel).commitNow();
        tap(panel.getView().findViewById(R.id.tv_status1));
        tap(panel.getView().findViewById(R.id.bn_comfirm));
        waitFor(() -> shown(tabs, "订单") != null);
    }

    /** The ship screen as the dolls list opens it, once its postage button reads button. */
    private static CommitOrderActivity open(String button) {
        CommitOrderActivity commit = Robolectric.buildActivity(CommitOrderActivity.class,
                new Intent(App.mContext, CommitOrderActivity.class).putExtra(CommitOrderActivity.TYPE, CommitOrderActivity.FromDolls)).setup().get();
        waitFor(() -> button.equals(((TextView) commit.findViewById(R.id.e0)).getText().toString()));
        return commit;
    }

    /** Ships the selected dolls: the button, then yes in the confirmation. */
    private static void ship(CommitOrderActivity commit) {
        int before = server.store.orders.size();
        commit.findViewById(R.id.e0).performClick();
        confirm(commit.getSupportFragmentManager());
        waitFor(() -> server.store.orders.size() > before && commit.isFinishing());
    }
}
