package com.talrera.module.dolls;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.talrera.view.AutoToolbar;
import com.talrera.view.HomeAppbar;
import com.talrera.wawaji.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class DollsTabFragment_ViewBinding implements Unbinder {
  private DollsTabFragment target;

  @UiThread
  public DollsTabFragment_ViewBinding(final DollsTabFragment target, View source) {
    this.target = target;

    View view;
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.cc, "field 'appBarLayout'", HomeAppbar.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.adc, "field 'toolbar'", AutoToolbar.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.pm, "field 'indicator'", MagicIndicator.class);
    target.vpDolls = Utils.findRequiredViewAsType(source, R.id.asm, "field 'vpDolls'", ViewPager.class);
    target.clHead = Utils.findRequiredViewAsType(source, R.id.hy, "field 'clHead'", ConstraintLayout.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.ajw, "field 'tvLike'", TextView.class);
    target.rvTop = Utils.findRequiredViewAsType(source, R.id.a89, "field 'rvTop'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DollsTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.toolbar = null;
    target.indicator = null;
    target.vpDolls = null;
    target.clHead = null;
    target.tvLike = null;
    target.rvTop = null;
  }
}
