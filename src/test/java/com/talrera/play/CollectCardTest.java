package com.talrera.play;

import static org.junit.Assert.assertEquals;


import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.talrera.AppTest;
import com.talrera.bean.account.Account;
import com.talrera.module.card.CollectCardActivity;
import com.talrera.module.main.HomeActivity;
import com.talrera.util.NoFastClickUtils;
import com.talrera.wawaji.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.Store;

/** J21: a caught doll is a chip of its card; the player unlocks the card and gets its reward. */
public class CollectCardTest extends AppTest {

    @Test
    public void unlocksTheCardOfACaughtDoll() throws Exception {
        Account account = signIn("13800002101");
        Store.Catch c = new Store.Catch();
        c.catchId = String.valueOf(server.store.newId());
        c.userId = account.data.userId;
        c.dollId = 1;
        synchronized (server.store) { server.store.catches.put(c.catchId, c); }

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("pos", 4)).setup().get();
        waitFor(() -> home.findViewById(R.id.ag4) != null && home.findViewById(R.id.ag4).isShown());
        NoFastClickUtils.lastNoDelayClickTime = 0; // a fresh process's tap guard (it is static)
        tap(home.findViewById(R.id.ag4));
        CollectCardActivity cards = (CollectCardActivity) opened(home);
        waitFor(() -> shown(cards.getWindow().getDecorView(), "解锁啦！") != null);
        NoFastClickUtils.lastNoDelayClickTime = 0; // a tap a while after the one that opened the page
        ((View) shown(cards.getWindow().getDecorView(), "解锁啦！").getParent()).performClick();

        waitFor(() -> cards.getSupportFragmentManager().findFragmentByTag("card") != null);
        TextView desc = cards.getSupportFragmentManager().findFragmentByTag("card").getView().findViewById(R.id.ah2);
        assertEquals("解锁：小熊公仔，奖励5乐币", desc.getText().toString());
        assertEquals(1, (int) server.store.users.get(account.data.userId).cardGrade.get(1));
        assertEquals(55, server.store.users.get(account.data.userId).coins);
    }
}
