/*
 * Connects EditAddrActivity's form fields to the views under a root view. Clicks on four views
 * (the delete button, the region text, the save view and the region selector) all go to the single
 * onViewClicked(View), which branches on the view id. unbind clears the fields, detaches all four
 * listeners and can run only once.
 */
package com.talrera.module.address;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;

public class EditAddrActivity_ViewBinding implements Unbinder {
  private EditAddrActivity target;

  private View viewBnDelete;

  private View viewTvAddress1;

  private View viewSave;

  private View viewSelectArea;

  @UiThread
  public EditAddrActivity_ViewBinding(EditAddrActivity target) {
    // Without an explicit root, views are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAddrActivity_ViewBinding(final EditAddrActivity target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.ako, "field 'tvName'", EditText.class);
    // This view is both stored in bnDelete and clickable, so it is found once and then cast, and a
    // missing view fails with the given description.
    view = Utils.findRequiredView(source, R.id.e5, "field 'bnDelete' and method 'onViewClicked'");
    target.bnDelete = Utils.castView(view, R.id.e5, "field 'bnDelete'", TextView.class);
    viewBnDelete = view;
    // Debounced listeners skip rapid repeat clicks, which keeps a double tap from starting two
    // saves or opening two delete dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.alj, "field 'tvPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.aee, "field 'tvAddress1' and method 'onViewClicked'");
    target.tvAddress1 = Utils.castView(view, R.id.aee, "field 'tvAddress1'", TextView.class);
    viewTvAddress1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddress2 = Utils.findRequiredViewAsType(source, R.id.aef, "field 'tvAddress2'", EditText.class);
    target.editFrame = Utils.findRequiredViewAsType(source, R.id.ly, "field 'editFrame'", TableLayout.class);
    target.switchDefault = Utils.findRequiredViewAsType(source, R.id.abk, "field 'switchDefault'", Switch.class);
    // The save and region-selector views have no field; they are held only so unbind can remove
    // their listeners.
    view = Utils.findRequiredView(source, R.id.ev, "method 'onViewClicked'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dh, "method 'onViewClicked'");
    viewSelectArea = view;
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
    EditAddrActivity target = this.target;
    // A second unbind throws, because the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.bnDelete = null;
    target.tvPhone = null;
    target.tvAddress1 = null;
    target.tvAddress2 = null;
    target.editFrame = null;
    target.switchDefault = null;

    // Removing the listeners drops the views' references to the activity, which the anonymous
    // listeners capture.
    viewBnDelete.setOnClickListener(null);
    viewBnDelete = null;
    viewTvAddress1.setOnClickListener(null);
    viewTvAddress1 = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewSelectArea.setOnClickListener(null);
    viewSelectArea = null;
  }
}
