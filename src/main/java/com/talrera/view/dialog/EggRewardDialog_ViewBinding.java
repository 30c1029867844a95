/*
 * Binds the dialog's view fields to views found by id in its inflated root, and routes clicks on
 * tvDesc, ivClose and vEggClick to onViewClicked. Every lookup is required, so a root missing any
 * of these ids makes ButterKnife throw while binding. unbind reverses the work: it nulls the
 * fields, detaches the listeners and allows only one call.
 */
package com.talrera.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.talrera.view.FrameAnimiImage;
import com.talrera.wawaji.R;

public class EggRewardDialog_ViewBinding implements Unbinder {
  private EggRewardDialog target;

  /**
   * These three views are kept only so unbind can detach their listeners.
   */
  private View tvDescClickView;
  private View ivCloseClickView;
  private View vEggClickView;

  @UiThread
  public EggRewardDialog_ViewBinding(final EggRewardDialog target, View source) {
    this.target = target;

    View view;
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.qt, "field 'ivBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ah2, "field 'tvDesc' and method 'onViewClicked'");
    target.tvDesc = Utils.castView(view, R.id.ah2, "field 'tvDesc'", TextView.class);
    tvDescClickView = view;
    // ButterKnife's debouncing listener drops further clicks until the main thread runs its next
    // frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivWawa = Utils.findRequiredViewAsType(source, R.id.w9, "field 'ivWawa'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.ag8, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.re, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.re, "field 'ivClose'", ImageView.class);
    ivCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivAnimGuang = Utils.findRequiredViewAsType(source, R.id.qh, "field 'ivAnimGuang'", FrameAnimiImage.class);
    target.ivAnim = Utils.findRequiredViewAsType(source, R.id.qg, "field 'ivAnim'", FrameAnimiImage.class);
    target.gl = Utils.findRequiredViewAsType(source, R.id.oh, "field 'gl'", Guideline.class);
    target.lottieEgg = Utils.findRequiredViewAsType(source, R.id.zd, "field 'lottieEgg'", LottieAnimationView.class);
    target.clBase = Utils.findRequiredViewAsType(source, R.id.hf, "field 'clBase'", ConstraintLayout.class);
    // vEggClick is declared as a plain View, so no cast step is needed.
    view = Utils.findRequiredView(source, R.id.aqs, "field 'vEggClick' and method 'onViewClicked'");
    target.vEggClick = view;
    vEggClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EggRewardDialog target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.tvDesc = null;
    target.ivWawa = null;
    target.tvContent = null;
    target.ivClose = null;
    target.ivAnimGuang = null;
    target.ivAnim = null;
    target.gl = null;
    target.lottieEgg = null;
    target.clBase = null;
    target.vEggClick = null;

    // Detaching the listeners drops the views' references back to the dialog through target.
    tvDescClickView.setOnClickListener(null);
    tvDescClickView = null;
    ivCloseClickView.setOnClickListener(null);
    ivCloseClickView = null;
    vEggClickView.setOnClickListener(null);
    vEggClickView = null;
  }
}
