package com.talrera.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrera.AppTest;
import com.talrera.bean.account.Account;
import com.talrera.module.app.App;
import com.talrera.module.common.UpdateDialog;
import com.talrera.module.main.HomeActivity;
import com.talrera.module.main.LoginActivity;
import com.talrera.module.main.LoginModel;
import com.talrera.module.main.PhoneLoginActivity;
import com.talrera.module.myinfo.feedback.FeedbackActivity;
import com.talrera.module.myinfo.personalinfo.AvatarPendantActivity;
import com.talrera.module.myinfo.personalinfo.LogOffActivity;
import com.talrera.module.myinfo.personalinfo.PersonAvatarDialog;
import com.talrera.module.myinfo.personalinfo.PersonalInfoActivity;
import com.talrera.module.myinfo.settings.SettingsActivity;
import com.talrera.wawaji.R;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.concurrent.Executors;

import de.greenrobot.event.EventBus;
import standin.Store;

/** The profile from the me tab (nick, avatar, pendant, phone), feedback, the settings (update,
 *  log out) and deleting the account. */
public class ProfileTest extends AppTest {

    /** Home as the app opens it, the me tab once it shows the user's points, then the profile. */
    private static PersonalInfoActivity profile(Store.User user) {
        user.score = 25;
        HomeActivity home = open(HomeActivity.class, new Intent());
        home.setTab(HomeActivity.TAB_ME);
        waitFor(() -> home.findViewById(R.id.aja) != null && "25".contentEquals(((TextView) home.findViewById(R.id.aja)).getText()));
        tap(home.findViewById(R.id.aqe));
        return (PersonalInfoActivity) opened(home);
    }

    @Test
    public void changeNick() throws Exception {
        Store.User user = server.store.users.get(signIn("13800002501").data.userId);
        PersonalInfoActivity info = profile(user);
        tap(info.findViewById(R.id.dn));                                        // Weibo is not available here
        assertEquals("授权失败，未绑定成功", ShadowToast.getTextOfLatestToast());
        tap(info.findViewById(R.id.a6g));
        Intent asked = shadowOf(info).peekNextStartedActivity();
        Activity nick = opened(info);
        ((EditText) nick.findViewById(R.id.mr)).setText("  抓娃娃高手 ");
        nick.findViewById(R.id.ev).performClick();
        waitFor(nick::isFinishing);
        shadowOf(info).receiveResult(asked, shadowOf(nick).getResultCode(), shadowOf(nick).getResultIntent());
        assertEquals("抓娃娃高手", ((TextView) info.findViewById(R.id.akv)).getText().toString());
        assertEquals("抓娃娃高手", user.nick);
    }

    /** A system avatar picked and saved; a pendant worn, and its "new" mark cleared on leaving. */
    @Test
    public void changeAvatarAndWearPendant() throws Exception {
        Store.User user = server.store.users.get(signIn("13800002504").data.userId);
        Store.Pendant pendant = server.store.givePendant(user, "新人头像框", "pendant-newbie", 7);
        App.avatarPendantList = null;
        PersonalInfoActivity info = profile(user);
        waitFor(() -> App.avatarPendantList != null && !App.avatarPendantList.isEmpty());

        waitFor(() -> {                                    // once the avatar list has come
            tap(info.findViewById(R.id.a5r));
            return info.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof PersonAvatarDialog);
        });
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        RecyclerView avatars = picker.findViewById(R.id.a7w);
        waitFor(() -> avatars.getChildCount() > 1);
        tap(avatars.getChildAt(1));
        tap(picker.findViewById(R.id.ao2));
        waitFor(() -> String.valueOf(App.myAccount.data.avatar).endsWith("/pic/avatar-rabbit.png"));
        assertEquals(App.myAccount.data.avatar, user.avatar);

