/*
 * A title-less dialog whose only wired action is the close button. That button passes the dialog's
 * fixed title and "close" to APPUtils.hitPointClick, then dismisses the dialog. getLayoutId names
 * the layout for the CompatDialog base, and getSf_msg_title supplies the title used in that call.
 */
package com.talrera.module.main;

import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.talrera.module.base.CompatDialog;
import com.talrera.util.APPUtils;
import com.talrera.wawaji.R;

public class HuaweiIdsDialog extends CompatDialog {


    public static HuaweiIdsDialog newInstance() {
        
        Bundle args = new Bundle();
        
        HuaweiIdsDialog fragment = new HuaweiIdsDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_huawei_ids;
    }

    @OnClick(R.id.btn_close)
    public void onViewClicked() {
        APPUtils.hitPointClick(this, getSf_msg_title(), "", "close");
        // dismissAllowingStateLoss lets the close succeed even after the host has saved its state,
        // where a plain dismiss would throw.
        dismissAllowingStateLoss();
    }

    @Override
    protected String getSf_msg_title() {
        return "限制广告追踪";
    }
}
