/*
 * Runs a WeChat OAuth login and reports its outcome over EventBus. initData registers a receiver
 * for the auth result broadcast, checks that WeChat can take requests, and sends a SendAuth
 * request. The receiver gets the auth code back and starts a chain of three HTTP calls: code to
 * access token and openid, then a userinfo call for the unionid, then a second userinfo call whose
 * fields fill a ThirdPartyUser. Each outcome handled here ends in finish(), which posts the shared
 * mRespond, so listeners see code 2 unless the last step succeeded and set code 1.
 */
package com.talrera.common.register.bean;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.talrera.common.R;
import com.talrera.common.register.BaseRegisterActivity;
import com.talrera.common.register.ThirdPartyRespond;
import com.talrera.common.share.core.ShareCofig;
import com.talrera.common.share.core.ShareHelper;
import com.talrera.common.share.core.ShareManager;
import com.talrera.lib.http.CommonResponseListenner;
import com.talrera.lib.http.TalreraHttp;
import com.talrera.lib.http.TalreraRequestParams;
import com.talrera.lib.http.TalreraResponse;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登陆界面
 */
public class RegisterByWechatActivity extends BaseRegisterActivity {
    Handler mHandler = new Handler(Looper.getMainLooper());
    private IWXAPI api;
    private WeixinBroadcastReceiver mReceiver;
    /**
     * True until the first onResume, so onResume can tell the initial show apart from a later
     * return to this screen.
     */
    private boolean isFirstIn;
    /**
     * Public static flag; initData resets it to false for each login, and onResume closes the
     * screen on any later resume while it is still false.
     */
    public static boolean isWxEnryIn=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_register);
        initData();
    }

    /**
     * Order matters: the result holder is created with code 2 first, so any early finish() posts a
     * not-logged-in result. The receiver is registered before the install check, so it is
     * registered when onDestroy unregisters it, even if the screen closes at once.
     */
    protected void initData() {
        isFirstIn = true;
        isWxEnryIn=false;
        mRespond = new ThirdPartyRespond();
        mRespond.setPlatform(ShareManager.SharePlatform.wechat);
        // Code 2 stays until the user-info step sets 1; for example, a cancelled login posts a
        // respond with code 2 and no user.
        mRespond.setCode(2);

        mReceiver = new WeixinBroadcastReceiver();
        IntentFilter mFilter = new IntentFilter(ACTION_WECHAT_AUTH_SUCCESS);
        // From Android 13 (API 33) the receiver is registered as not exported, so only broadcasts
        // from this app reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mReceiver, mFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mReceiver, mFilter);
        }

        ShareCofig mConfig = ShareManager.getInstance().getConfig("wechat");
        api = WXAPIFactory.createWXAPI(this, mConfig.getAppid());

        // Both the installed check and the API support check must pass; otherwise a toast asks the
        // user to install WeChat and the screen closes, posting the code-2 respond.
        boolean isInstalled = (api.isWXAppInstalled() && api.isWXAppSupportAPI());
        if (!isInstalled) {
            Toast.makeText(this, getString(R.string.please_installed_weixin), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        //注册到微信
        api.registerApp(mConfig.getAppid());

        //发送请求
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "sample_app_state";
        // This screen learns the outcome of this request only through the
        // ACTION_WECHAT_AUTH_SUCCESS broadcast handled by WeixinBroadcastReceiver.
        api.sendReq(req);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume just follows onCreate. On any later resume, such as coming back from
        // WeChat, the screen closes unless isWxEnryIn has been set to true.
        if( !isFirstIn && !isWxEnryIn){
            finish();
        }
        isFirstIn = false;
        Log.e("test","RegisterByWechatActivity ...onResume");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mReceiver);

    }


    private class WeixinBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ACTION_WECHAT_AUTH_SUCCESS)) {
              // A missing errcode reads as -1 and falls to the default branch, which closes the
              // screen with code 2.
              int errorCode = intent.getIntExtra("errcode", -1);
                Log.e("test","WeixinBroadcastReceiver ...onReceive");
                switch (errorCode) {
                    case 0:
                        String code = intent.getStringExtra("code");
                        requestOpenId(code);
                        break;
                    case -2://用户取消
                        Toast.makeText(RegisterByWechatActivity.this, getString(R.string.cancel), Toast.LENGTH_SHORT).show();
                        // The cancel marker is posted first, then finish() posts mRespond too, so
                        // subscribers receive two events.
                        EventBus.getDefault().post(ShareHelper.USER_CANCEL);
                        finish();
                        break;
                    case -4://用户拒绝授权
                        Toast.makeText(RegisterByWechatActivity.this, getString(R.string.user_refuse), Toast.LENGTH_SHORT).show();
                        EventBus.getDefault().post(ShareHelper.USER_REFUSE);
                        finish();
                        break;
                    default:
                        finish();
                        break;
                }
            }
        }
    }

    /**
     * First network step: trades the auth code for access_token and openid, using the app id and
     * secret from the wechat share config. A reply without openid, a JSON error or an HTTP failure
     * each close the screen with code 2.
     */
    public void requestOpenId(String code) {
        TalreraRequestParams mParams = new TalreraRequestParams("https://api.weixin.qq.com/sns/oauth2/access_token");
        mParams.add("appid", ShareManager.getInstance().getConfig("wechat").getAppid());
        mParams.add("secret", ShareManager.getInstance().getConfig("wechat").getAppSecret());
        mParams.add("code", code);
        mParams.add("grant_type", "authorization_code");
        TalreraHttp.createHttp().get(mParams, String.class, new CommonResponseListenner<String>() {
            @Override
            public void onSucceed(TalreraResponse<String> response) {
                String body = response.get();
                try {
                    JSONObject mObject = new JSONObject(body);
                    if (mObject.has("openid")) {
                        String mOpenId = mObject.getString("openid");
                        // getString throws if access_token is absent, and the catch below turns
                        // that into finish().
                        String accessToken = mObject.getString("access_token");
                        requestUnionid(accessToken, mOpenId);
                    } else {
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    finish();
                }
            }

            @Override
            public void onFailed(Exception e, int responseCode) {
                finish();
            }
        });
    }

    /**
     * Second step: queries sns/userinfo with the token and openid only to read unionid. Without a
     * unionid the flow stops and closes with code 2.
     */
    public void requestUnionid(String accessToken, String openId) {
        TalreraRequestParams mParms = new TalreraRequestParams("https://api.weixin.qq.com/sns/userinfo");
        mParms.add("access_token", accessToken);
        mParms.add("openid", openId);

        TalreraHttp.createHttp().get(mParms, String.class, new CommonResponseListenner<String>() {
            @Override
            public void onSucceed(TalreraResponse<String> response) {
                String mBody = response.get();
                try {
                    JSONObject mObject = new JSONObject(mBody);
                    if (mObject.has("unionid")) {
                        String unionId = mObject.getString("unionid");
                        // The arguments are passed as openId, unionId, accessToken, which differs
                        // from this method's own parameter order.
                        requestWeixinUserinfo(openId, unionId, accessToken);
                    } else {
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    finish();
                }
            }

            @Override
            public void onFailed(Exception e, int responseCode) {
                finish();
            }
        });
    }

    /**
     * 获取微信信息
     */
    private void requestWeixinUserinfo(final String openId, final String unionId, final String accessToken) {
        // Third step: repeats the same userinfo query and builds the user from this reply, not
        // from the previous one.
        TalreraRequestParams mParams = new TalreraRequestParams("https://api.weixin.qq.com/sns/userinfo");
        mParams.add("access_token", accessToken);
        mParams.add("openid", openId);
        TalreraHttp.createHttp().get(mParams, String.class, new CommonResponseListenner<String>() {
            @Override
            public void onSucceed(TalreraResponse<String> response) {
                String body = response.get();
                if (TextUtils.isEmpty(body)) {
                    finish();
                } else {
                    try {
                        JSONObject mObject = new JSONObject(body);
                        ThirdPartyUser user = new ThirdPartyUser();
                        // The opt getters return defaults instead of throwing, so a reply with
                        // missing fields still yields a user.
                        user.setUnionId(mObject.optString("unionid"));
                        user.setNick(mObject.optString("nickname"));
                        user.setSex(mObject.optInt("sex"));
                        user.setAvatar(mObject.optString("headimgurl"));
                        user.setCountry(mObject.optString("country"));
                        user.setProvince(mObject.optString("province"));
                        user.setCity(mObject.optString("city"));
                        user.setOpenId(mObject.optString("openid"));
                        user.setAccessToken(accessToken);
                        // This is the only place that sets code 1; the user is attached before
                        // finish() posts the respond.
                        mRespond.setCode(1);//登陆成功
                        mRespond.setUser(user);
                        finish();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        finish();
                    }

                }
            }

            @Override
            public void onFailed(Exception e, int responseCode) {
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is consumed; other keys return false without calling super.
        boolean consumed = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                consumed = true;
                break;
        }
        return consumed;
    }

    @Override
    public void finish() {
        super.finish();
        EventBus.getDefault().post(mRespond);
    }
}
