/*
 * Shows a screen whose layout comes from getLayoutResId and sets the bound title bar's text once
 * initData runs after binding.
 */
package com.talrera.module.myinfo.about;

import butterknife.BindView;

import com.talrera.module.base.BaseActivity;
import com.talrera.view.TitleBar;
import com.talrera.wawaji.R;

public class UserAgreementActivity extends BaseActivity {


    @BindView(R.id.ad2)
    TitleBar titleBar;

    @Override
    protected void initData() {

        titleBar.setTitle(R.string.ns);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.b5;
    }
}
