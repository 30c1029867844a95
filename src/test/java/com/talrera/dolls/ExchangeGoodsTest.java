package com.talrera.dolls;

import static com.talrera.dolls.MyDollsTest.caught;
import static com.talrera.dolls.MyDollsTest.confirm;
import static com.talrera.dolls.MyDollsTest.find;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.talrera.AppTest;
import com.talrera.bean.account.Account;
import com.talrera.module.dolls.ChangeDollsNewDialog;
import com.talrera.module.order.OrderActivity;
import com.talrera.wawaji.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.Store;

/** An order waits for a doll the warehouse lacks; from the order's detail the player exchanges it
 *  for one of the plans offered, and the order then holds the new doll. */
public class ExchangeGoodsTest extends AppTest {

    @Test
    public void outOfStockDollIsExchanged() throws Exception {
        Account me = signIn("13800001702");
        Store.Catch mecha = caught(me, 3); // none in stock
        Store.Order order = ShipDollsTest.ordered(me, 0, mecha, caught(me, 1));
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class).setup().get();
        waitFor(() -> shown(orders.getWindow().getDecorView(), "订单号：" + order.submitId) != null);
        RecyclerView dolls = ((View) shown(orders.getWindow().getDecorView(), "订单号：" + order.submitId).getParent()).findViewById(R.id.a7n);
        waitFor(() -> dolls.getChildCount() == 2);
        dolls.getChildAt(0).performClick();
        FragmentActivity detail = (FragmentActivity) opened(orders);
        waitFor(() -> shown(detail.getWindow().getDecorView(), "去换货") != null);
        tap(shown(detail.getWindow().getDecorView(), "去换货"));

        waitFor(() -> find(detail.getSupportFragmentManager(), ChangeDollsNewDialog.class) != null
                && shown(find(detail.getSupportFragmentManager(), ChangeDollsNewDialog.class).getView(), "长耳兔") != null);
        ChangeDollsNewDialog plans = find(detail.getSupportFragmentManager(), ChangeDollsNewDialog.class);
        assertEquals("+14积分", shown((View) shown(plans.getView(), "长耳兔").getParent(), "积分").getText().toString());
        tap((View) shown(plans.getView(), "长耳兔").getParent());
        tap(plans.getView().findViewById(R.id.aad));
        confirm(plans.getChildFragmentManager());
        waitFor(() -> mecha.dollId == 2 && shown(detail.getWindow().getDecorView(), "去换货") == null);
        assertEquals(order.submitId, mecha.submitId);
        assertEquals(14, server.store.users.get(me.data.userId).score);
        waitFor(() -> shown(detail.getWindow().getDecorView(), "长耳兔") != null);
    }
}
