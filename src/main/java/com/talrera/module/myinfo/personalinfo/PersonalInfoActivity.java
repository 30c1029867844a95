/*
 * Runs the personal info screen: avatar and pendant, nickname, masked phone number, an address
 * entry, and QQ, WeChat and Weibo account bindings. The values shown are read from, and written
 * back to, the shared App.myAccount.data object, while the "info" extra is only checked for null.
 * Binding happens in two stages. A click first starts third-party authorization, either through
 * the Weibo SDK or through ComposeManager.login, whose WeChat and QQ results come back as
 * ThirdPartyRespond events; bindThirdAccount2 then posts the token to the server and refreshes the
 * bound state. The bindInProgress flag, shared by all three buttons, covers both stages, and
 * avatar choices loaded by loadAvatarList are applied through changeAvatar.
 */
package com.talrera.module.myinfo.personalinfo;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrera.bean.account.Account;
import com.talrera.bean.other.AvatarPendantInfo;
import com.talrera.bean.other.MyInfo;
import com.talrera.bean.other.PersonaAvatarInfo;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.bean.ShareConfig;
import com.talrera.compose.bean.ThirdPartyRespond;
import com.talrera.compose.bean.ThirdPartyUser;
import com.talrera.compose.main.ComposeManager;
import com.talrera.compose.net.Tcallback;
import com.talrera.constant.MyConstants;
import com.talrera.module.address.AddressListActivity;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.base.BaseActivity2;
import com.talrera.module.main.PhoneLoginActivity;
import com.talrera.util.APPUtils;
import com.talrera.util.LogUtil;
import com.talrera.util.ToastUtil;
import com.talrera.util.image.ImageUtil;
import com.talrera.wawaji.R;
import com.orhanobut.logger.Logger;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;
import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 个人信息界面
 */

public class PersonalInfoActivity extends BaseActivity2 {
    @BindView(R.id.ql)
    CircleImageView ivAvatar;
    @BindView(R.id.qm)
    CircleImageView ivAvatarPendant;//挂饰
    @BindView(R.id.u4)
    ImageView ivPendant;
    @BindView(R.id.wa)
    ImageView ivWeibo;
    @BindView(R.id.wg)
    ImageView ivWx;
    @BindView(R.id.uj)
    ImageView ivQq;
    @BindView(R.id.af_)
    TextView tvBind;
    @BindView(R.id.apg)
    TextView tvWeibo;
    @BindView(R.id.apk)
    TextView tvWx;
    @BindView(R.id.am5)
    TextView tvQq;
    @BindView(R.id.akv)
    TextView tvNick;
    @BindView(R.id.ael)
    TextView tvAlter;
    @BindView(R.id.a5n)
    RelativeLayout rlAddress;
    @BindView(R.id.dm)
    RelativeLayout bnBindQq;
    @BindView(R.id.dn)
    RelativeLayout bnBindWeibo;
    @BindView(R.id.a6g)
    RelativeLayout rlNick;
    @BindView(R.id.a5r)
    RelativeLayout rlAvatar;
    @BindView(R.id.ab9)
    View svDot;//挂饰点

    /**
     * Comma-separated Weibo permission scopes, handed to AuthInfo in initData; the concatenation
     * yields one list with no spaces.
     */
    public final String SinaScope =
            "email,direct_messages_read,direct_messages_write,"
                    + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
                    + "follow_app_official_microblog,invitation_write";
    public final String SinaRedirect = "https://app.example";

    private MyInfo.DataBean userInfo;
    private IWBAPI weiboApi;  // 微博授权
    /**
     * onActivityResult compares request codes against this value to forward the result to
     * weiboApi.authorizeCallback, which then calls the WbAuthListener built in onViewClicked.
     */
    public final int SsoRequestCode = 32973;
    public final int QQRequestCode = 11101;
    private boolean bindInProgress;//绑定中标记 每次进行第三方登录时更新
    public final String QQ = "QQ";
    public final String Weibo = "WEIBO";
    String pendingAvatarUrl = "";//尝试要切换的新头像
    @BindView(2131296416)
    RelativeLayout bnBindWx;
    private List<PersonaAvatarInfo.PersonaAvatarInfoIcon> avatarIcons = new ArrayList<>();//用户可用的头像列表

