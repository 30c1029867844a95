/*
 * Binds WaWaLiveRoomActivity's ViewPager2 with id arx from the decor view, or from a given source
 * view, into its viewPager field. unbind nulls the field and the activity reference, so a second
 * unbind throws IllegalStateException.
 */
package com.talrera.module.wawajiLive;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;

public class WaWaLiveRoomActivity_ViewBinding implements Unbinder {
  private WaWaLiveRoomActivity activity;

  @UiThread
  public WaWaLiveRoomActivity_ViewBinding(WaWaLiveRoomActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public WaWaLiveRoomActivity_ViewBinding(WaWaLiveRoomActivity activity, View source) {
    this.activity = activity;

    // findRequiredViewAsType throws if no view with this id exists or if it is not a ViewPager2.
    activity.viewPager = Utils.findRequiredViewAsType(source, R.id.arx, "field 'viewPager'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaWaLiveRoomActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.viewPager = null;
  }
}
