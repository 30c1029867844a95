package com.talrera.module.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.talrera.view.AutoToolbar;
import com.talrera.view.HomeAppbar;
import com.talrera.view.LoopViewPager;
import com.talrera.view.TransImageview;
import com.talrera.wawaji.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  private View viewih;

  private View viewex;

  private View viewti;

  private View viewv6;

  private View viewy7;

  private View viewya;

  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.cc, "field 'appBarLayout'", HomeAppbar.class);
    target.categoryIndy = Utils.findRequiredViewAsType(source, R.id.fw, "field 'categoryIndy'", MagicIndicator.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.cu, "field 'mBanner'", LoopViewPager.class);
    target.mBannerIndy = Utils.findRequiredViewAsType(source, R.id.pp, "field 'mBannerIndy'", MagicIndicator.class);
    target.mDollPager = Utils.findRequiredViewAsType(source, R.id.ask, "field 'mDollPager'", ViewPager.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.abi, "field 'mRefresh'", SmartRefreshLayout.class);
    target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.cr, "field 'bannerContainer'", View.class);
    target.bannerFrame = Utils.findRequiredViewAsType(source, R.id.cs, "field 'bannerFrame'", LinearLayout.class);
    target.llKefu = Utils.findRequiredViewAsType(source, R.id.y7, "field 'llKefu'", ConstraintLayout.class);
    target.vContent = Utils.findRequiredViewAsType(source, R.id.aqq, "field 'vContent'", View.class);
    target.view_2 = Utils.findRequiredViewAsType(source, R.id.arz, "field 'view_2'", View.class);
    target.clSearch = Utils.findRequiredViewAsType(source, R.id.ih, "field 'clSearch'", ConstraintLayout.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.a60, "field 'rlHead'", AutoToolbar.class);
    target.ivTheme = Utils.findRequiredViewAsType(source, R.id.vv, "field 'ivTheme'", TransImageview.class);
    target.iv_sy_logo = Utils.findRequiredViewAsType(source, R.id.vr, "field 'iv_sy_logo'", ImageView.class);
    target.ivMsg = Utils.findRequiredViewAsType(source, R.id.tu, "field 'ivMsg'", ImageView.class);
    target.bnShare = Utils.findRequiredViewAsType(source, R.id.ex, "field 'bnShare'", ImageView.class);
    target.appbarGradient = Utils.findRequiredViewAsType(source, R.id.cd, "field 'appbarGradient'", ImageView.class);
    target.view_bg_1 = Utils.findRequiredViewAsType(source, R.id.as3, "field 'view_bg_1'", View.class);
    target.dav = Utils.findRequiredViewAsType(source, R.id.kn, "field 'dav'", DisplayAdsView.class);
    target.iv_left_top = Utils.findRequiredViewAsType(source, R.id.ti, "field 'iv_left_top'", ImageView.class);
    target.iv_right_top = Utils.findRequiredViewAsType(source, R.id.v6, "field 'iv_right_top'", ImageView.class);
    target.ivKefu = Utils.findRequiredViewAsType(source, R.id.tc, "field 'ivKefu'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ih, "method 'onViewClicked'");
    viewih = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ex, "method 'onViewClicked'");
    viewex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ti, "method 'onViewClicked'");
    viewti = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v6, "method 'onViewClicked'");
    viewv6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.y7, "method 'onViewClicked'");
    viewy7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ya, "method 'onViewClicked'");
    viewya = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.categoryIndy = null;
    target.mBanner = null;
    target.mBannerIndy = null;
    target.mDollPager = null;
    target.mRefresh = null;
    target.bannerContainer = null;
    target.bannerFrame = null;
    target.llKefu = null;
    target.vContent = null;
    target.view_2 = null;
    target.clSearch = null;
    target.rlHead = null;
    target.ivTheme = null;
    target.iv_sy_logo = null;
    target.ivMsg = null;
    target.bnShare = null;
    target.appbarGradient = null;
    target.view_bg_1 = null;
    target.dav = null;
    target.iv_left_top = null;
    target.iv_right_top = null;
    target.ivKefu = null;
    if (viewih != null) {
      viewih.setOnClickListener(null);
      viewih = null;
    }
    if (viewex != null) {
      viewex.setOnClickListener(null);
      viewex = null;
    }
    if (viewti != null) {
      viewti.setOnClickListener(null);
      viewti = null;
    }
    if (viewv6 != null) {
      viewv6.setOnClickListener(null);
      viewv6 = null;
    }
    if (viewy7 != null) {
      viewy7.setOnClickListener(null);
      viewy7 = null;
    }
    if (viewya != null) {
      viewya.setOnClickListener(null);
      viewya = null;
    }
  }
}
