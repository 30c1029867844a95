package com.talrera.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.talrera.bean.account.Account;
import com.talrera.bean.other.VipInfo;
import com.talrera.module.coin.CardSuccessDialog;
import com.talrera.module.coin.CoinCardActivity;
import com.talrera.module.coin.buycoin.PayCoinNewDialog;
import com.talrera.module.common.VipCalculator;
import com.talrera.module.main.DiscountRuleDialog;
import com.talrera.module.vip.NewVipActivity;
import com.talrera.module.vip.dilaog.VipPayDialog;
import com.talrera.wawaji.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.Store;

/** VIP memberships and week/month cards are listed from the server; buying one leaves an unpaid order. */
public class VipAndCardsTest extends ShopTest {

    private Store.PayOrder orderOf(Account me) {
        return server.store.payOrders.values().stream().filter(o -> o.userId.equals(me.data.userId)).findFirst().orElse(null);
    }

    @Test
    public void buyingVipLeavesItUnpaid() throws Exception {
        Account me = signIn("13800001101");
        NewVipActivity vip = Robolectric.buildActivity(NewVipActivity.class).setup().get();
        ViewPager pages = vip.findViewById(R.id.ask);
        waitFor(() -> pages.getAdapter().getCount() == 2 && pages.getChildCount() > 0);
        assertEquals("¥18/1个月", ((TextView) vip.findViewById(R.id.ams)).getText().toString());
        View page = pages.getChildAt(0);
        assertEquals("未开通", ((TextView) page.findViewById(R.id.aob)).getText().toString());

        page.findViewById(R.id.afd).performClick();
        waitFor(() -> shown(vip, VipPayDialog.class) != null);
        View dialog = shown(vip, VipPayDialog.class).getView();
        dialog.findViewById(R.id.afd).performClick(); // the agreement is not ticked yet
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("请同意"));
        assertNull(orderOf(me));

        dialog.findViewById(R.id.r_).performClick();
        dialog.findViewById(R.id.afd).performClick();
        waitFor(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("21", orderOf(me).productId);
        assertFalse(orderOf(me).paid);
        assertEquals("未开通", ((TextView) pages.getChildAt(0).findViewById(R.id.aob)).getText().toString());
    }

    /** The server's powers of the level shown, and the member's own expiry on its page. */
    @Test
    public void aMemberSeesItsExpiryAndTheLevelsPowers() throws Exception {
        Account me = signIn("13800001103");
        long expire = System.currentTimeMillis() / 1000 + 10 * 24 * 3600;
        server.store.users.get(me.data.userId).vipExpire.put(1, expire); // a member until then (paid in an earlier run)
        NewVipActivity vip = Robolectric.buildActivity(NewVipActivity.class).setup().get();
        ViewPager pages = vip.findViewById(R.id.ask);
        waitFor(() -> pages.getAdapter().getCount() == 2 && pages.getChildCount() > 0 && vip.findViewById(R.id.id).isShown());
        View page = pages.getChildAt(0);
        assertEquals("续费", ((TextView) page.findViewById(R.id.afd)).getText().toString());
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(expire * 1000) + "到期，立即续费",
                ((TextView) page.findViewById(R.id.aob)).getText().toString());
        assertEquals("未开通", ((TextView) pages.getChildAt(1).findViewById(R.id.aob)).getText().toString());

