package com.talrera.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.talrera.bean.account.Account;
import com.talrera.module.coin.CardSuccessDialog;
import com.talrera.module.coin.CoinCardActivity;
import com.talrera.module.coin.buycoin.PayCoinNewDialog;
import com.talrera.module.vip.NewVipActivity;
import com.talrera.module.vip.dilaog.VipPayDialog;
import com.talrera.wawaji.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import standin.Store;

/** J11: VIP memberships and week/month cards are listed from the server; buying one leaves an unpaid order. */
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

    @Test
    public void buyingAMonthCardLeavesItUnpaid() throws Exception {
        Account me = signIn("13800001102");
        CoinCardActivity cards = Robolectric.buildActivity(CoinCardActivity.class).setup().get();
        RecyclerView list = cards.findViewById(R.id.a4o);
        waitFor(() -> texts(list).contains("每日20币"));
        View month = list.getChildAt(0);
        assertEquals("每日30币", ((TextView) month.findViewById(R.id.al0)).getText().toString());

        month.findViewById(R.id.dr).performClick();
        waitFor(() -> shown(cards, PayCoinNewDialog.class) != null);
        shown(cards, PayCoinNewDialog.class).getView().findViewById(R.id.ao2).performClick();
        waitFor(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("12", orderOf(me).productId);
        assertFalse(orderOf(me).paid);
        assertNull(shown(cards, CardSuccessDialog.class));
    }
}
