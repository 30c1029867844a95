/*
 * Wires a FaceRecruitFrag to its layout. Ten views are looked up by id into the fragment's fields.
 * Four more views get debounced click listeners, and all four call the same onViewClicked, which
 * must tell them apart by the view passed in. Those four views are kept in this object's own
 * fields so unbind can detach their listeners. unbind may run only once.
 */
package com.talrera.module.mentorship;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.view.OverShapeImage;
import com.talrera.wawaji.R;

public class FaceRecruitFrag_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private FaceRecruitFrag target;

  private View viewEv;

  private View viewDx;

  private View viewF3;

  private View viewDk;

  @UiThread
  public FaceRecruitFrag_ViewBinding(final FaceRecruitFrag target, View source) {
    this.target = target;

    // Reused for each clickable view so the view can be both stored in its field and given a
    // listener.
    View view;
    // Each required lookup throws IllegalStateException naming the quoted field if the id is
    // absent from source, so a layout missing any of these views fails here rather than later.
    target.frame1 = Utils.findRequiredView(source, R.id.o2, "field 'frame1'");
    target.frame2 = Utils.findRequiredView(source, R.id.o3, "field 'frame2'");
    target.frame3 = Utils.findRequiredView(source, R.id.o4, "field 'frame3'");
    target.ivCode1 = Utils.findRequiredViewAsType(source, R.id.ri, "field 'ivCode1'", ImageView.class);
    target.ivCode2 = Utils.findRequiredViewAsType(source, R.id.rj, "field 'ivCode2'", ImageView.class);
    target.ivCode3 = Utils.findRequiredViewAsType(source, R.id.rk, "field 'ivCode3'", ImageView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ql, "field 'ivAvatar'", OverShapeImage.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.ako, "field 'tvName'", TextView.class);
    target.tvDollCount = Utils.findRequiredViewAsType(source, R.id.ahc, "field 'tvDollCount'", TextView.class);
    target.tvStuCount = Utils.findRequiredViewAsType(source, R.id.anv, "field 'tvStuCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ev, "method 'onViewClicked'");
    viewEv = view;
    // The listener captures the final target, so it keeps the fragment reachable until unbind
    // clears it. The debouncing base drops clicks that arrive while an earlier one is still
    // pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dx, "method 'onViewClicked'");
    viewDx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.f3, "method 'onViewClicked'");
    viewF3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dk, "method 'onViewClicked'");
    viewDk = view;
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
    FaceRecruitFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frame1 = null;
    target.frame2 = null;
    target.frame3 = null;
    target.ivCode1 = null;
    target.ivCode2 = null;
    target.ivCode3 = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvDollCount = null;
    target.tvStuCount = null;

    viewEv.setOnClickListener(null);
    viewEv = null;
    viewDx.setOnClickListener(null);
    viewDx = null;
    viewF3.setOnClickListener(null);
    viewF3 = null;
    viewDk.setOnClickListener(null);
    viewDk = null;
  }
}
