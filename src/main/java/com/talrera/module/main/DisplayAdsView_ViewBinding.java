/*
 * Binds DisplayAdsView's pager and dot container from the inflated layout and routes debounced
 * taps on R.id.j_ to onViewClick. unbind undoes both the field assignments and the click listener.
 */
package com.talrera.module.main;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;

public class DisplayAdsView_ViewBinding implements Unbinder {
  private DisplayAdsView target;

  /**
   * Kept so that unbind can remove the click listener set here.
   */
  private View toggleView;

  @UiThread
  public DisplayAdsView_ViewBinding(DisplayAdsView target) {
    // Uses the view itself as the root for lookups.
    this(target, target);
  }

  @UiThread
  public DisplayAdsView_ViewBinding(final DisplayAdsView target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is absent or the view has another type, so a layout
    // mismatch fails at bind time.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.cu, "field 'viewPager'", ViewPager.class);
    target.llGuideGroup = Utils.findRequiredViewAsType(source, R.id.y2, "field 'llGuideGroup'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.j_, "method 'onViewClick'");
    toggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DisplayAdsView target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.llGuideGroup = null;

    toggleView.setOnClickListener(null);
    toggleView = null;
  }
}
