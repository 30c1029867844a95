/*
 * Activity that shows layout R.layout.bv through BaseActivity and loads no data on start.
 */
package com.talrera.module.dolls.dollsdetails;

import com.talrera.module.base.BaseActivity;
import com.talrera.wawaji.R;

public class TestActivity extends BaseActivity {
    @Override
    protected int getLayoutResId() {
        return R.layout.bv;
    }

    @Override
    protected void initData() {
    }
}
