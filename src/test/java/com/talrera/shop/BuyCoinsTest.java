package com.talrera.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrera.bean.account.Account;
import com.talrera.module.coin.buycoin.BuyCoinNewActivity;
import com.talrera.module.coin.buycoin.PayCoinNewDialog;
import com.talrera.wawaji.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import standin.Store;

/** J9: the coin shop lists the server's products; choosing one leaves an unpaid order and the balance as it was. */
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
}
