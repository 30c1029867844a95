/*
 * Activity that shows a doll's detail page. It reads the doll passed as the "doll" extra, uses the
 * doll's name as its title and hosts a DollsDetailsFragment for it.
 */
package com.talrera.module.wawajiLive;

import com.talrera.bean.other.WaWaListInfo;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.dolls.dollsdetails.DollsDetailsFragment;
import com.talrera.wawaji.R;

public class LiveDollDetailActivity extends BaseActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.ox;
    }

    @Override
    protected void initData() {
        WaWaListInfo tabItem = (WaWaListInfo) getIntent().getSerializableExtra("doll");
        // Without the extra there is no doll to show, so the activity finishes and returns.
        if (tabItem == null) {
            finish();
            return;
        }
        setTitle(tabItem.getDollName());
        // 显示娃娃详情
        getSupportFragmentManager().beginTransaction().replace(R.id.jt, DollsDetailsFragment.newInstance2(tabItem)).commit();
    }
}
