/*
 * Hosts three page fragments in a ViewPager with a tab indicator and loads the share data they all
 * display. initData sets up the pager and indicator, then requests the recruit share info. On
 * success it extends the share URL with the user's id, renders a QR bitmap from it and pushes the
 * data to each page. The pages also read shareInfo and qrBitmap themselves when their views are
 * created, so each page shows the data whether the response arrives before or after its view
 * exists.
 */
package com.talrera.module.mentorship;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.talrera.bean.other.RecruitShare;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity2;
import com.talrera.net.DollService;
import com.talrera.util.APPUtils;
import com.talrera.util.LogUtil;
import com.talrera.view.HalfIndicator;
import com.talrera.wawaji.R;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ShareActivity extends BaseActivity2 {

    @BindView(R.id.a2d)
    ViewPager mPager;
    @BindView(R.id.po)
    MagicIndicator mIndy;

    /**
     * Null until the share request succeeds; the page fragments read it directly.
     */
    RecruitShare shareInfo;
    /**
     * Read for display by ShareRecruitFrag and FaceRecruitFrag; recycled in onDestroy.
     */
    Bitmap qrBitmap;

    private class MyPageAdapter extends FragmentPagerAdapter {

        /**
         * Caches one instance per position, so getItem returns the same fragment on every call,
         * including the calls from initData's callback.
         */
        private Fragment[] fragments = new Fragment[3];

        public MyPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions 0, 1 and 2 map to ShareRecruitFrag, FaceRecruitFrag and LinkFrag, the same
            // order as pageTitles in setupIndicator; any other position throws on the array
            // access.
            if (fragments[position] == null) {
                if (position == 0) {
                    fragments[position] = new ShareRecruitFrag();
                }
                if (position == 1) {
                    fragments[position] = new FaceRecruitFrag();
                }
                if (position == 2) {
                    fragments[position] = new LinkFrag();
                }
            }
            return fragments[position];
        }

        @Override
        public int getCount() {
            // The page count follows the array length (3), which matches the 3 returned by the
            // indicator adapter.
            return fragments.length;
        }
    }

    private void setupIndicator() {
        final CommonNavigator nav = new CommonNavigator(this);

        // Adjust mode spreads the titles across the indicator's full width instead of scrolling
        // them.
        nav.setAdjustMode(true);

        nav.setAdapter(new CommonNavigatorAdapter() {

            String[] pageTitles = {"分享收徒", "面对面收徒", "链接收徒"};
            @Override
            public int getCount() {
                return 3;
            }

            private void selectPage(int index, View view) {
                int curIndex = mPager.getCurrentItem();
                // Tapping the current page's title does nothing.
                if (index == curIndex) return;
                mPager.setCurrentItem(index);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                HalfIndicator driftIndy = new HalfIndicator(context);
                driftIndy.setColors(0xff1a0a00);
                driftIndy.setRoundRadius(UIUtil.dip2px(context, 2.5));
                driftIndy.setLineHeight(UIUtil.dip2px(context, 3));
                driftIndy.setYOffset(0);
                return driftIndy;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView simple = new ColorTransitionPagerTitleView(context);
                simple.setText(pageTitles[index]);
                simple.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.q8));
                simple.setSelectedColor(0xff1a0a00);
                simple.setNormalColor(0xff694f00);
                simple.setOnClickListener(view -> selectPage(index, view));
                return simple;
            }
        });
        mIndy.setNavigator(nav);
        // Binding keeps the indicator in step with pager scrolling and page changes.
        ViewPagerHelper.bind(mIndy, mPager);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.bm;
    }

    @Override
    protected void initData() {

        MyPageAdapter pageAdapter = new MyPageAdapter(getSupportFragmentManager());
        mPager.setAdapter(pageAdapter);
        setupIndicator();

        long t = SystemClock.elapsedRealtime();
        LogUtil.d(SystemClock.elapsedRealtime() - t + "  AAA");

        retrofit.create(DollService.class).reqCruitShare(App.myAccount.data.sessionId)
                .enqueue(new Tcallback<BaseEntity<RecruitShare>>() {
            @Override
            public void onCallback(BaseEntity<RecruitShare> ben, int code) {
                // A positive code counts as success; otherwise shareInfo and qrBitmap stay null
                // and the pages stay empty.
                if (code > 0) {
                    shareInfo = ben.data;
                    // For example, a returned shareUrl ending in /invite becomes
                    // /invite?teacher_id=<userId>&app=master&from_type=Android. Both the QR code
                    // and LinkFrag use this extended URL.
                    shareInfo.shareUrl = shareInfo.shareUrl + "?teacher_id=" + App.myAccount.data.userId + "&app=master&from_type=Android";
                    qrBitmap = APPUtils.generQrcode(shareInfo.shareUrl, 260, 260);
                    // getItem returns the cached fragments. A fragment whose view does not exist
                    // yet returns early from its refresh method and picks up the data in its own
                    // onViewCreated.
                    Fragment f0 = pageAdapter.getItem(0);
                    Fragment f1 = pageAdapter.getItem(1);
                    Fragment f2 = pageAdapter.getItem(2);
                    if (f0 instanceof ShareRecruitFrag) {
                        ((ShareRecruitFrag) f0).refreshQrcode();
                    }
                    if (f1 instanceof FaceRecruitFrag) {
                        ((FaceRecruitFrag) f1).showShareInfo();
                    }
                    if (f2 instanceof LinkFrag) {
                        ((LinkFrag) f2).showUrl();
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the QR bitmap's pixel memory once the activity is destroyed.
        if (qrBitmap != null) qrBitmap.recycle();
    }
}
