package com.talrera.view.dialog.handledialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.talrera.view.FrameAnimiImage;
import com.talrera.view.ShapeText;
import com.talrera.wawaji.R;

public class SuccessFailDialogFragment_ViewBinding implements Unbinder {
  private SuccessFailDialogFragment target;

  private View viewre;

  private View viewvq;

  private View viewag5;

  private View viewa_7;

  private View viewa__;

  private View viewa_8;

  private View viewa_9;

  @UiThread
  public SuccessFailDialogFragment_ViewBinding(final SuccessFailDialogFragment target, View source) {
    this.target = target;

    View view;
    target.ivEggs = Utils.findRequiredViewAsType(source, R.id.s5, "field 'ivEggs'", ImageView.class);
    target.ivEggSmall = Utils.findRequiredViewAsType(source, R.id.s4, "field 'ivEggSmall'", ImageView.class);
    target.ivAixin = Utils.findRequiredViewAsType(source, R.id.qe, "field 'ivAixin'", ImageView.class);
    target.ivAnim = Utils.findRequiredViewAsType(source, R.id.qg, "field 'ivAnim'", FrameAnimiImage.class);
    target.ivAnimGuang = Utils.findRequiredViewAsType(source, R.id.qh, "field 'ivAnimGuang'", FrameAnimiImage.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.re, "field 'ivClose'", ImageView.class);
    target.ivSwitch = Utils.findRequiredViewAsType(source, R.id.vq, "field 'ivSwitch'", ImageView.class);
    target.ivSuccessLight = Utils.findRequiredViewAsType(source, R.id.vo, "field 'ivSuccessLight'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.aoi, "field 'tvTitle'", TextView.class);
    target.clipTip = Utils.findRequiredViewAsType(source, R.id.j6, "field 'clipTip'", ImageView.class);
    target.tvSuccessContent = Utils.findRequiredViewAsType(source, R.id.ao0, "field 'tvSuccessContent'", TextView.class);
    target.ivResultIcon = Utils.findRequiredViewAsType(source, R.id.v1, "field 'ivResultIcon'", ImageView.class);
    target.ivResultText = Utils.findRequiredViewAsType(source, R.id.v2, "field 'ivResultText'", TextView.class);
    target.ivResultTitle = Utils.findRequiredViewAsType(source, R.id.v3, "field 'ivResultTitle'", TextView.class);
    target.spRight = Utils.findRequiredViewAsType(source, R.id.a__, "field 'spRight'", ShapeText.class);
    target.spLeft = Utils.findRequiredViewAsType(source, R.id.a_7, "field 'spLeft'", ShapeText.class);
    target.spOtherLeft = Utils.findRequiredViewAsType(source, R.id.a_8, "field 'spOtherLeft'", ShapeText.class);
    target.spOtherRight = Utils.findRequiredViewAsType(source, R.id.a_9, "field 'spOtherRight'", ShapeText.class);
    target.clSuccessDialog = Utils.findRequiredViewAsType(source, R.id.ir, "field 'clSuccessDialog'", ConstraintLayout.class);
    target.clOtherDialog = Utils.findRequiredViewAsType(source, R.id.i_, "field 'clOtherDialog'", ConstraintLayout.class);
    target.ivWawa = Utils.findRequiredViewAsType(source, R.id.w9, "field 'ivWawa'", RoundedImageView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.ag5, "field 'tvCommit'", TextView.class);
    target.tvGuaranteeTip = Utils.findRequiredViewAsType(source, R.id.aio, "field 'tvGuaranteeTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.re, "method 'onViewClicked'");
    viewre = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vq, "method 'onViewClicked'");
    viewvq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ag5, "method 'onViewClicked'");
    viewag5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.a_7, "method 'onViewClicked'");
    viewa_7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.a__, "method 'onViewClicked'");
    viewa__ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.a_8, "method 'onViewClicked'");
    viewa_8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.a_9, "method 'onViewClicked'");
    viewa_9 = view;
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
    SuccessFailDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEggs = null;
    target.ivEggSmall = null;
    target.ivAixin = null;
    target.ivAnim = null;
    target.ivAnimGuang = null;
    target.ivClose = null;
    target.ivSwitch = null;
    target.ivSuccessLight = null;
    target.tvTitle = null;
    target.clipTip = null;
    target.tvSuccessContent = null;
    target.ivResultIcon = null;
    target.ivResultText = null;
    target.ivResultTitle = null;
    target.spRight = null;
    target.spLeft = null;
    target.spOtherLeft = null;
    target.spOtherRight = null;
    target.clSuccessDialog = null;
    target.clOtherDialog = null;
    target.ivWawa = null;
    target.tvCommit = null;
    target.tvGuaranteeTip = null;
    if (viewre != null) {
      viewre.setOnClickListener(null);
      viewre = null;
    }
    if (viewvq != null) {
      viewvq.setOnClickListener(null);
      viewvq = null;
    }
    if (viewag5 != null) {
      viewag5.setOnClickListener(null);
      viewag5 = null;
    }
    if (viewa_7 != null) {
      viewa_7.setOnClickListener(null);
      viewa_7 = null;
    }
    if (viewa__ != null) {
      viewa__.setOnClickListener(null);
      viewa__ = null;
    }
    if (viewa_8 != null) {
      viewa_8.setOnClickListener(null);
      viewa_8 = null;
    }
    if (viewa_9 != null) {
      viewa_9.setOnClickListener(null);
      viewa_9 = null;
    }
  }
}
