package com.talrera.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.talrera.bean.account.Account;
import com.talrera.compose.bean.PayReqV2;
import com.talrera.compose.bean.QueryOrderResp;
import com.talrera.compose.main.ComposeManager;
import com.talrera.compose.pay.PayAdapter;
import com.talrera.module.coin.buycoin.BuyCoinNewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.Store;

/**
 * ComposeManager.payV2 creates the order on the pay server, hands it to the paying app (a
 * stand-in: WeChat and Alipay come back unpaid), then asks the server, which answers unpaid.
 */
public class PayPlumbingTest extends ShopTest {

    /** What onPayDone heard. */
    static class Done extends PayAdapter {
        Boolean paid;
        String msg;
        QueryOrderResp info;

        @Override
        public void onPayDone(boolean success, String orderId, QueryOrderResp info) {
            paid = success;
            msg = orderId;
            this.info = info;
        }
    }

    private Done pay(BuyCoinNewActivity host, String productId, String productType, int payType) {
        Done done = new Done();
        ComposeManager.payV2(host, new PayReqV2(productId, productType, payType), done);
        waitFor(() -> done.paid != null);
        return done;
    }

    @Test
    public void ordersAreCreatedAndQueriedButNeverPaid() throws Exception {
        Account me = signIn("13800001001");
        BuyCoinNewActivity host = Robolectric.buildActivity(BuyCoinNewActivity.class).setup().get();

        for (int payType : new int[]{0, 1}) { // Alipay, WeChat
            Done done = pay(host, "3", "0", payType);
            assertFalse(done.paid);
            assertEquals("支付未完成", done.msg);
            assertEquals(0, done.info.status);
            Store.PayOrder order = server.store.payOrders.values().stream().filter(o -> o.userId.equals(me.data.userId)
                    && String.valueOf(payType).equals(o.params.get("payType"))).findFirst().get();
            assertEquals(98, order.rmb);
            assertFalse(order.paid);
        }
        Done vip = pay(host, "21", "1", 1);
        assertFalse(vip.paid);
        assertEquals(0, vip.info.status);

        // An unknown product is refused by the server: no order, the server's reason.
        long orders = server.store.payOrders.size();
        Done refused = pay(host, "999", "0", 0);
        assertFalse(refused.paid);
        assertEquals("商品不存在", refused.msg);
        assertNull(refused.info);
        assertEquals(orders, server.store.payOrders.size());
        assertEquals(50, server.store.users.get(me.data.userId).coins);
    }
}
