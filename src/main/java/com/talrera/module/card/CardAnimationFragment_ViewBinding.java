/*
 * Connects CardAnimationFragment to its layout. The constructor looks up each bound view by id,
 * checks its type and stores it in the fragment's field. It routes clicks on the root and the
 * button to onClick through a listener that drops rapid repeat clicks. unbind clears the same
 * fields and both listeners, and a second call throws IllegalStateException.
 */
package com.talrera.module.card;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.talrera.wawaji.R;

public class CardAnimationFragment_ViewBinding implements Unbinder {
  private CardAnimationFragment target;

  /**
   * Kept so unbind can remove the click listeners from the same views.
   */
  private View viewRoot;

  private View viewButton;

  @UiThread
  public CardAnimationFragment_ViewBinding(final CardAnimationFragment target, View source) {
    this.target = target;

    View view;
    target.ivImgFront = Utils.findRequiredViewAsType(source, R.id.t5, "field 'ivImgFront'", ImageView.class);
    target.ivImgBack = Utils.findRequiredViewAsType(source, R.id.t2, "field 'ivImgBack'", ImageView.class);
    // findRequiredView throws if source has no view with this id; the text names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.a73, "field 'root' and method 'onClick'");
    // castView checks that the found view is a ConstraintLayout before the field takes it.
    target.root = Utils.castView(view, R.id.a73, "field 'root'", ConstraintLayout.class);
    viewRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.ah2, "field 'tvDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.afb, "field 'tvButton' and method 'onClick'");
    target.tvButton = Utils.castView(view, R.id.afb, "field 'tvButton'", TextView.class);
    viewButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llDesc = Utils.findRequiredViewAsType(source, R.id.xz, "field 'llDesc'", ConstraintLayout.class);
    target.ivImgBorder = Utils.findRequiredViewAsType(source, R.id.t3, "field 'ivImgBorder'", ImageView.class);
    target.flImgFront = Utils.findRequiredViewAsType(source, R.id.no, "field 'flImgFront'", FrameLayout.class);
    target.lottieLight1 = Utils.findRequiredViewAsType(source, R.id.zh, "field 'lottieLight1'", LottieAnimationView.class);
    target.lottieLight2 = Utils.findRequiredViewAsType(source, R.id.zi, "field 'lottieLight2'", LottieAnimationView.class);
    target.lottieStart = Utils.findRequiredViewAsType(source, R.id.zm, "field 'lottieStart'", LottieAnimationView.class);
    target.ivImgBorder2 = Utils.findRequiredViewAsType(source, R.id.t4, "field 'ivImgBorder2'", ImageView.class);
    target.flImgBack = Utils.findRequiredViewAsType(source, R.id.nn, "field 'flImgBack'", FrameLayout.class);
    target.lottieUpgradeStar = Utils.findRequiredViewAsType(source, R.id.zn, "field 'lottieUpgradeStar'", LottieAnimationView.class);
    target.ivBackLight = Utils.findRequiredViewAsType(source, R.id.qo, "field 'ivBackLight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardAnimationFragment target = this.target;
    // target is set to null first, so any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImgFront = null;
    target.ivImgBack = null;
    target.root = null;
    target.tvDesc = null;
    target.tvButton = null;
    target.llDesc = null;
    target.ivImgBorder = null;
    target.flImgFront = null;
    target.lottieLight1 = null;
    target.lottieLight2 = null;
    target.lottieStart = null;
    target.ivImgBorder2 = null;
    target.flImgBack = null;
    target.lottieUpgradeStar = null;
    target.ivBackLight = null;

    // Clearing the listeners means the views no longer hold the fragment after unbind.
    viewRoot.setOnClickListener(null);
    viewRoot = null;
    viewButton.setOnClickListener(null);
    viewButton = null;
  }
}
