/*
 * ButterKnife binding for the room activity. The constructor finds the chat input, send button,
 * chat bar and video container under the given root and stores them in the activity's fields. It
 * also wires listeners so each text change calls afterTextChanged and each debounced click on send
 * calls onViewClicked. unbind clears those fields and listeners, and it may run only once.
 */
package com.talrera.module.wawajiLive;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;

public class WaWaLiveRoomQGActivity_ViewBinding implements Unbinder {
  private WaWaLiveRoomQGActivity target;

  private View etChatView;
  private TextWatcher etChatWatcher;
  private View sendView;

  @UiThread
  public WaWaLiveRoomQGActivity_ViewBinding(WaWaLiveRoomQGActivity target) {
    // Uses the window's decor view as the root, so all four views must be inside the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaWaLiveRoomQGActivity_ViewBinding(final WaWaLiveRoomQGActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent. The description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.kw, "field 'etChat' and method 'afterTextChanged'");
    target.etChat = Utils.castView(view, R.id.kw, "field 'etChat'", EditText.class);
    etChatView = view;
    etChatWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
        // Only onTextChanged forwards. The activity's afterTextChanged is driven from here, with
        // the CharSequence cast to Editable.
        target.afterTextChanged(
            Utils.castParam(p1, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
      }

      @Override
      public void afterTextChanged(Editable p1) {
      }
    };
    ((TextView) view).addTextChangedListener(etChatWatcher);
    view = Utils.findRequiredView(source, R.id.agb, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.agb, "field 'tvSend'", TextView.class);
    sendView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llChatBottom = Utils.findRequiredViewAsType(source, R.id.uj, "field 'llChatBottom'", LinearLayout.class);
    target.videoContainerBig = Utils.findRequiredViewAsType(source, R.id.ak5, "field 'videoContainerBig'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaWaLiveRoomQGActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etChat = null;
    target.tvSend = null;
    target.llChatBottom = null;
    target.videoContainerBig = null;

    ((TextView) etChatView).removeTextChangedListener(etChatWatcher);
    // The watcher is removed from the view above before these references are dropped.
    etChatWatcher = null;
    etChatView = null;
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
