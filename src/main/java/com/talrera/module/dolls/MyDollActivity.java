/*
 * Shows the user's dolls in a pager with one page per tabTitles entry, under a title strip, with
 * icons for the doll record screen and for sharing. initData builds the title strip and attaches a
 * caching pager adapter, and it needs the @BindView fields already bound. A doll-count event
 * stores the count and reveals the share icon unless Account.isHwPackage() is true; the share
 * dialog then receives that count. Share outcomes arrive as ShareRespond events and are shown as
 * toasts.
 */
package com.talrera.module.dolls;

import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrera.bean.account.Account;
import com.talrera.compose.bean.ShareRespond;
import com.talrera.constant.MyConstants;
import com.talrera.module.app.App;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.customerService.DollsRecordActivity;
import com.talrera.module.inviteqrcode.ShareDialog;
import com.talrera.util.LogUtil;
import com.talrera.util.ToastUtil;
import com.talrera.view.AutoToolbar;
import com.talrera.view.KindTitleView;
import com.talrera.wawaji.R;
import com.umeng.analytics.MobclickAgent;

import dagger.hilt.android.AndroidEntryPoint;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 我的娃娃
 */
@AndroidEntryPoint
public class MyDollActivity extends Hilt_MyDollActivity {

    @BindView(R.id.pm)
    MagicIndicator indicator;
    @BindView(R.id.ask)
    ViewPager vp;

    /**
     * One title per page; its length sets both the tab count and the adapter's page count, so
     * adding a title adds a page.
     */
    private String[] tabTitles = {"娃娃", "碎片", "奖品"};
    @BindView(R.id.uy)
    ImageView ivRecord;
    @BindView(R.id.adc)
    AutoToolbar toolbar;
    @BindView(R.id.vj)
    ImageView ivShare;

    /**
     * Last doll count from EVENT_DOLL_COUNT, handed to the share dialog; it stays 0 until that
     * event arrives.
     */
    public int count;

    /**
     * Plain launch with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MyDollActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.cf;
    }

    @Override
    protected void initData() {
        // The title strip is built first, and the adapter and binding follow, so the bind call
        // finds both the navigator and the pager ready.
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // Each title inflates R.layout.b4 and is given its own index; its colors come from
                // the av and bk color resources.
                KindTitleView colorTitleView = new KindTitleView(context, R.layout.b4, index);
                colorTitleView.getTextView().setText(tabTitles[index]);
                colorTitleView.setUseGrandient(true);
                colorTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.av));
                colorTitleView.setNormalColor(ContextCompat.getColor(context, R.color.bk));
                colorTitleView.setOnClickListener(v -> selectPage(index, v));

                return colorTitleView;            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator view is supplied, so only the title colors mark the selected tab.
                return null;            }

            private void selectPage(int index, View v) {
                // Always sets the item, even when that page is already current.
                vp.setCurrentItem(index);
            }
        });

        indicator.setNavigator(commonNavigator);

        // Uses the activity's fragment manager, so the pages belong directly to this activity.
        MyAdapter myAdapter = new MyAdapter(getSupportFragmentManager());
        vp.setAdapter(myAdapter);

        // Makes the titles follow pager swipes and selections.
        ViewPagerHelper.bind(indicator, vp);
    }

    /**
     * An inner class rather than a static one, because getCount reads the activity's tabTitles.
     */
    private class MyAdapter extends FragmentPagerAdapter {
        /**
         * Holds pages by position; each is created on first request and returned on later ones.
         */
        private SparseArray<Fragment> fragmentCache = new SparseArray<>();

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment page = fragmentCache.get(position);
            if (null == page) {
                // Position 1 is the DollsChipFragment page; any other position uses DollFragment
                // with position + 1. For example, 0 gives newInstance(1) and 2 gives
                // newInstance(3).
                switch (position) {
                    case 1:
                        page = DollsChipFragment.newInstance();
                        break;
                    default:
                        page = DollFragment.newInstance(position + 1);
                        break;
                }
                fragmentCache.put(position, page);
            }
            return page;

        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }
    }

    /**
     * Click handler for the record and share icons, chosen by view id.
     */
    @OnClick({R.id.uy, R.id.vj})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.vj:
                ShareDialog dialog = ShareDialog.newInstance(this, null, 4);
                dialog.setCount(count);
                dialog.showAllowingLoss(getSupportFragmentManager(), null);
                break;
            case R.id.uy:
                // Needs App.myAccount.data to be non-null for userId; the analytics event is sent
                // on every click, with no config check.
                DollsRecordActivity.startDollsSelectorActivity(this, App.myAccount.data.userId, 1);
                MobclickAgent.onEvent(this, "doll_record");
                break;
        }
    }

    @Override
    public void onEventMainThread(MsgEvent event) {
        // Only EVENT_DOLL_COUNT is handled, and other codes are ignored. event.obj must hold a
        // non-null Integer for the cast.
        switch (event.what) {
            case MyConstants.EVENT_DOLL_COUNT:
                LogUtil.d("--娃娃数量---" + ((int) event.obj));
                this.count = (int) event.obj;

                // The share icon is revealed only after a count arrives, and only when
                // Account.isHwPackage() is false; nothing here hides it again.
                if (!Account.isHwPackage()) showView(ivShare);
                break;
        }
    }

    @Override
    public void onEventMainThread(ShareRespond event) {
        if (event == null) return;
        switch (event.code) {
            case 1:
                ToastUtil.showToast(MyDollActivity.this, "分享成功");
                break;
            case 4:
            case 5:
                ToastUtil.showToast(MyDollActivity.this, "分享出现错误");
                break;
            case 3:
                ToastUtil.showToast(MyDollActivity.this, "分享失败");
                break;
            case 2:
                ToastUtil.showToast(MyDollActivity.this, "分享取消");
                break;
        }
    }
}
