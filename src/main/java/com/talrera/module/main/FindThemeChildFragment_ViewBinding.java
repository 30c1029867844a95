/*
 * Binds FindThemeChildFragment's header image, which is also its tap target for onClick, and its
 * item list by id. unbind clears both fields and the listener, and a second call throws.
 */
package com.talrera.module.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.view.CusImageView;
import com.talrera.wawaji.R;

public class FindThemeChildFragment_ViewBinding implements Unbinder {
  private FindThemeChildFragment target;

  private View civImgView;

  @UiThread
  public FindThemeChildFragment_ViewBinding(final FindThemeChildFragment target, View source) {
    this.target = target;

    View view;
    // The header is looked up once and then serves as the cast field, the tap target and the view
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.h3, "field 'civImg' and method 'onClick'");
    target.civImg = Utils.castView(view, R.id.h3, "field 'civImg'", CusImageView.class);
    civImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onClick takes no view, since only the header routes to it.
        target.onClick();
      }
    });
    // The list is bound as a field only and gets no listener.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.a7w, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindThemeChildFragment target = this.target;
    // Because target is cleared here, a repeated unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civImg = null;
    target.rvList = null;

    // Detaching the listener releases its hold on the fragment.
    civImgView.setOnClickListener(null);
    civImgView = null;
  }
}
