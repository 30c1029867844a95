/*
 * Binds FindPlayChildFragment's image, shape, icon, divider and text views by id into its fields.
 * It wires three tap targets, the main image and both item rows, to the single onClick(View),
 * which switches on the view id. unbind clears the nine fields and the three listeners, and it
 * throws if it is called again.
 */
package com.talrera.module.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.view.CusImageView;
import com.talrera.view.ShapeView;
import com.talrera.wawaji.R;

public class FindPlayChildFragment_ViewBinding implements Unbinder {
  private FindPlayChildFragment target;

  private View civImgView;

  /**
   * Holds the first item row only so unbind can detach its listener. The fragment has no field for
   * this view.
   */
  private View firstDollView;

  private View secondDollView;

  @UiThread
  public FindPlayChildFragment_ViewBinding(final FindPlayChildFragment target, View source) {
    this.target = target;

    View view;
    // civImg is both a bound field and a tap target, so the view is looked up once, cast for the
    // field, and kept in civImgView for unbind.
    view = Utils.findRequiredView(source, R.id.h3, "field 'civImg' and method 'onClick'");
    target.civImg = Utils.castView(view, R.id.h3, "field 'civImg'", CusImageView.class);
    civImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view is passed on so onClick can tell the three targets apart by id.
        target.onClick(v);
      }
    });
    target.base = Utils.findRequiredViewAsType(source, R.id.cz, "field 'base'", ShapeView.class);
    target.civ1 = Utils.findRequiredViewAsType(source, R.id.gy, "field 'civ1'", CusImageView.class);
    target.civ2 = Utils.findRequiredViewAsType(source, R.id.gz, "field 'civ2'", CusImageView.class);
    // line stays a plain View, so no cast is needed.
    target.line = Utils.findRequiredView(source, R.id.xh, "field 'line'");
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.aoj, "field 'tvTitle1'", TextView.class);
    target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.alu, "field 'tvPrice1'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.aok, "field 'tvTitle2'", TextView.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.alv, "field 'tvPrice2'", TextView.class);
    // The item rows are bound for taps only. Only this class keeps the reference needed to detach
    // each listener later.
    view = Utils.findRequiredView(source, R.id.ary, "method 'onClick'");
    firstDollView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.arz, "method 'onClick'");
    secondDollView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPlayChildFragment target = this.target;
    // target is nulled on the first call, so repeating unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civImg = null;
    target.base = null;
    target.civ1 = null;
    target.civ2 = null;
    target.line = null;
    target.tvTitle1 = null;
    target.tvPrice1 = null;
    target.tvTitle2 = null;
    target.tvPrice2 = null;

    // Detaching each listener releases that listener's hold on the fragment.
    civImgView.setOnClickListener(null);
    civImgView = null;
    firstDollView.setOnClickListener(null);
    firstDollView = null;
    secondDollView.setOnClickListener(null);
    secondDollView = null;
  }
}
