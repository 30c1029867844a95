/*
 * Binds a VipCalculator to its layout. Eight views are stored in its fields. The R.id.afe view,
 * which is also tvCal, gets a debounced listener that calls the target's onViewClicked. unbind
 * nulls the fields, removes the listener, and throws if the bindings were already cleared.
 */
package com.talrera.module.common;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.view.ShapeView;
import com.talrera.wawaji.R;

/**
 * Binds VipCalculator. Its onViewClicked takes no arguments, so only the single R.id.afe view
 * should call it.
 */
public class VipCalculator_ViewBinding implements Unbinder {
  private VipCalculator target;

  private View viewAfe;

  @UiThread
  public VipCalculator_ViewBinding(VipCalculator target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.aoi, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.alt, "field 'tvPrice'", TextView.class);
    // R.id.afe is looked up twice: here as tvCal, and again below as the click source. Both
    // lookups return the same view from source.
    target.tvCal = Utils.findRequiredViewAsType(source, R.id.afe, "field 'tvCal'", TextView.class);
    target.rvVip = Utils.findRequiredViewAsType(source, R.id.a8a, "field 'rvVip'", RecyclerView.class);
    // topBg must be the project's ShapeView class, so the lookup fails if the layout uses a
    // different view at R.id.adj.
    target.topBg = Utils.findRequiredViewAsType(source, R.id.adj, "field 'topBg'", ShapeView.class);
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.ah8, "field 'tvDiscountPrice'", TextView.class);
    target.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.al9, "field 'tvOriginPrice'", TextView.class);
    // ivPriTag is taken as a plain View, so any view type at R.id.ug is accepted.
    target.ivPriTag = Utils.findRequiredView(source, R.id.ug, "field 'ivPriTag'");
    view = Utils.findRequiredView(source, R.id.afe, "method 'onViewClicked'");
    viewAfe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VipCalculator target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvPrice = null;
    target.tvCal = null;
    target.rvVip = null;
    target.topBg = null;
    target.tvDiscountPrice = null;
    target.tvOriginPrice = null;
    target.ivPriTag = null;

    // viewAfe keeps the click view, since the target's tvCal field is cleared above.
    viewAfe.setOnClickListener(null);
    viewAfe = null;
  }
}
