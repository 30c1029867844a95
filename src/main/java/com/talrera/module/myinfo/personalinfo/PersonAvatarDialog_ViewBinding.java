/*
 * Binds PersonAvatarDialog to its view. The RecyclerView with id a7w becomes rvList, and the view
 * with id ao2 calls onClick through a debouncing click listener. Unlike the activity bindings, the
 * only constructor takes the source view. unbind clears rvList, detaches the listener from
 * saveView, and throws if called a second time.
 */
package com.talrera.module.myinfo.personalinfo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;

public class PersonAvatarDialog_ViewBinding implements Unbinder {
  private PersonAvatarDialog target;

  private View saveView;

  @UiThread
  public PersonAvatarDialog_ViewBinding(PersonAvatarDialog target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.a7w, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ao2, "method 'onClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonAvatarDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;

    saveView.setOnClickListener(null);
    saveView = null;
  }
}
