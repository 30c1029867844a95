package com.talrera.module.main;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.talrera.wawaji.R;

public class PhoneLoginActivity_ViewBinding implements Unbinder {
  private PhoneLoginActivity target;

  private View viewr_;

  private View viewapm;

  private View viewapn;

  private View viewez;

  private View viewag1;

  private View viewak2;

  @UiThread
  public PhoneLoginActivity_ViewBinding(final PhoneLoginActivity target, View source) {
    this.target = target;

    View view;
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.mu, "field 'mEtPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.ml, "field 'mEtCode'", EditText.class);
    target.mLlInput = Utils.findRequiredViewAsType(source, R.id.y5, "field 'mLlInput'", LinearLayout.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.ak2, "field 'tvLogin'", TextView.class);
    target.bnSkip = Utils.findRequiredViewAsType(source, R.id.ez, "field 'bnSkip'", TextView.class);
    target.mTvCode = Utils.findRequiredViewAsType(source, R.id.ag1, "field 'mTvCode'", TextView.class);
    target.tvXieyi1 = Utils.findRequiredViewAsType(source, R.id.apm, "field 'tvXieyi1'", TextView.class);
    target.tvXieyi2 = Utils.findRequiredViewAsType(source, R.id.apn, "field 'tvXieyi2'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.llXieYi = Utils.findRequiredViewAsType(source, R.id.z0, "field 'llXieYi'", LinearLayout.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.r_, "field 'ivCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.r_, "method 'onViewClicked'");
    viewr_ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apm, "method 'onViewClicked'");
    viewapm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apn, "method 'onViewClicked'");
    viewapn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ez, "method 'onViewClicked'");
    viewez = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ag1, "method 'onViewClicked'");
    viewag1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ak2, "method 'onViewClicked'");
    viewak2 = view;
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
    PhoneLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mEtCode = null;
    target.mLlInput = null;
    target.tvLogin = null;
    target.bnSkip = null;
    target.mTvCode = null;
    target.tvXieyi1 = null;
    target.tvXieyi2 = null;
    target.title = null;
    target.llXieYi = null;
    target.ivCheck = null;
    if (viewr_ != null) {
      viewr_.setOnClickListener(null);
      viewr_ = null;
    }
    if (viewapm != null) {
      viewapm.setOnClickListener(null);
      viewapm = null;
    }
    if (viewapn != null) {
      viewapn.setOnClickListener(null);
      viewapn = null;
    }
    if (viewez != null) {
      viewez.setOnClickListener(null);
      viewez = null;
    }
    if (viewag1 != null) {
      viewag1.setOnClickListener(null);
      viewag1 = null;
    }
    if (viewak2 != null) {
      viewak2.setOnClickListener(null);
      viewak2 = null;
    }
  }
}
