/*
 * Shows a youth-mode dialog with a close action and an action that opens
 * SettingYoungModelActivity. The layout's own texts stay unless youth mode is already on, in which
 * case onViewCreated swaps in the "already on" title, content and button texts. Each click records
 * a tracking hit under the dialog's title and then dismisses the dialog.
 */
package com.talrera.module.young;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrera.bean.account.Account;
import com.talrera.module.app.App;
import com.talrera.module.base.CompatDialog;
import com.talrera.util.APPUtils;
import com.talrera.wawaji.R;

public class YouthModeDialog extends CompatDialog {

    @BindView(R.id.aoi)
    TextView tvTitle;
    @BindView(R.id.ag8)
    TextView tvContent;
    @BindView(R.id.ak_)
    TextView tvMode;

    /**
     * The arguments bundle stays empty; it is attached so the fragment can be recreated through
     * its arguments.
     */
    public static YouthModeDialog newInstance() {

        Bundle bundle = new Bundle();
        YouthModeDialog fragment = new YouthModeDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick({R.id.ao2, R.id.ak_})
    public void onClick(View view) {
        // Stays empty if a click ever comes from a view other than the two handled below, and that
        // empty value is what gets tracked.
        String ac = "";
        switch (view.getId()) {
            case R.id.ao2://关闭
                ac = "close";
                break;
            case R.id.ak_://青少年模式
                ac = SettingYoungModelActivity.class.getName();
                APPUtils.startActivity(getContext(), SettingYoungModelActivity.class);
                break;
        }
        APPUtils.hitPointClick(this, getSf_msg_title(), "", ac);
        // The state-loss variant still dismisses after the host has saved its state, where a plain
        // dismiss would throw.
        dismissAllowingStateLoss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gt;
    }

    @Override
    protected String getSf_msg_title() {
        return "青少年模式弹框";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DialogFragment only honours setStyle before its dialog is created, which is why the call
        // sits in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.gs);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When youth mode is off, nothing is replaced and the layout's default texts are shown.
        if (Account.isYouthOpen()) {
            tvTitle.setText(App.mContext.getString(R.string.ou, "开启"));
            tvContent.setText(App.mContext.getString(R.string.ot));
            tvMode.setText(App.mContext.getString(R.string.or, "关闭"));
        }
    }
}
