package com.talrera.module.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the notice fragment's nine views from its inflated layout and routes debounced taps on
 * R.id.c1 and R.id.cz to onViewClicked. The fragment creates this through ButterKnife.bind in
 * onCreateView and keeps it as its Unbinder. In onDestroyView the fragment calls unbind, which
 * sets every bound field to null and detaches both click listeners.
 */
public class DollGoalNoticeFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are already gone.
   */
  private DollGoalNoticeFragment target;

  /**
   * Both click views are kept so that unbind can remove exactly the listeners set here.
   */
  private View firstClickView;

  private View secondClickView;

  @UiThread
  public DollGoalNoticeFragment_ViewBinding(final DollGoalNoticeFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent or the view has another type, so a layout
    // mismatch fails at bind time rather than later.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.sm, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.ako, "field 'tvName'", TextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.w6, "field 'ivVip'", ImageView.class);
    target.dollFrame = Utils.findRequiredViewAsType(source, R.id.lb, "field 'dollFrame'", ConstraintLayout.class);
    target.ivHead2 = Utils.findRequiredViewAsType(source, R.id.sn, "field 'ivHead2'", CircleImageView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.akp, "field 'tvName2'", TextView.class);
    target.ivEgg = Utils.findRequiredViewAsType(source, R.id.s2, "field 'ivEgg'", ImageView.class);
    target.ivVip2 = Utils.findRequiredViewAsType(source, R.id.w7, "field 'ivVip2'", ImageView.class);
    target.eggFrame = Utils.findRequiredViewAsType(source, R.id.m3, "field 'eggFrame'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.c1, "method 'onViewClicked'");
    firstClickView = view;
    // The debouncing listener ignores repeated taps that arrive together, so a quick double tap
    // opens the room once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cz, "method 'onViewClicked'");
    secondClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DollGoalNoticeFragment target = this.target;
    // Calling unbind twice throws rather than clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, fragment code that runs after onDestroyView sees null views. The fragment clears
    // its handler before calling unbind so that no delayed runnable reaches them.
    target.ivHead = null;
    target.tvName = null;
    target.ivVip = null;
    target.dollFrame = null;
    target.ivHead2 = null;
    target.tvName2 = null;
    target.ivEgg = null;
    target.ivVip2 = null;
    target.eggFrame = null;

    firstClickView.setOnClickListener(null);
    firstClickView = null;
    secondClickView.setOnClickListener(null);
    secondClickView = null;
  }
}
