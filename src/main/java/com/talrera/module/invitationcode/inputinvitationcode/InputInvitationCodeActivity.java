/*
 * Invitation-code entry screen. On start it shows a loading indicator and asks the presenter for
 * invite info. The presenter answers through handleAlreadyInput, which shows the input form only
 * when the server flag is set and the account registered no more than 24 hours ago; otherwise it
 * shows the invite-friend section. Submitting sends the typed code, and handleResult toasts the
 * server message and, for some codes, switches to the invite-friend section.
 */
package com.talrera.module.invitationcode.inputinvitationcode;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrera.bean.other.BaseBean;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.inviteqrcode.InviteQRCodeActivity;
import com.talrera.util.APPUtils;
import com.talrera.util.ToastUtil;
import com.talrera.wawaji.R;

/**
 * 输入邀请码页
 */

public class InputInvitationCodeActivity extends BaseActivity<IInputInvitationCodeMVP.Model,
        InputInvitationCodePresenter> implements IInputInvitationCodeMVP.View {

    @BindView(R.id.mp)
    EditText etInputInvitationCode;
    @BindView(R.id.a64)
    RelativeLayout rlInputCode;
    @BindView(R.id.y6)
    LinearLayout llInviteFriend;
    @BindView(R.id.ag5)
    TextView tvCommit;
    @BindView(R.id.a63)
    RelativeLayout rlInputBg;
    @BindView(R.id.aj7)
    TextView tvInviteFriend;
    @BindView(R.id.aoh)
    TextView tvTips;

    @Override
    protected int getLayoutResId() {
        return R.layout.cc;
    }

    @Override
    protected void initData() {
        setTitle(getString(R.string.f9));

        // The indicator is hidden by handleAlreadyInput on both of its branches.
        showLoadingProgress();
        presenter.queryInvitaion(App.myAccount.data.sessionId);
    }

    @OnClick({R.id.ag5, R.id.aj7})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //提交
            case R.id.ag5:
                // The indicator is shown before the input is checked, so the empty-input branch
                // has to dismiss it again.
                showLoadingProgress();
                String invitationCode = etInputInvitationCode.getText().toString();
                if (!TextUtils.isEmpty(invitationCode)) {
                    if (!TextUtils.isEmpty(App.myAccount.data.sessionId)) {
                        presenter.inputInvitationCode(App.myAccount.data.sessionId, invitationCode);
                    }
                } else {
                    dismissLoadingProgress();
                    ToastUtil.showToast(this, R.string.f7);
                }
                break;
            //邀请好友
            case R.id.aj7:
                startActivity(new Intent(this, InviteQRCodeActivity.class));
                break;
        }
    }

    @Override
    public void hideLoading() {
        dismissLoadingProgress();
    }

    @Override
    public void handleResult(BaseBean invitationBefore) {
        // Every result code except 500 shows the server message as a toast.
        if (invitationBefore.code != 500) {
            ToastUtil.showToast(this, invitationBefore.msg);
        }
        // Any of these four codes ends the input step: the keyboard is hidden and the
        // invite-friend section replaces the input form.
        if (invitationBefore.code == 200 || invitationBefore.code == 704 || invitationBefore.code == 705 || invitationBefore.code == 702) {
            APPUtils.hideInputMethod(this);
            rlInputBg.setVisibility(View.GONE);
            llInviteFriend.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void handleAlreadyInput(boolean alreadyInput) {
        // Uses the larger of the server time and the device clock in seconds, so a device clock
        // running behind cannot extend the window. The window is 86400 seconds: with registerTime
        // 1000, now 87000 gives 86000, which keeps the input form; now 87500 gives 86500, which
        // does not.
        long now = Math.max(App.myAccount.data.nowTime, System.currentTimeMillis() / 1000);
        if (alreadyInput && (now - App.myAccount.data.registerTime <= 3600L * 24)) {
            llInviteFriend.setVisibility(View.GONE);
            rlInputBg.setVisibility(View.VISIBLE);
            APPUtils.showSoftInput(etInputInvitationCode);
            hideLoading();
            return;
        }
        llInviteFriend.setVisibility(View.VISIBLE);
        rlInputBg.setVisibility(View.GONE);
        // The R.string.fe tip is set only when the flag is false; when the flag is true but the
        // window has passed, tvTips keeps whatever text it already has.
        if (!alreadyInput) {
            tvTips.setText(R.string.fe);
        }
        hideLoading();
    }
}
