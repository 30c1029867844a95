package com.talrera.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.talrera.AppTest;
import com.talrera.bean.account.Account;
import com.talrera.module.young.SettingYoungModelActivity;
import com.talrera.wawaji.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import standin.Store;

/** Youth mode on with a password set twice, refused off with a wrong one, off with the right one. */
public class YouthModeTest extends AppTest {

    @Test
    public void turnOnThenOffWithItsPassword() throws Exception {
        Store.User user = server.store.users.get(signIn("13800002601").data.userId);
        SettingYoungModelActivity page = Robolectric.buildActivity(SettingYoungModelActivity.class).setup().get();
        assertEquals("青少年模式未开启", ((TextView) page.findViewById(R.id.ae2)).getText().toString());
        tap(page.findViewById(R.id.al5));
        Activity on = opened(page);
        ((EditText) on.findViewById(R.id.ms)).setText("1234");
        ((EditText) on.findViewById(R.id.mt)).setText("1235");
        tap(on.findViewById(R.id.ag6));
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        ((EditText) on.findViewById(R.id.mt)).setText("1234");
        tap(on.findViewById(R.id.ag6));
        waitFor(on::isFinishing);
        assertTrue(user.youthLock);
        assertTrue(Account.isYouthOpen());
        assertTrue(page.isFinishing());

        page = Robolectric.buildActivity(SettingYoungModelActivity.class).setup().get();
        assertEquals("青少年模式已开启", ((TextView) page.findViewById(R.id.ae2)).getText().toString());
        tap(page.findViewById(R.id.al5));
        Activity off = opened(page);
        ((EditText) off.findViewById(R.id.ms)).setText("4321");
        tap(off.findViewById(R.id.ag0));
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(off.isFinishing());
        ((EditText) off.findViewById(R.id.ms)).setText("1234");
        tap(off.findViewById(R.id.ag0));
        waitFor(off::isFinishing);
        assertFalse(user.youthLock);
        assertFalse(Account.isYouthOpen());
    }
}
