/*
 * Confirms and performs account deletion. The screen shows the current avatar and a message built
 * from the user id, and the log-off button opens a confirmation dialog. Confirming calls
 * DollService.logOff for Account.curUid() and, on a successful reply, hands over to
 * APPUtils.logoff. The submitting flag blocks a second dialog or request while one is pending.
 */
package com.talrera.module.myinfo.personalinfo;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrera.bean.account.Account;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity2;
import com.talrera.module.common.MessageDialog;
import com.talrera.net.DollService;
import com.talrera.util.APPUtils;
import com.talrera.util.image.ImageUtil;
import com.talrera.wawaji.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LogOffActivity extends BaseActivity2 {
    @BindView(R.id.ag8)
    TextView       tvContent;
    @BindView(R.id.kg)
    CircleImageView cvAvatar;

    /**
     * Set when the dialog opens; cleared when the user cancels or when the request returns,
     * whatever its code.
     */
    private boolean submitting;

    private void requestLogOff() {
        DollService api = retrofit.create(DollService.class);
        api.logOff(Account.curUid()).enqueue(new Tcallback<BaseEntity<String>>() {
            @Override
            public void onCallback(BaseEntity<String> bean, int code) {
                submitting = false;
                if (code > 0) {
                    // Only a code above 0 logs the user off; otherwise the screen stays open and
                    // the button works again.
                    APPUtils.logoff(LogOffActivity.this);
                }
            }
        }.acceptNullData(true));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.an;
    }

    @Override
    protected void initData() {

        ImageUtil.loadImg(cvAvatar, App.myAccount.data.avatar);
        // R.string.g5 is formatted with the user id as its only argument.
        tvContent.setText(getString(R.string.g5, App.myAccount.data.userId));
    }


    @OnClick(R.id.ak1)
    public void onViewClicked() {
        if (submitting) {
            return;
        }
        submitting = true;
        MessageDialog.newCleanIns()
                .hideClose()
                .setMsg("注销账号后将清空所有信息和数据，该账号将60天内无法注册，您确定要注销吗？")
                .setButton("取消", "确定")
                .setNegativeListener(this::onCancelClicked)
                .setOnClickListener(this::onConfirmClicked)
                .showAllowingLoss(getSupportFragmentManager(), null);
    }

    private void onCancelClicked(View view) {
        submitting = false;
    }

    private void onConfirmClicked(View view) {
        requestLogOff();
    }
}
