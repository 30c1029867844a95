/*
 * Links the dialog's view fields to views found by id in its inflated layout, and clears those
 * links again on unbind.
 */
package com.talrera.module.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrera.view.ShapeView;
import com.talrera.wawaji.R;
import com.robinhood.ticker.TickerView;

public class CollectCardTaskDialog_ViewBinding implements Unbinder {
  private CollectCardTaskDialog target;

  /**
   * Looks up each field's view in source. A missing view, or one of the wrong type, raises an
   * exception naming the field, so the layout and the fields must stay in step. line1 and line2
   * are plain Views and need no type check.
   */
  @UiThread
  public CollectCardTaskDialog_ViewBinding(CollectCardTaskDialog target, View source) {
    this.target = target;

    target.viewBg = Utils.findRequiredViewAsType(source, R.id.as2, "field 'viewBg'", ShapeView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.j_, "field 'close'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.aoi, "field 'tvTitle'", TextView.class);
    target.ivChip = Utils.findRequiredViewAsType(source, R.id.ra, "field 'ivChip'", ImageView.class);
    target.sp1 = Utils.findRequiredViewAsType(source, R.id.a9z, "field 'sp1'", Space.class);
    target.tvChip = Utils.findRequiredViewAsType(source, R.id.afx, "field 'tvChip'", TickerView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.ae2, "field 'tv1'", TextView.class);
    target.line1 = Utils.findRequiredView(source, R.id.xl, "field 'line1'");
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.ah2, "field 'tvDesc'", TextView.class);
    target.line2 = Utils.findRequiredView(source, R.id.xm, "field 'line2'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.a4r, "field 'recyclerView'", RecyclerView.class);
  }

  /**
   * Can run only once: it throws if the bindings were already cleared. It then drops the dialog
   * reference and nulls every view field, so the dialog holds no views after its layout is gone.
   */
  @Override
  @CallSuper
  public void unbind() {
    CollectCardTaskDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewBg = null;
    target.close = null;
    target.tvTitle = null;
    target.ivChip = null;
    target.sp1 = null;
    target.tvChip = null;
    target.tv1 = null;
    target.line1 = null;
    target.tvDesc = null;
    target.line2 = null;
    target.recyclerView = null;
  }
}
