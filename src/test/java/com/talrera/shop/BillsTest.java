package com.talrera.shop;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrera.bean.account.Account;
import com.talrera.module.coin.buycoin.BillsActivity;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.wawaji.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.Store;

/** The coin bill shows the lines the server keeps, newest first. */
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

    /** 25 lines: the list's end loads the second page, every line shows in its row, and the
     *  half-year note closes the list. */
    @Test
    public void secondPageOfTheBillAndItsNote() throws Exception {
        Account me = signIn("13800001302");
        Store.User u = server.store.users.get(me.data.userId);
        for (int i = 1; i <= 25; i++) server.store.addCoins(u, -1, "账单" + i);

        BillsActivity bills = Robolectric.buildActivity(BillsActivity.class).setup().get();
        RecyclerView list = bills.findViewById(R.id.a4o);
        waitFor(() -> list.getAdapter().getItemCount() > 20);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> ((RecyclerAdapter<?>) list.getAdapter()).getDataSize() == 25);
        waitFor(() -> !list.isComputingLayout() && !list.hasPendingAdapterUpdates());
        for (int i = 0; i < list.getChildCount(); i++) {
            int position = list.getChildAdapterPosition(list.getChildAt(i));
            TextView title = list.getChildAt(i).findViewById(R.id.ah2);
            if (position < 25) assertEquals("账单" + (25 - position), title == null ? null : title.getText().toString());
        }
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> shown(list, "仅展示最近半年的账单记录") != null);
    }
}
