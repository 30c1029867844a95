/*
 * Binds CollectCardActivity's views by id and sends clicks on six views to its onClick; unbind
 * reverses all of it. Each lookup is required, so a missing id or a view of the wrong type throws
 * during binding. The two page arrows get both a field and a click listener, the three views with
 * only a click get a listener alone, and vp, vBottom, tvChip and ivReceive get a field alone.
 */
package com.talrera.module.card;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.view.TransImageview;
import com.talrera.wawaji.R;
import com.robinhood.ticker.TickerView;

public class CollectCardActivity_ViewBinding implements Unbinder {
  private CollectCardActivity target;

  /**
   * These six fields hold the clickable views only so that unbind can remove their listeners.
   */
  private View pageRightView;

  private View pageLeftView;

  private View identifyView;

  private View albumView;

  private View taskView;

  private View descView;

  @UiThread
  public CollectCardActivity_ViewBinding(CollectCardActivity target) {
    // The window's decor view is the root in which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectCardActivity_ViewBinding(final CollectCardActivity target, View source) {
    this.target = target;

    View view;
    target.vp = Utils.findRequiredViewAsType(source, R.id.ask, "field 'vp'", ViewPager2.class);
    target.vBottom = Utils.findRequiredViewAsType(source, R.id.aqi, "field 'vBottom'", TransImageview.class);
    target.tvChip = Utils.findRequiredViewAsType(source, R.id.afx, "field 'tvChip'", TickerView.class);
    view = Utils.findRequiredView(source, R.id.u3, "field 'ivPageRight' and method 'onClick'");
    target.ivPageRight = Utils.castView(view, R.id.u3, "field 'ivPageRight'", ImageView.class);
    pageRightView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // finished being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.u2, "field 'ivPageLeft' and method 'onClick'");
    target.ivPageLeft = Utils.castView(view, R.id.u2, "field 'ivPageLeft'", ImageView.class);
    pageLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivReceive = Utils.findRequiredViewAsType(source, R.id.ut, "field 'ivReceive'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sz, "method 'onClick'");
    identifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.r7, "method 'onClick'");
    albumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ra, "method 'onClick'");
    taskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vn, "method 'onClick'");
    descView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectCardActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.vBottom = null;
    target.tvChip = null;
    target.ivPageRight = null;
    target.ivPageLeft = null;
    target.ivReceive = null;

    // Removing each listener drops the anonymous class's reference to the activity.
    pageRightView.setOnClickListener(null);
    pageRightView = null;
    pageLeftView.setOnClickListener(null);
    pageLeftView = null;
    identifyView.setOnClickListener(null);
    identifyView = null;
    albumView.setOnClickListener(null);
    albumView = null;
    taskView.setOnClickListener(null);
    taskView = null;
    descView.setOnClickListener(null);
    descView = null;
  }
}
