package com.talrera.module.ranklist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.talrera.wawaji.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class RankListActivity_ViewBinding implements Unbinder {
  private RankListActivity target;

  private View views8;

  private View viewapr;

  @UiThread
  public RankListActivity_ViewBinding(final RankListActivity target, View source) {
    this.target = target;

    View view;
    target.indicator = Utils.findRequiredViewAsType(source, R.id.pm, "field 'indicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.arx, "field 'viewPager'", ViewPager.class);
    target.ivExplain = Utils.findRequiredViewAsType(source, R.id.s8, "field 'ivExplain'", ImageView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.apr, "field 'tvYear'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.aoi, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.s8, "method 'onViewClicked'");
    views8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apr, "method 'onViewClicked'");
    viewapr = view;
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
    RankListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.viewPager = null;
    target.ivExplain = null;
    target.tvYear = null;
    target.tvTitle = null;
    if (views8 != null) {
      views8.setOnClickListener(null);
      views8 = null;
    }
    if (viewapr != null) {
      viewapr.setOnClickListener(null);
      viewapr = null;
    }
  }
}
