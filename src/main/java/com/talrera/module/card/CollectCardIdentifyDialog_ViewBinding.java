/*
 * Connects CollectCardIdentifyDialog to its layout. The constructor looks up each bound view by id
 * and checks its type. For the three clickable views it also attaches a DebouncingOnClickListener
 * that forwards to the dialog's onClick. Those three views are kept in fields so unbind can detach
 * their listeners later. unbind nulls every view field on the dialog and its own references, and a
 * second call throws IllegalStateException.
 */
package com.talrera.module.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.talrera.view.ShapeView;
import com.talrera.view.StaggeredGridRecyclerView;
import com.talrera.wawaji.R;
import com.robinhood.ticker.TickerView;

public class CollectCardIdentifyDialog_ViewBinding implements Unbinder {
  private CollectCardIdentifyDialog target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the same holds for the
   * next two fields.
   */
  private View identify10View;

  private View identify100View;

  private View takeView;

  @UiThread
  public CollectCardIdentifyDialog_ViewBinding(final CollectCardIdentifyDialog target,
      View source) {
    this.target = target;

    View view;
    target.viewBg = Utils.findRequiredViewAsType(source, R.id.as2, "field 'viewBg'", ShapeView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.j_, "field 'close'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.aoi, "field 'tvTitle'", TextView.class);
    target.ivChip = Utils.findRequiredViewAsType(source, R.id.ra, "field 'ivChip'", ImageView.class);
    target.sp1 = Utils.findRequiredViewAsType(source, R.id.a9z, "field 'sp1'", Space.class);
    target.tvChip = Utils.findRequiredViewAsType(source, R.id.afx, "field 'tvChip'", TickerView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.ah2, "field 'tvDesc'", TextView.class);
    target.sp2 = Utils.findRequiredViewAsType(source, R.id.a_0, "field 'sp2'", Space.class);
    target.ivIconNo = Utils.findRequiredViewAsType(source, R.id.sx, "field 'ivIconNo'", LottieAnimationView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.a4r, "field 'recyclerView'", StaggeredGridRecyclerView.class);
    // One findRequiredView lookup serves both the field and the click handler, and castView then
    // checks the type. The message names both the field and the method for the error raised when
    // the id is absent.
    view = Utils.findRequiredView(source, R.id.aiz, "field 'tvIdentify10' and method 'onClick'");
    target.tvIdentify10 = Utils.castView(view, R.id.aiz, "field 'tvIdentify10'", TextView.class);
    identify10View = view;
    // The dialog's onClick switches on the view id, so all three buttons can share it. The
    // debouncing listener drops a click that arrives before the previous one has been released on
    // the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.aj0, "field 'tvIdentify100' and method 'onClick'");
    target.tvIdentify100 = Utils.castView(view, R.id.aj0, "field 'tvIdentify100'", TextView.class);
    identify100View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llIdentify = Utils.findRequiredViewAsType(source, R.id.y4, "field 'llIdentify'", LinearLayout.class);
    // The take button follows the same pattern: the lookup is shared by the field and its onClick
    // listener.
    view = Utils.findRequiredView(source, R.id.ao5, "field 'tvTake' and method 'onClick'");
    target.tvTake = Utils.castView(view, R.id.ao5, "field 'tvTake'", TextView.class);
    takeView = view;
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
    CollectCardIdentifyDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewBg = null;
    target.close = null;
    target.tvTitle = null;
    target.ivChip = null;
    target.sp1 = null;
    target.tvChip = null;
    target.tvDesc = null;
    target.sp2 = null;
    target.ivIconNo = null;
    target.recyclerView = null;
    target.tvIdentify10 = null;
    target.tvIdentify100 = null;
    target.llIdentify = null;
    target.tvTake = null;

    // Setting each listener to null drops its reference to the dialog, so these views no longer
    // keep the dialog reachable.
    identify10View.setOnClickListener(null);
    identify10View = null;
    identify100View.setOnClickListener(null);
    identify100View = null;
    takeView.setOnClickListener(null);
    takeView = null;
  }
}
