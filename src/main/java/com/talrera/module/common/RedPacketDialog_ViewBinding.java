/*
 * Binds a RedPacketDialog. Six views are looked up by id into its fields. bnOpen and bnShowoff
 * also get debounced listeners that call onViewClicked with the clicked view. unbind nulls all six
 * fields, detaches both listeners through viewBnOpen and viewBnShowoff, and throws on a repeated
 * call.
 */
package com.talrera.module.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;

public class RedPacketDialog_ViewBinding implements Unbinder {
  private RedPacketDialog target;

  private View viewBnOpen;

  private View viewBnShowoff;

  @UiThread
  public RedPacketDialog_ViewBinding(RedPacketDialog target, View source) {
    this.target = target;

    View view;
    // bnOpen is bound as an untyped View, while bnShowoff goes through castView and must be a
    // TextView.
    view = Utils.findRequiredView(source, R.id.ek, "field 'bnOpen' and method 'onViewClicked'");
    target.bnOpen = view;
    viewBnOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vAwardTitle = Utils.findRequiredViewAsType(source, R.id.aqf, "field 'vAwardTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ey, "field 'bnShowoff' and method 'onViewClicked'");
    target.bnShowoff = Utils.castView(view, R.id.ey, "field 'bnShowoff'", TextView.class);
    viewBnShowoff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.qt, "field 'ivBg'", ImageView.class);
    // qrcodeFrame and contentFrame are untyped. contentFrame uses R.id.jt, the same id that
    // AppealDialog's binding reads as cFrame; this works because each binding searches only its
    // own source view.
    target.qrcodeFrame = Utils.findRequiredView(source, R.id.a49, "field 'qrcodeFrame'");
    target.contentFrame = Utils.findRequiredView(source, R.id.jt, "field 'contentFrame'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPacketDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bnOpen = null;
    target.vAwardTitle = null;
    target.bnShowoff = null;
    target.ivBg = null;
    target.qrcodeFrame = null;
    target.contentFrame = null;

    viewBnOpen.setOnClickListener(null);
    viewBnOpen = null;
    viewBnShowoff.setOnClickListener(null);
    viewBnShowoff = null;
  }
}