    @Override
    protected int getLayoutResId() {
        return R.layout.ax;
    }

    /**
     * 绑定第三方账号
     *
     * @param thirdType   第三方类型
     */
    private void bindThirdAccount2(final String thirdType, String accessToken, String openId, String thirdId,
                                   String nickName) {
        // Builds the form for the bind endpoint, where every value is a string; callers pass ""
        // when a platform supplies no openId, as the Weibo and QQ paths do.
        HashMap<String, String> thirdInfo = new HashMap<>();
        thirdInfo.put("thirdType", thirdType);
        thirdInfo.put("accessToken", accessToken);
        thirdInfo.put("thirdId", thirdId);
        thirdInfo.put("openId", openId);
        thirdInfo.put("authType", "unionId");
        thirdInfo.put("nickName", nickName);
        // The request id is the current epoch milliseconds, an underscore and a short suffix from
        // APPUtils.getRandomCharAndNumr(2).
        thirdInfo.put("requestId", System.currentTimeMillis() + "_" + APPUtils.getRandomCharAndNumr(2));
        thirdInfo.put("appname", App.mContext.getString(R.string.ih));
        thirdInfo.put("downFrom", App.downLoadUrl);
        thirdInfo.put("version", App.curVersion);
        thirdInfo.put("platform", "Android");
        thirdInfo.put("system", App.system);
        // The session id from App.myAccount ties the new binding to the account that is currently
        // signed in.
        thirdInfo.put("sessionId", App.myAccount.data.sessionId);
        getApi().bindThirdAccount(thirdInfo).enqueue(new Tcallback<BaseEntity<JSONObject>>() {
            @Override
            public void onCallback(BaseEntity<JSONObject> entity, int code) {
                // Runs on success and on failure alike, clearing the spinner and the
                // bindInProgress flag set by the click handler so that another bind can start.
                dismissLoadingProgress();
                bindInProgress = false;
                if (code > 0) {
                    ToastUtil.showToast(PersonalInfoActivity.this, "绑定成功");
                    // thirdType is matched case-sensitively: lowercase "weixin" and "qq" come from
                    // onEventMainThread, and the uppercase Weibo constant "WEIBO" comes from the
                    // Weibo listener; any other value shows the toast without setting a flag.
                    if (TextUtils.equals("weixin", thirdType)) {
                        App.myAccount.data.hasBindWx = true;
                    } else if (TextUtils.equals("qq", thirdType)) {
                        App.myAccount.data.hasBindQQ = true;
                    } else if (TextUtils.equals(Weibo, thirdType)) {
                        App.myAccount.data.hasBindWeibo = true;
                    }
                    updateThirdPartyViews();
                }
            }
        }.acceptNullData(true));
    }

    /**
     * 挂饰
     */

    private void updatePendantViews() {
        // With no pendants loaded, the overlay avatar, the pendant image and the new-pendant dot
        // are all hidden, and the dot check below is skipped.
        if (App.avatarPendantList == null || App.avatarPendantList.isEmpty()) {
            hideView(ivAvatarPendant, ivPendant, svDot);
            return;
        }
        // Shows the first pendant whose status is 1 over the avatar. Every entry checked before it
        // hides both views, so if no entry has status 1 they end up hidden.
        for (AvatarPendantInfo.AvatarPendantInnerInfo pendant : App.avatarPendantList) {
            if (pendant.status == 1) {
                showView(ivAvatarPendant, ivPendant);
                ImageUtil.loadInto(this, pendant.icon, ivPendant);
                ImageUtil.loadInto(this, App.myAccount.data.avatar, ivAvatarPendant);
                break;
            }
            hideView(ivAvatarPendant, ivPendant);
        }
        // The dot's visibility depends only on APPUtils.hasNewPendant(), whatever the pendant loop
        // found.
        if (APPUtils.hasNewPendant()) {
            showView(svDot);
        } else {
            hideView(svDot);
        }
    }

