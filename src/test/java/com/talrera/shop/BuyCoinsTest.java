package com.talrera.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrera.bean.account.Account;
import com.talrera.home.WebPageTest;
import com.talrera.module.app.App;
import com.talrera.module.coin.buycoin.BuyCoinNewActivity;
import com.talrera.module.coin.buycoin.PayCoinNewDialog;
import com.talrera.module.coin.task.ChargeExpansionDialog;
import com.talrera.module.coin.task.ChargeTaskDialog;
import com.talrera.net.DollService;
import com.talrera.wawaji.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.concurrent.Executors;

import standin.Store;

/** The coin shop lists the server's products; choosing one leaves an unpaid order and the balance as it was. */
public class BuyCoinsTest extends ShopTest {

    @Test
    public void choosingAProductCreatesAnUnpaidOrder() throws Exception {
        Account me = signIn("13800000901");
        BuyCoinNewActivity shop = Robolectric.buildActivity(BuyCoinNewActivity.class).setup().get();
        RecyclerView list = shop.findViewById(R.id.a7g);
        waitFor(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() > 1);
        TextView balance = shop.findViewById(R.id.ajp);
        assertEquals("50", balance.getText().toString());

        list.getChildAt(1).performClick();
        waitFor(() -> shown(shop, PayCoinNewDialog.class) != null);
        PayCoinNewDialog pay = shown(shop, PayCoinNewDialog.class);
        assertEquals("¥30", ((TextView) pay.getView().findViewById(R.id.ams)).getText().toString());
        pay.getView().findViewById(R.id.ao2).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        Store.PayOrder order = server.store.payOrders.values().stream()
                .filter(o -> o.userId.equals(me.data.userId)).findFirst().get();
        assertEquals("2", order.productId);
        assertFalse(order.paid);
        assertEquals(50, server.store.users.get(me.data.userId).coins);
        assertEquals("50", balance.getText().toString());
    }

    /** The shop's extras as the server keeps them: the first-charge task with its time left, the
     *  task strip (turntable, whose page shows it; a charge task whose link offers its product), the ad and the bulletin. */
    @Test
    public void showsTheChargeTaskTasksAdAndBulletin() throws Exception {
        signIn("13800000902");
        BuyCoinNewActivity shop = Robolectric.buildActivity(BuyCoinNewActivity.class).setup().get();
        waitFor(() -> shown(shop, ChargeTaskDialog.class) != null && shown(shop, ChargeTaskDialog.class).getView() != null);
        View task = shown(shop, ChargeTaskDialog.class).getView();
        String desc = ((TextView) task.findViewById(R.id.ah2)).getText().toString();
        assertTrue(desc, desc.matches("1[78]\\d\\ds内任意充值一笔，额外获得30金币，仅一次"));   // the task's coins
        task.findViewById(R.id.a31).performClick();
        waitFor(() -> shop.findViewById(R.id.jm).isShown());
        assertTrue(((TextView) shop.findViewById(R.id.aob)).getText().toString().endsWith("秒后失效"));

        android.view.ViewGroup tasks = shop.findViewById(R.id.aq5);
        waitFor(() -> shop.findViewById(R.id.yr).isShown());
        assertTrue(texts(tasks.getChildAt(0)).startsWith("幸运转盘|充值任意金额抽大奖|"));
        assertTrue(texts(tasks.getChildAt(1)).startsWith("充值奖励|充值98元多送150乐币|"));
        assertEquals("集卡赢好礼，快去看看", ((TextView) shop.findViewById(R.id.aph)).getText().toString());
        assertTrue(shop.findViewById(R.id.iz).isShown());
        assertEquals("充值公告：乐币到账可能稍有延迟，请耐心等待", ((TextView) shop.findViewById(R.id.aqc)).getText().toString());

        tasks.getChildAt(0).findViewById(R.id.d5).performClick();          // the turntable's page, from the store
        ShadowWebView wheel = WebPageTest.page(opened(shop));
        waitFor(() -> wheel.getLastLoadedUrl() != null);
        String page = WebPageTest.fetch(wheel);
        assertTrue(page, page.contains("<title>幸运转盘</title>") && page.contains("充值任意金额抽大奖") && page.contains("app://newPay"));

        tasks.getChildAt(1).findViewById(R.id.d5).performClick();
        waitFor(() -> shown(shop, PayCoinNewDialog.class) != null && shown(shop, PayCoinNewDialog.class).getView() != null);
        assertEquals("¥98", ((TextView) shown(shop, PayCoinNewDialog.class).getView().findViewById(R.id.ams)).getText().toString());
    }

    /** Coming back to the shop after the task's coin order is paid in time (the test marks it) offers the expansion:
     *  充值膨胀 orders the next dearer product (left unpaid, so the full pay dialog shows), 放弃膨胀 takes the task's coins, once. */
    @Test
    public void aPaidTaskOffersTheExpansion() throws Exception {
        Account me = signIn("13800000903");
        BuyCoinNewActivity shop = open(BuyCoinNewActivity.class, null);
        waitFor(() -> shown(shop, ChargeTaskDialog.class) != null);
        Store.PayOrder paid = new Store.PayOrder();
        paid.orderId = "P-task";
        paid.userId = me.data.userId;
        paid.productType = "0";
        paid.productId = "1";
        paid.rmb = 6;
        paid.time = System.currentTimeMillis() / 1000;
        paid.paid = true;
        server.store.payOrders.put(paid.orderId, paid);

        BuyCoinNewActivity back = open(BuyCoinNewActivity.class, null);
        waitFor(() -> shown(back, ChargeExpansionDialog.class) != null && shown(back, ChargeExpansionDialog.class).getView() != null);
        View offer = shown(back, ChargeExpansionDialog.class).getView();
        assertEquals("放弃膨胀\n仅得30币", ((TextView) offer.findViewById(R.id.a1o)).getText().toString());
        assertEquals("最高可膨胀至\n360乐币", ((TextView) offer.findViewById(R.id.ap0)).getText().toString());
        ChargeExpansionDialog expansion = shown(back, ChargeExpansionDialog.class);
        tap(offer.findViewById(R.id.a31));
        java.util.function.Supplier<PayCoinNewDialog> full = () -> expansion.getChildFragmentManager().getFragments().stream()
                .filter(PayCoinNewDialog.class::isInstance).map(PayCoinNewDialog.class::cast).findFirst().orElse(null);
        waitFor(() -> full.get() != null && full.get().getView() != null);   // unpaid: the full pay dialog for that product
        assertEquals("¥30", ((TextView) full.get().getView().findViewById(R.id.ams)).getText().toString());
        Store.PayOrder two = server.store.payOrders.values().stream()
                .filter(o -> o != paid && o.userId.equals(me.data.userId)).findFirst().get();
        assertEquals("2", two.productId);
        assertFalse(two.paid);
        tap(full.get().getView().findViewById(R.id.re));
        waitFor(() -> full.get() == null);

        tap(offer.findViewById(R.id.a1o));
        waitFor(() -> shown(back, ChargeExpansionDialog.class) == null);
        assertEquals(80, server.store.users.get(me.data.userId).coins);
        assertEquals(400, Executors.newSingleThreadExecutor().submit(() -> App.mContext.retrofit.create(DollService.class)
                .finishPayTask().execute().body().code).get().intValue());                          // once
    }
}
