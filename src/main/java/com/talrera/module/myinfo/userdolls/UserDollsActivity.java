/*
 * Shows one user's doll list by placing a UserDollsFragment in the layout. The user comes from the
 * launching Intent, and start opens the signed-in account's own doll screen.
 */
package com.talrera.module.myinfo.userdolls;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.talrera.bean.other.UserInfo;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.dolls.MyDollActivity;
import com.talrera.wawaji.R;

import java.io.Serializable;

public class UserDollsActivity extends BaseActivity {

    public static final String USER_NICK = "user_nick";
    public static final String USER_AVATAR = "user_avatar";
    public static final String USER_ID = "userid";

    @Override
    protected int getLayoutResId() {
        return R.layout.b7;
    }

    /**
     * Compares ids with TextUtils.equals, so two null ids also match; when the ids differ, nothing
     * is started.
     */
    public static void start(Context context, UserInfo userInfo) {
        if (TextUtils.equals(userInfo.getUserId(), App.myAccount.data.userId)) {
            MyDollActivity.start(context);
        }
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // A serialized UserInfo under "data" takes precedence; otherwise the three string extras
        // are used, and any of them may be null.
        Serializable user = intent.getSerializableExtra("data");

        UserInfo userInfo = new UserInfo();
        if (user != null) {
            userInfo = (UserInfo) user;
        } else {
            userInfo.setUserId(intent.getStringExtra(USER_ID));
            userInfo.setAvatar(intent.getStringExtra(USER_AVATAR));
            userInfo.setNickName(intent.getStringExtra(USER_NICK));
        }

        final UserDollsFragment fragment = UserDollsFragment.newInstance(userInfo);
        final FragmentManager manager = getSupportFragmentManager();
        // commitAllowingStateLoss lets the add go through even after the activity has saved its
        // state.
        manager.beginTransaction().add(R.id.xw, fragment, null).commitAllowingStateLoss();
    }
}
