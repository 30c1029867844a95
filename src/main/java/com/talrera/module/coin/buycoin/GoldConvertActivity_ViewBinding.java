/*
 * Connects GoldConvertActivity's fields and handlers to its layout and undoes the connection on
 * unbind. The constructor looks up each required view by id and casts it into the matching field.
 * It adds a text watcher to the gold field that calls the activity's afterTextChanged on every
 * change, and it routes tv_change clicks to onViewClicked. unbind nulls the fields and detaches
 * the watcher and the click listener through view references kept in this object.
 */
package com.talrera.module.coin.buycoin;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.view.TitleBar;
import com.talrera.voicebroadcast.R;

public class GoldConvertActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the binding as already released.
   */
  private GoldConvertActivity target;

  /**
   * Kept so that unbind can detach the listeners after the activity's fields have been nulled.
   */
  private View etGoldView;
  private TextWatcher goldTextWatcher;

  private View tvChangeView;

  @UiThread
  public GoldConvertActivity_ViewBinding(GoldConvertActivity target, View source) {
    this.target = target;

    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvChangeTip = Utils.findRequiredViewAsType(source, R.id.tv_change_tip, "field 'tvChangeTip'", TextView.class);
    View view;
    // The description names both the field and the handler in the error raised when the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.et_gold, "field 'etGold' and method 'afterTextChanged'");
    target.etGold = Utils.castView(view, R.id.et_gold, "field 'etGold'", EditText.class);
    etGoldView = view;
    goldTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Fires from onTextChanged, not afterTextChanged, so the activity's handler sees each edit
        // as it happens; the text is cast to Editable to fit the handler's parameter.
        target.afterTextChanged(Utils.castParam(s, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(goldTextWatcher);
    target.tvLebi = Utils.findRequiredViewAsType(source, R.id.tv_lebi, "field 'tvLebi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onViewClicked'");
    target.tvChange = Utils.castView(view, R.id.tv_change, "field 'tvChange'", TextView.class);
    tvChangeView = view;
    // Clicks pass through the library's debouncing listener before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldConvertActivity target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotal = null;
    target.tvChangeTip = null;
    target.etGold = null;
    target.tvLebi = null;
    target.tvChange = null;
    target.titleBar = null;

    ((TextView) etGoldView).removeTextChangedListener(goldTextWatcher);
    goldTextWatcher = null;
    etGoldView = null;

    tvChangeView.setOnClickListener(null);
    tvChangeView = null;
  }
}
