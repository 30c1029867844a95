package com.talrera.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.talrera.AppTest;
import com.talrera.module.app.App;
import com.talrera.module.main.LoginActivity;
import com.talrera.module.myinfo.feedback.FeedbackActivity;
import com.talrera.module.myinfo.personalinfo.PersonalInfoActivity;
import com.talrera.module.myinfo.settings.SettingsActivity;
import com.talrera.wawaji.R;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import standin.Store;

/** J25: changing the nick from the profile, feedback, and logging out from the settings. */
public class ProfileTest extends AppTest {

    @Test
    public void changeNick() throws Exception {
        Store.User user = server.store.users.get(signIn("13800002501").data.userId);
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        info.findViewById(R.id.a6g).performClick();
        Intent asked = shadowOf(info).peekNextStartedActivity();
        Activity nick = opened(info);
        ((EditText) nick.findViewById(R.id.mr)).setText("  抓娃娃高手 ");
        nick.findViewById(R.id.ev).performClick();
        waitFor(nick::isFinishing);
        shadowOf(info).receiveResult(asked, shadowOf(nick).getResultCode(), shadowOf(nick).getResultIntent());
        assertEquals("抓娃娃高手", ((TextView) info.findViewById(R.id.akv)).getText().toString());
        assertEquals("抓娃娃高手", user.nick);
    }

    @Test
    public void sendFeedback() throws Exception {
        Store.User user = server.store.users.get(signIn("13800002502").data.userId);
        FeedbackActivity a = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.mo)).setText("机器卡住了");
        a.findViewById(R.id.ag5).performClick();
        waitFor(a::isFinishing);
        assertEquals("机器卡住了", user.feedback.get(0));
    }

    @Test
    public void logOut() throws Exception {
        signIn("13800002503");
        SettingsActivity a = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        a.findViewById(R.id.ak0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.a__).performClick();    // confirm
        Intent next = shadowOf(a).peekNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(a.isFinishing());
        assertNull(App.myAccount.data.userId);
        assertNull(MMKV.defaultMMKV().decodeString("save_my_account_data"));
        assertNotNull(opened(a));
    }
}