        tap(info.findViewById(R.id.hc));
        AvatarPendantActivity pendants = (AvatarPendantActivity) opened(info);
        RecyclerView rows = pendants.findViewById(R.id.a7a);
        waitFor(() -> rows.getChildCount() > 0);
        assertEquals("新人头像框", ((TextView) rows.getChildAt(0).findViewById(R.id.ako)).getText().toString());
        tap(rows.getChildAt(0));
        waitFor(() -> pendant.status == 1);
        pendants.onBackPressed();
        waitFor(() -> !pendant.hasNew);
    }

    /** Binding a phone: the code sent for a binding, then the account carries the new phone. */
    @Test
    public void bindPhone() throws Exception {
        Store.User user = server.store.users.get(signIn("13800002505").data.userId);
        PersonalInfoActivity info = profile(user);
        tap(info.findViewById(R.id.dl));
        Activity bind = opened(info);
        assertEquals(PhoneLoginActivity.class, bind.getClass());
        String phone = "13800002595";
        ((EditText) bind.findViewById(R.id.mu)).setText(phone);
        tap(bind.findViewById(R.id.ag1));
        waitFor(() -> server.smsCode(phone) != null);
        ((EditText) bind.findViewById(R.id.ml)).setText(server.smsCode(phone));
        tap(bind.findViewById(R.id.ak2));
        waitFor(bind::isFinishing);
        assertEquals(phone, user.phone);
        assertEquals(phone, App.myAccount.data.phone);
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

    /** The dispatcher's newest version reaches home's prompt and the settings' update row, whose
     *  update downloads the file and opens the installer; the installed version itself shows no row. */
    @Test
    public void updateOnlyForNewerVersion() throws Exception {
        signIn("13800002506");
        server.store.newestVersion = "9.9.9";
        server.store.versionIntro = "抓取更灵敏";
        try {
            App.mContext.getDispatchAddress();
            open(HomeActivity.class, new Intent());
            waitFor(() -> "9.9.9".equals(MMKV.defaultMMKV().decodeString("latest_ver")));
            SettingsActivity settings = open(SettingsActivity.class, new Intent());
            assertEquals(View.VISIBLE, settings.findViewById(R.id.aq4).getVisibility());
            tap(settings.findViewById(R.id.aq4));
            waitFor(() -> settings.getSupportFragmentManager().getFragments().stream()
                    .anyMatch(f -> f instanceof UpdateDialog && shown(f.getView(), "抓取更灵敏") != null));
            // 立即更新: the file downloads, then the installer opens on it (installs allowed).
            shadowOf(App.mContext.getPackageManager()).setCanRequestPackageInstalls(true);
            tap(settings.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof UpdateDialog)
                    .findFirst().get().getView().findViewById(R.id.a31));
            waitFor(() -> shadowOf(settings).peekNextStartedActivity() != null);
            assertEquals("下载完成", ShadowToast.getTextOfLatestToast());
            assertEquals("application/vnd.android.package-archive", shadowOf(settings).getNextStartedActivity().getType());
            assertTrue(new java.io.File(settings.getExternalFilesDir("compose"), "9.9.9").isFile());

            MMKV.defaultMMKV().remove("latest_ver");
            server.store.newestVersion = null;                 // the installed version is the newest
            App.mContext.getDispatchAddress();
            open(HomeActivity.class, new Intent());
            waitFor(() -> App.curVersion.equals(MMKV.defaultMMKV().decodeString("latest_ver")));
            assertEquals(View.GONE, open(SettingsActivity.class, new Intent()).findViewById(R.id.aq4).getVisibility());
        } finally {
            server.store.newestVersion = null;
            EventBus.getDefault().removeAllStickyEvents();
        }
    }

    /** Log out: the server's session ends with the request that says so, and login opens once. */
    @Test
    public void logOut() throws Exception {
        Store.User user = server.store.users.get(signIn("13800002503").data.userId);
        SettingsActivity a = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        a.findViewById(R.id.ak0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.a__).performClick();    // confirm
        assertEquals(LoginActivity.class, opened(a).getClass());
        assertTrue(a.isFinishing());
        assertNull(App.myAccount.data.userId);
        assertNull(MMKV.defaultMMKV().decodeString("save_my_account_data"));
        waitFor(() -> user.sessionId == null);
        long settled = System.currentTimeMillis() + 1000;                       // time for its reply
        waitFor(() -> System.currentTimeMillis() > settled);
        assertNull(shadowOf(App.mContext).getNextStartedActivity());
    }

    /** Deleting the account: confirmed, the server drops it, login opens, and its phone can't sign
     *  up again for now. */
    @Test
    public void deleteAccount() throws Exception {
        String phone = "13800002507";
        String userId = signIn(phone).data.userId;
        LogOffActivity page = open(LogOffActivity.class, new Intent());
        tap(page.findViewById(R.id.ak1));
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        TextView confirm = ShadowDialog.getLatestDialog().findViewById(R.id.a31);
        assertEquals("确定", confirm.getText().toString());
        tap(confirm);
        waitFor(() -> !server.store.users.containsKey(userId));
        assertEquals(LoginActivity.class, opened(page).getClass());

        Account again = Executors.newSingleThreadExecutor().submit(() -> {
            LoginModel login = App.mContext.retrofit.create(LoginModel.class);
            login.code(phone, 1).execute();
            HashMap<String, String> params = new HashMap<>();
            params.put("phone", phone);
            params.put("verifyCode", server.smsCode(phone));
            return login.phoneLogin(params).execute().body();
        }).get();
        assertEquals("该账号已注销，60天内无法注册", again.msg);
        assertFalse(server.store.users.values().stream().anyMatch(u -> phone.equals(u.phone)));
    }
}
