/*
 * Runs the "my info" profile screen. initData sets up the screen once: it hides rows in plugin
 * mode or when the app name is not "dd", and it shows an update entry when the stored latest
 * version needs updating. Each onResume redraws the user's name, id, avatar and message dot from
 * App.myAccount, then fetches the point balance over Retrofit. Row taps open other screens,
 * confirm a logout or show an update dialog. The unread-message dot is shared through a per-user
 * preference key, "message_red_dot" plus the user_id, and through EventBus integers: 1001 marks a
 * new message and 1002 is posted when messages are opened.
 */
package com.talrera.module.myinfo;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrera.bean.other.Data;
import com.talrera.bean.xml.Version;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.coin.buycoin.BuyCoinNewActivity;
import com.talrera.module.coin.buycoin.IBuyCoinMVP;
import com.talrera.bean.coin.MyLeBiBean;
import com.talrera.module.common.UpdateDialog;
import com.talrera.module.invitationcode.inputinvitationcode.InputInvitationCodeActivity;
import com.talrera.module.inviteqrcode.InviteQRCodeActivity;
import com.talrera.module.myinfo.about.AboutActivity;
import com.talrera.module.myinfo.feedback.FeedbackActivity;
import com.talrera.module.myinfo.personalinfo.PersonalInfoActivity;
import com.talrera.module.notice.NoticeActivtiy;
import com.talrera.net.im.IMClient;
import com.talrera.util.ACache;
import com.talrera.util.APPUtils;
import com.talrera.util.DialogUtils;
import com.talrera.util.SPUtils;
import com.talrera.util.ToastUtil;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.dialog.EasyDialog;
import com.talrera.wawaji.R;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyInfoActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;

    @BindView(R.id.cv_avatar)
    CircleImageView cvAvatar;
    @BindView(R.id.iv_jiantou)
    ImageView ivJiantou;
    @BindView(R.id.rl_my_head)
    RelativeLayout rlMyHead;
    @BindView(R.id.rl_head2)
    RelativeLayout rlHead2;

    @BindView(R.id.iv_setting)
    ImageView ivSetting;

    @BindView(R.id.tv_name)
    TextView tvName;


    @BindView(R.id.rl_lebi)
    RelativeLayout rlLebi;
    @BindView(R.id.rl_message)
    RelativeLayout rlMessage;
    @BindView(R.id.rl_feedback)
    RelativeLayout rlFeedback;
    @BindView(R.id.rl_about)
    RelativeLayout rlAbout;
    @BindView(R.id.rl_inputInvite)
    RelativeLayout rlInputInvite;
    @BindView(R.id.tv_lebi)
    TextView tvLebi;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_logOut)
    TextView tvLogOut;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_head)
    TextView tvHead;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.tv_dot)
    TextView tvDot;
    @BindView(R.id.update_frame)
    RelativeLayout updateFrame;
    @BindView(R.id.rl_myInvite)
    RelativeLayout rlMyInvite;
    @BindView(R.id.iv_3)
    ImageView iv3;
    @BindView(R.id.iv_4)
    ImageView iv4;
    @BindView(R.id.iv_5)
    ImageView iv5;
    @BindView(R.id.iv_7)
    ImageView iv7;
    @BindView(R.id.iv_8)
    ImageView iv8;
    @BindView(R.id.iv_right)
    ImageView ivRight;

    public MyInfoActivity() {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.ac_my_info;
    }

    @Override
    protected void initData() {
        showDMorWWJ();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume means edits made on screens opened from here, such as the
        // nickname or avatar, show up when the user returns.
        flushMyData();
    }

    private void showDMorWWJ() {
        // Plugin mode hides the account-management rows and the logout button. It clears the
        // header's background drawable with resource 0 before applying a solid colour, so the
        // colour is not drawn under the old drawable.
        if (AppConfig.isPlugin){
            tvHead.setText("管理");
            rlMyHead.setBackgroundResource(0);
            rlMyHead.setBackgroundColor(getResources().getColor(R.color.c_FFED35));
            rlHead2.setVisibility(View.GONE);
            rlFeedback.setVisibility(View.GONE);
            rlAbout.setVisibility(View.GONE);
            tvLogOut.setVisibility(View.GONE);
            rlMyInvite.setVisibility(View.GONE);
            rlInputInvite.setVisibility(View.GONE);
        } else {
            // 只有 dd 应用显示输入邀请码
            String appName = getString(R.string.my_app_name);
            // TextUtils.equals accepts null and compares exactly, so any name other than precisely
            // "dd", including "DD", hides the row.
            if(! TextUtils.equals(appName, "dd")) {
                rlInputInvite.setVisibility(View.GONE);
            }
        }
        checkUpdate();
    }

    private void checkUpdate() {
        // When no latest version has been stored, the current version is used instead.
        String ver = (String) SPUtils.get(this, "latest_ver", App.curVersion);
        updateFrame.setVisibility(APPUtils.needUpdate(ver) ? View.VISIBLE : View.GONE);
    }


    private void flushMyData() {
        if (App.myAccount != null && App.myAccount.data != null) {
            Data data = App.myAccount.data;
            // The key includes the user id, so an unread flag saved for one account is not read
            // for another account on the same device. This code only ever shows the dot; it is
            // hidden in the message-row click handler.
            boolean redDot = (boolean)SPUtils.get(this, "message_red_dot" + data.user_id, false);
            if (redDot){
                tvDot.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(data.avatar)) {
                ImageUtil.loadImg(cvAvatar, data.avatar);
            }
            // An empty or null nickname falls back to the phone number.
            tvName.setText(TextUtils.isEmpty(data.nick) ? data.phone : data.nick);
            tvId.setText(getString(R.string.my_id, data.user_id));
        }

        // This second guard stops the balance request, which needs data.sid, when there is no
        // signed-in account.
        if (App.myAccount == null || App.myAccount.data == null) {
            return;
        }
        // The call is asynchronous, and with Retrofit on Android its callbacks run on the main
        // thread, which is why they can set tvLebi directly.
        App.economicRetrofit
                .create(IBuyCoinMVP.Model.class)
                .getMyLeBi(App.myAccount.data.sid).enqueue(new Callback<MyLeBiBean>() {
            @Override
            public void onResponse(Call<MyLeBiBean> call, Response<MyLeBiBean> response) {
                // A missing body shows a failure toast. A body whose code is not 200 leaves the
                // balance text unchanged.
                if (response == null||response.body()==null ) {
                    ToastUtil.showToast(MyInfoActivity.this, "请求失败");
                }else {
                        if(response.body().getCode()==200){
                            // Any exception from getData() or getPointcard() is only printed, so
                            // the previous balance text stays on screen.
                            try{
                                tvLebi.setText( response.body().getData().getPointcard() + "" );
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                }
            }

            @Override
            public void onFailure(Call<MyLeBiBean> call, Throwable t) {
                // On a network failure, the amount cached in the account data is shown in place of
                // the fetched balance.
                tvLebi.setText(App.myAccount.data.amount);
            }
        });
    }

    /**
     * Ten ids share this handler, and it dispatches on view.getId(). An id listed here without a
     * matching case would be ignored silently.
     */
    @OnClick({R.id.iv_back, R.id.tv_logOut, R.id.rl_lebi, R.id.rl_message, R.id.rl_feedback, R.id.rl_about, R.id.rl_inputInvite, R.id.update_frame, R.id.rl_myInvite, R.id.rl_my_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_my_head:
                // In plugin mode, tapping the header does nothing.
                if (!AppConfig.isPlugin){
                    Intent intent1 = new Intent(this, PersonalInfoActivity.class);
                    startActivity(intent1);
                }
                break;
            case R.id.tv_logOut:
                DialogUtils.showTwoBtnSimpleDialog(this, getString(R.string.want_to_logout),
                        getString(R.string.cancel), getString(R.string.logout),
                        new DialogUtils.IDialogSelect() {
                            @Override
                            public void onSelected(EasyDialog easyDialog, int which) {
                                // Index 0 only closes the dialog. Index 1 runs the logout
                                // sequence.
                                switch (which) {
                                    case 0:
                                        easyDialog.dismissDialog();
                                        break;
                                    case 1:
                                        easyDialog.dismissDialog();
                                        // The cached account is removed and the IM connection is
                                        // closed before App.cleanAndKick runs, so the next launch
                                        // does not restore this session.
                                        ACache.get(MyInfoActivity.this).remove("save_my_account_data");
                                        IMClient.disconnect();
                                        App.cleanAndKick(MyInfoActivity.this);
                                        break;
                                }
                            }
                        });
                break;
            case R.id.rl_lebi:
                Intent intent = new Intent(this, BuyCoinNewActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_message:
                NoticeActivtiy.start(this);
                // The per-user flag is cleared first, then 1002 is posted so other EventBus
                // subscribers can clear their own dots. The local dot is hidden last.
                SPUtils.put(this,"message_red_dot" + App.myAccount.data.user_id,false);
                EventBus.getDefault().post(1002);
                tvDot.setVisibility(View.GONE);
                break;
            case R.id.rl_feedback:
                Intent intent2 = new Intent(this, FeedbackActivity.class);
                startActivity(intent2);
                break;
            case R.id.rl_about:
                Intent intent3 = new Intent(this, AboutActivity.class);
                startActivity(intent3);
                break;
            case R.id.rl_inputInvite:
                Intent intent4 = new Intent(this, InputInvitationCodeActivity.class);
                startActivity(intent4);

                break;
            case R.id.rl_myInvite:
                Intent intent5 = new Intent(this, InviteQRCodeActivity.class);
                startActivity(intent5);
                break;
            case R.id.update_frame:
                Version ver = new Version();
                // The dialog's fields are read from preferences, and each one defaults to an empty
                // string when nothing has been stored.
                ver.downloadAddr = (String) SPUtils.get(this, "apk_url", "");
                ver.verIntro = (String) SPUtils.get(this, "alwefjinfo", "");
                ver.newestVersion = (String) SPUtils.get(this, "latest_ver", "");
                UpdateDialog.newInstance(ver).show(getSupportFragmentManager(), null);
                break;
        }
    }

    public void onEventMainThread(Integer flush) {
        // Integers other than 1001 are ignored. In plugin mode the dot is not shown here, but the
        // flag is still saved for this user.
        if (flush == 1001) {//新消息红点
            if (!AppConfig.isPlugin) {
                tvDot.setVisibility(View.VISIBLE);
            }
            SPUtils.put(this,"message_red_dot" + App.myAccount.data.user_id,true);
        }
    }
}