    /**
     * 绑定状态下的字体颜色
     */
    private void applyBoundColor(TextView... textViews) {
        for (TextView t : textViews) {
            // 0xFF353535 is an opaque dark gray used for the labels of bound items.
            t.setTextColor(0xFF353535);
        }
    }

    private void updatePhoneView() {
        if (TextUtils.isEmpty(App.myAccount.data.phone)) {
            tvBind.setText("未绑定");
            tvAlter.setText("手机绑定");
        } else {
            tvAlter.setText("修改手机");
            String phone = App.myAccount.data.phone;
            // Masks the characters at index 3 to 6, capped by the length: "13812345678" becomes
            // "138****5678", "12345" becomes "123**", and three characters or fewer stay
            // unchanged.
            char[] ph = phone.toCharArray();
            int begin = 3;
            for (int i = begin; i < Math.min(7, ph.length); i++) {
                ph[i] = '*';
            }
            tvBind.setText(new String(ph));
            applyBoundColor(tvBind);
        }
    }

    private void updateThirdPartyViews() {
        tvQq.setText(App.myAccount.data.hasBindQQ ? "已绑定" : "去绑定");
        // The arrow stays visible only for unbound accounts; INVISIBLE, rather than GONE, keeps
        // the row layout the same when it disappears.
        ivQq.setVisibility(!App.myAccount.data.hasBindQQ ? View.VISIBLE : View.INVISIBLE);

        tvWx.setText(App.myAccount.data.hasBindWx ? "已绑定" : "去绑定");
        ivWx.setVisibility(!App.myAccount.data.hasBindWx ? View.VISIBLE : View.INVISIBLE);


        tvWeibo.setText(App.myAccount.data.hasBindWeibo ? "已绑定" : "去绑定");
        ivWeibo.setVisibility(!App.myAccount.data.hasBindWeibo ? View.VISIBLE : View.INVISIBLE);

        if (App.myAccount.data.hasBindQQ) {
            applyBoundColor(tvQq);
        }
        if (App.myAccount.data.hasBindWeibo) {
            applyBoundColor(tvWeibo);
        }
        if (App.myAccount.data.hasBindWx) {
            applyBoundColor(tvWx);
        }
    }

    @Override
    protected void initData() {
        // Without the "info" extra the activity finishes at once and skips the SDK setup and view
        // filling below.
        userInfo = (MyInfo.DataBean) getIntent().getSerializableExtra("info");
        if (userInfo == null) {
            finish();
            return;
        }
        // Weibo credentials come from the "sina" entry of the share configuration; the API has to
        // be registered here before any Weibo bind click calls authorize.
        ShareConfig sina = (ShareConfig) ComposeManager.getShareManager().getShareMap().get("sina");
        AuthInfo authInfo = new AuthInfo(this, sina.appId, sina.redirectUrl, SinaScope);
        weiboApi = WBAPIFactory.createWBAPI(this);
        weiboApi.registerApp(this, authInfo);
        // Avatar and nickname are read from App.myAccount, not from the "info" extra.
        ImageUtil.loadImg(ivAvatar, App.myAccount.data.avatar);
        tvNick.setText(App.myAccount.data.nick);
        updatePhoneView();
        updateThirdPartyViews();
        updatePendantViews();
        // Until this request succeeds avatarIcons stays empty, and a tap on the avatar row only
        // shows the no-avatars toast.
        loadAvatarList();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Weibo branch is checked first and ignores resultCode, which lets the SDK report
        // success, error or cancel to its listener.
        if (weiboApi != null && requestCode == SsoRequestCode) { // 微博授权
            weiboApi.authorizeCallback(PersonalInfoActivity.this, requestCode, resultCode, data);
        } else if (requestCode == 100) {
            updatePhoneView();
        } else if (requestCode == 39 && resultCode == Activity.RESULT_OK) {
            String nick = data.getStringExtra("nick");
            tvNick.setText(nick);
        }
    }


