/*
 * Wires ChatDialog's fields and handlers to the inflated layout. Each view is looked up by id as
 * required, so a missing id fails at bind time instead of leaving a null field. Clicks on the
 * outside area, the send button and the quick button all route through DebouncingOnClickListener
 * into onViewClicked. A TextWatcher forwards onTextChanged to afterTextChanged. unbind undoes all
 * of this in one pass and may run only once.
 */
package com.talrera.module.wawajiLive;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ChatDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ChatDialog target;

  /**
   * The views that carry listeners are kept here so that unbind can detach exactly what was
   * attached.
   */
  private View otherView;
  private View tvSendView;
  private View tvKuaijieView;
  private TextWatcher etChatTextWatcher;
  private View etChatView;

  @UiThread
  public ChatDialog_ViewBinding(final ChatDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.otherPlace, "field 'other' and method 'onViewClicked'");
    target.other = view;
    otherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.indicator = Utils.findRequiredViewAsType(source, R.id.pm, "field 'indicator'", MagicIndicator.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.ans, "field 'tvState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.anc, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.anc, "field 'tvSend'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ajg, "field 'tvKuaijie' and method 'onViewClicked'");
    target.tvKuaijie = Utils.castView(view, R.id.ajg, "field 'tvKuaijie'", TextView.class);
    tvKuaijieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mk, "field 'etChat' and method 'afterTextChanged'");
    target.etChat = Utils.castView(view, R.id.mk, "field 'etChat'", EditText.class);
    etChatView = view;
    etChatTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Forwards only onTextChanged, casting the CharSequence to Editable, because the handler
        // was declared for the TEXT_CHANGED callback. The other two watcher methods are left
        // empty.
        target.afterTextChanged(Utils.castParam(p0, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etChatTextWatcher);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.asg, "field 'viewpager'", ViewPager.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.da, "field 'bg'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatDialog target = this.target;
    // Calling unbind twice throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.other = null;
    target.indicator = null;
    target.tvState = null;
    target.tvSend = null;
    target.tvKuaijie = null;
    target.etChat = null;
    target.viewpager = null;
    target.bg = null;

    // Detaching the listeners stops clicks from reaching the dialog after its fields have been
    // nulled.
    otherView.setOnClickListener(null);
    otherView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    tvKuaijieView.setOnClickListener(null);
    tvKuaijieView = null;
    ((TextView) etChatView).removeTextChangedListener(etChatTextWatcher);
    etChatTextWatcher = null;
    etChatView = null;
  }
}
