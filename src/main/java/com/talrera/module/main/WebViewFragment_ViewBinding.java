package com.talrera.module.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.talrera.wawaji.R;
import com.tencent.smtt.sdk.WebView;

public class WebViewFragment_ViewBinding implements Unbinder {
  private WebViewFragment target;

  private View viewre;

  private View viewu0;

  private View viewum;

  private View viewvj;

  private View viewamq;

  @UiThread
  public WebViewFragment_ViewBinding(final WebViewFragment target, View source) {
    this.target = target;

    View view;
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.amq, "field 'tvRight'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.aoi, "field 'tvTitle'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.asq, "field 'mWebView'", WebView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.adc, "field 'toolbar'", Toolbar.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.re, "field 'ivClose'", ImageView.class);
    target.llOrder = Utils.findRequiredViewAsType(source, R.id.yc, "field 'llOrder'", LinearLayout.class);
    target.ivOrder = Utils.findRequiredViewAsType(source, R.id.u0, "field 'ivOrder'", ImageView.class);
    target.ivQuan = Utils.findRequiredViewAsType(source, R.id.um, "field 'ivQuan'", ImageView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.a76, "field 'rootView'", LinearLayout.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.vj, "field 'ivShare'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.re, "method 'onViewClicked'");
    viewre = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.u0, "method 'onViewClicked'");
    viewu0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.um, "method 'onViewClicked'");
    viewum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vj, "method 'onViewClicked'");
    viewvj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.amq, "method 'onViewClicked'");
    viewamq = view;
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
    WebViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.tvTitle = null;
    target.mWebView = null;
    target.toolbar = null;
    target.ivClose = null;
    target.llOrder = null;
    target.ivOrder = null;
    target.ivQuan = null;
    target.rootView = null;
    target.ivShare = null;
    if (viewre != null) {
      viewre.setOnClickListener(null);
      viewre = null;
    }
    if (viewu0 != null) {
      viewu0.setOnClickListener(null);
      viewu0 = null;
    }
    if (viewum != null) {
      viewum.setOnClickListener(null);
      viewum = null;
    }
    if (viewvj != null) {
      viewvj.setOnClickListener(null);
      viewvj = null;
    }
    if (viewamq != null) {
      viewamq.setOnClickListener(null);
      viewamq = null;
    }
  }
}
