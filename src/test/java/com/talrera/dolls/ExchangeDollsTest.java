package com.talrera.dolls;

import static com.talrera.dolls.MyDollsTest.caught;
import static com.talrera.dolls.MyDollsTest.confirm;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import androidx.recyclerview.widget.RecyclerView;

import com.talrera.AppTest;
import com.talrera.bean.account.Account;
import com.talrera.module.credit.ConvertCreaditActivity;
import com.talrera.wawaji.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import standin.Store;

/** Kept dolls are exchanged for points, each its price in points. */
public class ExchangeDollsTest extends AppTest {

    @Test
    public void allDollsForPoints() throws Exception {
        Account me = signIn("13800001701");
        Store.Catch bear = caught(me, 1), rabbit = caught(me, 2);
        ConvertCreaditActivity convert = Robolectric.buildActivity(ConvertCreaditActivity.class).setup().get();
        RecyclerView list = convert.findViewById(R.id.a7l);
        waitFor(() -> list.getChildCount() == 2);
        convert.findViewById(R.id.ge).performClick();
        assertEquals("45积分", shown(convert.getWindow().getDecorView(), "45积分").getText().toString());

        convert.findViewById(R.id.e1).performClick();
        confirm(convert.getSupportFragmentManager());
        waitFor(convert::isFinishing);
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        assertEquals(45, server.store.users.get(me.data.userId).score);
        assertTrue(bear.status == 2 && rabbit.status == 2);
    }
}
