/*
 * Connects HomeActFragment to its inflated view: each bound field is looked up by id and assigned,
 * and the three recommendation frames get click listeners that forward to onViewClicked. unbind
 * undoes all of this and may be called only once.
 */
package com.talrera.module.main;

import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.view.CusImageView;
import com.talrera.wawaji.R;

public class HomeActFragment_ViewBinding implements Unbinder {
  private HomeActFragment target;

  /**
   * Kept so unbind can detach the click listeners after the fragment's fields are cleared.
   */
  private View frame1View;

  private View frame2View;

  private View frame3View;

  @UiThread
  public HomeActFragment_ViewBinding(final HomeActFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type; the quoted string names the field in that error message.
    target.rvAct = Utils.findRequiredViewAsType(source, R.id.a7d, "field 'rvAct'", RecyclerView.class);
    target.ivRecmd1 = Utils.findRequiredViewAsType(source, R.id.uv, "field 'ivRecmd1'", CusImageView.class);
    target.timeFrame = Utils.findRequiredViewAsType(source, R.id.acx, "field 'timeFrame'", GridLayout.class);
    target.ivRecmd2 = Utils.findRequiredViewAsType(source, R.id.uw, "field 'ivRecmd2'", CusImageView.class);
    target.ivRecmd3 = Utils.findRequiredViewAsType(source, R.id.ux, "field 'ivRecmd3'", CusImageView.class);
    view = Utils.findRequiredView(source, R.id.a4f, "field 'frame1' and method 'onViewClicked'");
    target.frame1 = view;
    frame1View = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending
    // on the main thread, so a double tap opens one page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.a4g, "field 'frame2' and method 'onViewClicked'");
    target.frame2 = view;
    frame2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.a4h, "field 'frame3' and method 'onViewClicked'");
    target.frame3 = view;
    frame3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSeckill1 = Utils.findRequiredViewAsType(source, R.id.va, "field 'ivSeckill1'", ImageView.class);
    target.tvSeckillTime1 = Utils.findRequiredViewAsType(source, R.id.an3, "field 'tvSeckillTime1'", TextView.class);
    target.ivSeckill2 = Utils.findRequiredViewAsType(source, R.id.vb, "field 'ivSeckill2'", ImageView.class);
    target.tvSeckillTime2 = Utils.findRequiredViewAsType(source, R.id.an4, "field 'tvSeckillTime2'", TextView.class);
    target.clSeckill = Utils.findRequiredViewAsType(source, R.id.ik, "field 'clSeckill'", ConstraintLayout.class);
    target.rvTopic = Utils.findRequiredViewAsType(source, R.id.a8_, "field 'rvTopic'", RecyclerView.class);
  }

  /**
   * Must be called on the same binding at most once; the target reference is nulled first, and a
   * second call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeActFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAct = null;
    target.ivRecmd1 = null;
    target.timeFrame = null;
    target.ivRecmd2 = null;
    target.ivRecmd3 = null;
    target.frame1 = null;
    target.frame2 = null;
    target.frame3 = null;
    target.ivSeckill1 = null;
    target.tvSeckillTime1 = null;
    target.ivSeckill2 = null;
    target.tvSeckillTime2 = null;
    target.clSeckill = null;
    target.rvTopic = null;

    // Removing the listeners drops their reference to the fragment, so views that outlive this
    // binding do not keep it alive.
    frame1View.setOnClickListener(null);
    frame1View = null;
    frame2View.setOnClickListener(null);
    frame2View = null;
    frame3View.setOnClickListener(null);
    frame3View = null;
  }
}
