/*
 * Wires MyNickActivity to its layout. The EditText with id mr becomes etName and gets a
 * TextWatcher, and the view with id ev calls onViewClicked through a debouncing click listener.
 * The watcher forwards only onTextChanged, cast to Editable, to the activity's afterTextChanged,
 * and its other two callbacks do nothing. unbind reverses each step using the views saved in the
 * fields, and it throws if called twice.
 */
package com.talrera.module.myinfo.personalinfo;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;

public class MyNickActivity_ViewBinding implements Unbinder {
  private MyNickActivity target;

  private View nameView;

  /**
   * Held so unbind removes this exact watcher instance from the field.
   */
  private TextWatcher nameTextWatcher;

  private View confirmView;

  @UiThread
  public MyNickActivity_ViewBinding(MyNickActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyNickActivity_ViewBinding(final MyNickActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mr, "field 'etName' and method 'afterTextChanged'");
    target.etName = Utils.castView(view, R.id.mr, "field 'etName'", EditText.class);
    nameView = view;
    nameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // castParam throws if the text passed in is not an Editable.
        target.afterTextChanged(Utils.castParam(p0, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(nameTextWatcher);
    view = Utils.findRequiredView(source, R.id.ev, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyNickActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;

    ((TextView) nameView).removeTextChangedListener(nameTextWatcher);
    nameTextWatcher = null;
    nameView = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
