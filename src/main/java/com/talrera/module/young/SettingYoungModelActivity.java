/*
 * Shows whether youth mode is on and sends the user to the right screen to change it. initData
 * reads Account.isYouthOpen() once to pick the texts, the button's top margin and the
 * description's alignment. A click checks the state again and opens either the close page or the
 * password page. When either of those pages posts the youth-mode event, this page finishes.
 */
package com.talrera.module.young;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.talrera.bean.account.Account;
import com.talrera.constant.MyConstants;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.util.APPUtils;
import com.talrera.view.AutoToolbar;
import com.talrera.wawaji.R;

/**
 * 设置青少年模式。
 * 已关闭：点击后输入两次密码开启。
 * 已开启：点击后输入密码关闭。
 */
public class SettingYoungModelActivity extends BaseActivity {

    @BindView(R.id.aoi)
    TextView tvTitle;
    @BindView(R.id.adc)
    AutoToolbar toolbar;
    @BindView(R.id.sv)
    ImageView ivIcon;
    @BindView(R.id.ae2)
    TextView tv1;
    @BindView(R.id.ah2)
    TextView tvDesc;
    @BindView(R.id.al5)
    TextView tvOpen;

    @Override
    protected int getLayoutResId() {
        return R.layout.b1;
    }

    @Override
    protected void initData() {
        // The cast assumes tvOpen sits in a ConstraintLayout; any other parent would throw a
        // ClassCastException here.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tvOpen.getLayoutParams();
        if (Account.isYouthOpen()) {//青少年模式已开启
            tvDesc.setText(getString(R.string.ov));
            tv1.setText("青少年模式已开启");
            tvOpen.setText("关闭青少年模式");
            // The button sits 98dp down when the mode is on and 32dp down when it is off,
            // converted to pixels by App.dip2px.
            layoutParams.topMargin = App.dip2px(98);
            tvDesc.setGravity(Gravity.CENTER);
        } else {
            tvDesc.setText(getString(R.string.ow));
            tv1.setText("青少年模式未开启");
            tvOpen.setText("开启青少年模式");
            layoutParams.topMargin = App.dip2px(32);
            tvDesc.setGravity(Gravity.LEFT);
        }
        // Setting the params again applies the changed margin; editing the object alone may not
        // relayout the view.
        tvOpen.setLayoutParams(layoutParams);
        tvOpen.setOnClickListener(this::onOpenClick);
    }

    /**
     * 开启、关闭青少年模式。
     */
    private void onOpenClick(View view) {

        // Checks the state again at click time instead of reusing the one captured in initData.
        if (Account.isYouthOpen()) {//青少年模式已开启
            APPUtils.startActivity(this, CloseYoungModelActivity.class);
        } else {
            APPUtils.startActivity(this, YoungModelPasswordActivity.class);
        }
    }

    /**
     * 青少年模式开启或关闭后结束本页面。
     */
    @Override
    public void onEventMainThread(Integer event) {
        // Integer events with any other value are ignored.
        if (event.intValue() == MyConstants.EVENT_YOUNG_MODEL) {
            finish();
        }
    }
}