    // 微信、qq
    public void onEventMainThread(final ThirdPartyRespond respond) {
        LogUtil.i("第三方绑定 主界面回调：" + respond.toString());
        // Any code other than 1 ends the WeChat or QQ attempt here, clearing the spinner and
        // bindInProgress so the buttons respond again.
        if (respond.code != 1) {
            dismissLoadingProgress();
            bindInProgress = false;
            Logger.i("绑定失败");
            return;
        }
        // 授权成功
        ThirdPartyUser user;
        user = respond.user;
        final String platform = respond.platform;
        // 调用api
        switch (platform) {
            case "wx":
                bindThirdAccount2("weixin", user.getAccessToken(), user.getOpenId(), user.getUnionId(),
                        user.getNick());
                break;
            case "qq":
                bindThirdAccount2("qq", user.getAccessToken(), "", user.getUnionId(), user.getNick());
                break;
        }
    }

    /**
     * Besides the R ids, the list holds the raw number that is also bound to bnBindWx.
     */
    @OnClick({R.id.ee, R.id.a6g, R.id.dl, 2131296416, R.id.dn, R.id.dm, R.id.hc, R.id.a5n, R.id.a5r})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ee:
                APPUtils.startActivity(this, LogOffActivity.class);
                break;
            case R.id.a6g:
                Intent intent = new Intent(this, MyNickActivity.class);
                intent.putExtra("nick", App.myAccount.data.nick);
                startActivityForResult(intent, 39);
                break;
            case R.id.dl:
                startActivityForResult(new Intent(this, PhoneLoginActivity.class).putExtra("purebind", true), 100);
                break;
            case R.id.dn: // 微博
                // Each of the three bind buttons refuses an account that is already bound, then
                // ignores taps while bindInProgress is set, so repeated taps cannot start a second
                // authorization.
                if (App.myAccount.data.hasBindWeibo) {
                    ToastUtil.show("账户已被绑定，无法再次绑定");
                    return;
                }
                if (bindInProgress) return;
                showLoadingProgress();
                bindInProgress = true;
                // Each path of this listener either hands off to bindThirdAccount2, whose callback
                // clears the flag and spinner, or clears them here itself.
                final WbAuthListener listener = new WbAuthListener() {
                    @Override
                    public void onComplete(Oauth2AccessToken oauth2AccessToken) {
                        // 授权成功
                        if (oauth2AccessToken.isSessionValid()) {
                            // Weibo supplies no openId here, so its uid goes out as thirdId and
                            // its screen name as the nickname.
                            bindThirdAccount2(Weibo, oauth2AccessToken.getAccessToken(), "",
                                    oauth2AccessToken.getUid(), oauth2AccessToken.getScreenName());
                        } else {
                            bindInProgress = false;
                            dismissLoadingProgress();
                            ToastUtil.showToast(PersonalInfoActivity.this, "授权失败，未绑定成功");
                        }
                    }

                    @Override
                    public void onError(final UiError uiError) {
                        bindInProgress = false;
                        dismissLoadingProgress();
                        ToastUtil.showToast(PersonalInfoActivity.this, "授权失败，未绑定成功");
                    }

                    @Override
                    public void onCancel() {
                        bindInProgress = false;
                        dismissLoadingProgress();
                        ToastUtil.showToast(PersonalInfoActivity.this, "绑定取消");
                    }
                };
                weiboApi.authorize(this, listener);
                break;
            case 2131296416: // 微信
                if (App.myAccount.data.hasBindWx) {
                    ToastUtil.show("账户已被绑定，无法再次绑定");
                    return;
                }
                if (bindInProgress) return;
                showLoadingProgress();
                bindInProgress = true;
                // The outcome comes back later as a ThirdPartyRespond event, which the first
                // onEventMainThread handles.
                ComposeManager.login(this, "wx");
                break;
            case R.id.dm: // qq
                if (App.myAccount.data.hasBindQQ) {
                    ToastUtil.show("账户已被绑定，无法再次绑定");
                    return;
                }
                if (bindInProgress) return;
                showLoadingProgress();
                bindInProgress = true;
                // As with WeChat, the QQ result is routed through the same event handler, which
                // maps "qq" to the server type.
                ComposeManager.login(this, "qq");
                break;
            case R.id.hc:
                APPUtils.startActivity(this, AvatarPendantActivity.class);
                break;
            case R.id.a5n:
                Intent intentA = new Intent(this, AddressListActivity.class);
                intentA.putExtra("enter", 3002);
                startActivity(intentA);
                // The analytics event is recorded only when AppConfig.ENABLE_DATA_DOT is on, after
                // the address screen has already been started.
                if (AppConfig.ENABLE_DATA_DOT) {
                    MobclickAgent.onEvent(this, "personal_address");
                }
                break;
            case R.id.a5r://头像修改
                // The dialog receives avatarIcons itself, so it only opens once loadAvatarList has
                // filled the list.
                if (avatarIcons.isEmpty()) {
                    ToastUtil.show("暂无头像可修改!");
                    return;
                }
                PersonAvatarDialog.newInstance(avatarIcons)
                        .showAllowingLoss(getSupportFragmentManager(),
                                null);
                break;
        }
    }

    /**
     * 挂饰变化通知
     */
    @Override
    public void onEventMainThread(Integer msg) {
        // Both the person-specific and the general pendant refresh events redraw the pendant
        // views; other integer events are ignored.
        if (msg.intValue() == MyConstants.EVENT_FLUSH_PERSON_AVATARPENDANT || msg.intValue() == MyConstants.EVENT_FLUSH_AVATARPENDANT) {
            updatePendantViews();
        }
    }

    /**
     * 刷新个人信息
     */
    public void onEventMainThread(Account account) {
        // Loads the avatar into both the plain view and the pendant-framed view; changeAvatar
        // posts App.myAccount on EventBus, which is an Account this handler accepts.
        ImageUtil.loadImg(ivAvatar, account.data.avatar);
        ImageUtil.loadImg(ivAvatarPendant, account.data.avatar);
    }

    /**
     * 获取可用头像列表
     */
    private void loadAvatarList() {
        getApi().reqAvatarList().enqueue(new Tcallback<BaseEntity<PersonaAvatarInfo>>() {
            @Override
            public void onCallback(BaseEntity<PersonaAvatarInfo> entity, int code) {
                if (code > 0) {
                    // Fills a local list first and swaps the contents only on success, so a failed
                    // request keeps the earlier choices; the list object itself is kept because
                    // the avatar dialog is given that same list.
                    List<PersonaAvatarInfo.PersonaAvatarInfoIcon> iconLocalBean = new ArrayList<>();
                    List<String> iconBeans = entity.data.getUserIconList();
                    for (String iconUrl : iconBeans) {
                        PersonaAvatarInfo.PersonaAvatarInfoIcon bean = new PersonaAvatarInfo.PersonaAvatarInfoIcon();
                        bean.imgUrl = iconUrl;
                        iconLocalBean.add(bean);
                    }
                    avatarIcons.clear();
                    avatarIcons.addAll(iconLocalBean);
                }
            }
        });
    }

    /**
     * Switches the avatar to avatarUrl. pendingAvatarUrl holds the new avatar until the server
     * confirms it.
     */
    public void changeAvatar(String avatarUrl) {
        // The callback reads this field rather than the parameter, so when calls overlap each
        // success applies the URL stored by the latest call.
        pendingAvatarUrl = avatarUrl;
        // Sends the change through a Retrofit-created IPersonalInfoMVP.Model from App.mContext
        // instead of getApi(), updating the single field "avatar".
        App.mContext.retrofit.create(IPersonalInfoMVP.Model.class).changeUserValue("avatar", avatarUrl)
                .enqueue(new Tcallback<BaseEntity<String>>() {
                    @Override
                    public void onCallback(BaseEntity<String> baseEntity, int i) {
                        if (i > 0) {
                            ToastUtil.showToast(PersonalInfoActivity.this, "更换成功");
                            // Only on success is the shared account updated, broadcast on EventBus
                            // and drawn into both image views; on failure the old avatar stays
                            // everywhere.
                            App.myAccount.data.setAvatar(pendingAvatarUrl);
                            EventBus.getDefault()
                                    .post(App.myAccount);
                            ImageUtil.loadImg(ivAvatar, pendingAvatarUrl);
                            ImageUtil.loadImg(ivAvatarPendant, pendingAvatarUrl);
                        }
                    }
                }.acceptNullData(true));
    }
}
