/*
 * Connects BlindBoxDialog's annotated fields to views in its inflated layout and routes taps on
 * tvNext and tvCancel to onViewClicked, while unbind undoes all of it. ButterKnife.bind in the
 * dialog's onCreateView finds and constructs this class for the dialog.
 */
package com.talrera.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.talrera.view.FrameAnimiImage;
import com.talrera.wawaji.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class BlindBoxDialog_ViewBinding implements Unbinder {
  private BlindBoxDialog target;

  /**
   * Both clickable views are kept so that unbind can remove their listeners after the fields are
   * nulled.
   */
  private View viewNext;

  private View viewCancel;

  @UiThread
  public BlindBoxDialog_ViewBinding(final BlindBoxDialog target, View source) {
    this.target = target;

    target.ivAnimGuang = Utils.findRequiredViewAsType(source, R.id.qh, "field 'ivAnimGuang'", FrameAnimiImage.class);
    target.ivAnim = Utils.findRequiredViewAsType(source, R.id.qg, "field 'ivAnim'", FrameAnimiImage.class);
    target.rvDoll = Utils.findRequiredViewAsType(source, R.id.a7n, "field 'rvDoll'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.ako, "field 'tvName'", TextView.class);
    View view;
    // tvNext and tvCancel are looked up once and serve as both field value and click source; both
    // route to the same onViewClicked, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.aku, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.aku, "field 'tvNext'", TextView.class);
    viewNext = view;
    // DebouncingOnClickListener drops clicks on any debounced view until a posted re-enable runs,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.aff, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.aff, "field 'tvCancel'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.clBase = Utils.findRequiredViewAsType(source, R.id.hf, "field 'clBase'", ConstraintLayout.class);
    target.lottieBox = Utils.findRequiredViewAsType(source, R.id.za, "field 'lottieBox'", LottieAnimationView.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.vy, "field 'ivTitle'", ImageView.class);
    target.ivEgg = Utils.findRequiredViewAsType(source, R.id.s2, "field 'ivEgg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlindBoxDialog target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAnimGuang = null;
    target.ivAnim = null;
    target.rvDoll = null;
    target.tvName = null;
    target.tvNext = null;
    target.tvCancel = null;
    target.clBase = null;
    target.lottieBox = null;
    target.ivTitle = null;
    target.ivEgg = null;

    // Removing the listeners stops the views from calling into the dialog after unbinding.
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
