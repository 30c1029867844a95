package com.talrera.shop;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrera.bean.account.Account;
import com.talrera.module.coin.buycoin.BillsActivity;
import com.talrera.wawaji.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.Store;

/** J13: the coin bill shows the lines the server keeps, newest first. */
public class BillsTest extends ShopTest {

    @Test
    public void showsTheCoinBill() throws Exception {
        Account me = signIn("13800001301");
        Store.User u = server.store.users.get(me.data.userId);
        server.store.addCoins(u, -20, "游戏:小熊公仔");
        server.store.addCoins(u, -20, "发货邮费");

        BillsActivity bills = Robolectric.buildActivity(BillsActivity.class).setup().get();
        RecyclerView list = bills.findViewById(R.id.a4o);
        waitFor(() -> list.getChildCount() >= 2 && list.getChildAt(0).findViewById(R.id.ah2) != null);
        assertEquals("发货邮费", ((TextView) list.getChildAt(0).findViewById(R.id.ah2)).getText().toString());
        assertEquals("-20乐币", ((TextView) list.getChildAt(0).findViewById(R.id.af2)).getText().toString());
        assertEquals("游戏:小熊公仔", ((TextView) list.getChildAt(1).findViewById(R.id.ah2)).getText().toString());
    }
}