        RecyclerView recharge = vip.findViewById(R.id.a84);
        waitFor(() -> recharge.getChildCount() == 1);
        assertEquals("单笔充满30元|+送30乐币|2张|", texts(recharge.getChildAt(0)));
        assertTrue(vip.findViewById(R.id.hv).isShown()); // postage coupons
        assertFalse(vip.findViewById(R.id.ia).isShown()); // no free-play cards on this level
        assertTrue(texts(vip.findViewById(R.id.a87)).contains("专属客服"));
        assertFalse(vip.findViewById(R.id.a9c).isShown()); // the avatar pendant is the super level's
    }

    /** The savings calculator's open button hands the buy to the VIP screen and closes. */
    @Test
    public void theCalculatorsOpenButtonBuysAndCloses() throws Exception {
        signIn("13800001104");
        NewVipActivity vip = Robolectric.buildActivity(NewVipActivity.class).setup().get();
        ViewPager pages = vip.findViewById(R.id.ask);
        waitFor(() -> pages.getAdapter().getCount() == 2 && pages.getChildCount() > 0);
        VipInfo.VipItem item = new VipInfo.VipItem();
        item.level = 1;
        item.setDescribe("白银");
        item.setOriginal_price("30");
        item.setNow_price("18");
        item.setExpire_time(30 * 86400);
        item.setPowers(new java.util.ArrayList<>());
        VipCalculator.newInstance(item).showAllowingLoss(vip.getSupportFragmentManager(), "");
        waitFor(() -> shown(vip, VipCalculator.class) != null && shown(vip, VipCalculator.class).getView() != null);
        tap(shown(vip, VipCalculator.class).getView().findViewById(R.id.afe));
        waitFor(() -> shown(vip, VipPayDialog.class) != null);
        assertNull(shown(vip, VipCalculator.class));
    }

    /** The VIP screen that the system rebuilds (its process restored) while the calculator shows comes back with its levels. */
    @Test
    public void theVipScreenComesBackWithTheCalculatorShown() throws Exception {
        signIn("13800001105");
        ActivityController<NewVipActivity> screen = Robolectric.buildActivity(NewVipActivity.class).setup();
        ViewPager pages = screen.get().findViewById(R.id.ask);
        waitFor(() -> pages.getAdapter().getCount() == 2 && pages.getChildCount() > 0);
        VipInfo.VipItem item = new VipInfo.VipItem();
        item.setDescribe("白银");
        item.setOriginal_price("30");
        item.setNow_price("18");
        item.setExpire_time(30 * 86400);
        item.setPowers(new java.util.ArrayList<>());
        VipCalculator.newInstance(item).showAllowingLoss(screen.get().getSupportFragmentManager(), "");
        waitFor(() -> shown(screen.get(), VipCalculator.class) != null && shown(screen.get(), VipCalculator.class).getView() != null);
        Bundle saved = new Bundle();
        screen.pause().stop().saveInstanceState(saved);
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(saved);
        parcel.setDataPosition(0);
        NewVipActivity again = Robolectric.buildActivity(NewVipActivity.class).setup(parcel.readBundle(getClass().getClassLoader())).get();
        ViewPager levels = again.findViewById(R.id.ask);
        waitFor(() -> levels.getAdapter().getCount() == 2 && levels.getChildCount() > 0);
    }

    @Test
    public void buyingAMonthCardLeavesItUnpaid() throws Exception {
        server.store.switchData.putAll(java.util.Map.of("discountsPay", true, "discountsDesc", "支付时随机立减，最高立减全部金额"));
        Account me = signIn("13800001102");
        server.store.switchData.keySet().removeAll(java.util.List.of("discountsPay", "discountsDesc"));
        CoinCardActivity cards = Robolectric.buildActivity(CoinCardActivity.class).setup().get();
        RecyclerView list = cards.findViewById(R.id.a4o);
        waitFor(() -> texts(list).contains("每日20币"));
        View month = list.getChildAt(0);
        assertEquals("每日30币", ((TextView) month.findViewById(R.id.al0)).getText().toString());

        month.findViewById(R.id.dr).performClick();
        waitFor(() -> shown(cards, PayCoinNewDialog.class) != null);
        PayCoinNewDialog pay = shown(cards, PayCoinNewDialog.class);
        tap(pay.getView().findViewById(R.id.uz)); // the discount mark: its rule and a close inside the window
        waitFor(() -> pay.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DiscountRuleDialog && f.getView() != null));
        View rule = pay.getChildFragmentManager().getFragments().get(0).getView();
        assertTrue(rule.findViewById(R.id.message).getGlobalVisibleRect(new Rect()) && rule.findViewById(R.id.ab7).getGlobalVisibleRect(new Rect()));
        tap(rule.findViewById(R.id.ab7));
        waitFor(() -> pay.getChildFragmentManager().getFragments().isEmpty());
        pay.getView().findViewById(R.id.ao2).performClick();
        waitFor(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("12", orderOf(me).productId);
        assertFalse(orderOf(me).paid);
        assertNull(shown(cards, CardSuccessDialog.class));
    }
}
