/*
 * Stores a LoginActivity's login views in its fields, looked up under a root view, sends clicks on
 * ten views to onViewClicked, and sends edits in two text fields to afterTextChanged and
 * afterTextChanged2. Each view that gets a handler is also kept in a holder field, and each
 * TextWatcher is kept too, because removal needs the same object that was added. The one-argument
 * constructor takes the root from the window's decor view. unbind may run once: it nulls the
 * activity's seventeen fields, then removes the watchers and click listeners in constructor order
 * and drops every holder.
 */
package com.talrera.module.main;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View sendView;

  private View xieyi1View;

  private View xieyi2View;

  private View checkView;

  private View hwBigView;

  private View hwView;

  private View honorView;

  private View wxLoginView;

  private View downFromView;

  /**
   * Stored so unbind can pass this exact instance to removeTextChangedListener; a newly created
   * watcher would not match the registered one and would stay attached.
   */
  private TextWatcher downFromTextWatcher;

  private View firstClickOnlyView;

  private View loginView;

  private TextWatcher loginTextWatcher;

  private View secondClickOnlyView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The login field is looked up once as a View, type-checked as an EditText for the field, and
    // then used as the host for the watcher.
    view = Utils.findRequiredView(source, R.id.et_login, "field 'etLogin' and method 'afterTextChanged'");
    target.etLogin = Utils.castView(view, R.id.et_login, "field 'etLogin'", EditText.class);
    loginView = view;
    // This watcher calls the target's afterTextChanged from onTextChanged, so it runs on every
    // edit before the framework's own after-change callback; its other two callbacks are empty.
    loginTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // castParam casts the CharSequence to Editable and throws IllegalStateException naming
        // both methods if that cast fails.
        target.afterTextChanged(Utils.castParam(s, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(loginTextWatcher);
    // Every click handler in this class calls the same onViewClicked with the clicked view as its
    // argument.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    sendView = view;
    // Debouncing drops a repeat click until the main thread runs the re-enable post, so a double
    // tap on tvSend reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The layout and radio views get no listeners; any missing id here throws before the later
    // handlers are attached.
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb1, "field 'rb1'", RadioButton.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb2, "field 'rb2'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.llIdLogin = Utils.findRequiredViewAsType(source, R.id.ll_id, "field 'llIdLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_xieyi1, "field 'tvXieyi1' and method 'onViewClicked'");
    target.tvXieyi1 = Utils.castView(view, R.id.tv_xieyi1, "field 'tvXieyi1'", TextView.class);
    xieyi1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi2, "field 'tvXieyi2' and method 'onViewClicked'");
    target.tvXieyi2 = Utils.castView(view, R.id.tv_xieyi2, "field 'tvXieyi2'", TextView.class);
    xieyi2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ivCheck is type-checked as an ImageView and also receives a click handler, so unbind clears
    // both the field and the listener.
    view = Utils.findRequiredView(source, R.id.iv_check, "field 'ivCheck' and method 'onViewClicked'");
    target.ivCheck = Utils.castView(view, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    checkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv_top_bg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'iv_top_bg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_huawei_big, "field 'ivHwBig' and method 'onViewClicked'");
    target.ivHwBig = Utils.castView(view, R.id.iv_huawei_big, "field 'ivHwBig'", ImageView.class);
    hwBigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_huawei, "field 'ivHw' and method 'onViewClicked'");
    target.ivHw = Utils.castView(view, R.id.iv_huawei, "field 'ivHw'", ImageView.class);
    hwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_honour, "field 'ivHonor' and method 'onViewClicked'");
    target.ivHonor = Utils.castView(view, R.id.iv_honour, "field 'ivHonor'", ImageView.class);
    honorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_wx_login, "field 'cl_wx_login' and method 'onViewClicked'");
    target.cl_wx_login = Utils.castView(view, R.id.cl_wx_login, "field 'cl_wx_login'", ConstraintLayout.class);
    wxLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same pattern as etLogin, but the watcher forwards to afterTextChanged2, again from
    // onTextChanged.
    view = Utils.findRequiredView(source, R.id.et_down_from, "field 'etDownFrom' and method 'afterTextChanged2'");
    target.etDownFrom = Utils.castView(view, R.id.et_down_from, "field 'etDownFrom'", EditText.class);
    downFromView = view;
    downFromTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.afterTextChanged2(Utils.castParam(s, "onTextChanged", 0, "afterTextChanged2", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(downFromTextWatcher);
    // clDownFrom is only stored; it has no handler to detach later.
    target.clDownFrom = Utils.findRequiredViewAsType(source, R.id.cl_down_from, "field 'clDownFrom'", ConstraintLayout.class);
    // The views with ids iv_qq and tv_help get handlers but no fields; these holders exist only so unbind
    // can detach them.
    view = Utils.findRequiredView(source, R.id.iv_qq, "method 'onViewClicked'");
    firstClickOnlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help, "method 'onViewClicked'");
    secondClickOnlyView = view;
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
    LoginActivity target = this.target;
    // The first unbind nulls target, so a second call fails at this check instead of clearing
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fields are nulled before any handler is removed; the holders still reference the views,
    // so detaching can follow.
    target.etLogin = null;
    target.tvSend = null;
    target.llLogin = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rg = null;
    target.llIdLogin = null;
    target.tvXieyi1 = null;
    target.tvXieyi2 = null;
    target.ivCheck = null;
    target.iv_top_bg = null;
    target.ivHwBig = null;
    target.ivHw = null;
    target.ivHonor = null;
    target.cl_wx_login = null;
    target.etDownFrom = null;
    target.clDownFrom = null;

    ((TextView) loginView).removeTextChangedListener(loginTextWatcher);
    // The watcher has just been removed by passing the stored instance, so dropping the reference
    // cannot leave it attached to etLogin.
    loginTextWatcher = null;
    loginView = null;
    // Each click listener captured target, so detaching them stops the views from keeping the
    // activity reachable after unbinding.
    sendView.setOnClickListener(null);
    sendView = null;
    xieyi1View.setOnClickListener(null);
    xieyi1View = null;
    xieyi2View.setOnClickListener(null);
    xieyi2View = null;
    checkView.setOnClickListener(null);
    checkView = null;
    hwBigView.setOnClickListener(null);
    hwBigView = null;
    hwView.setOnClickListener(null);
    hwView = null;
    honorView.setOnClickListener(null);
    honorView = null;
    wxLoginView.setOnClickListener(null);
    wxLoginView = null;
    ((TextView) downFromView).removeTextChangedListener(downFromTextWatcher);
    // The downFrom watcher is removed with the instance that was added, then both holders are
    // dropped.
    downFromTextWatcher = null;
    downFromView = null;
    // The two click-only views are cleared last, in the same order they were set up.
    firstClickOnlyView.setOnClickListener(null);
    firstClickOnlyView = null;
    secondClickOnlyView.setOnClickListener(null);
    secondClickOnlyView = null;
  }
}
