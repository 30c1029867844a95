/*
 * Looks up nine views under a root view and stores them in a HomeActivity's fields; the
 * one-argument constructor takes that root from the window's decor view. No listeners are
 * attached, so unbind only has to null the fields, and it clears target first so a second call
 * throws. Lookups run in order, so a missing id stops the constructor with the earlier fields
 * already set.
 */
package com.talrera.module.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;
import com.talrera.view.FragmentTabHost;
import com.talrera.view.WelfareView;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // The decor view spans the whole window, so every id in the activity's content view can be
    // found once that view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // Every id must exist under source or this throws.
    target.contentPanel = Utils.findRequiredViewAsType(source, R.id.contentPanel, "field 'contentPanel'", FrameLayout.class);
    // The fully qualified R here is the same class as the imported R used for contentPanel.
    target.tabhost = Utils.findRequiredViewAsType(source, com.talrera.wawaji.R.id.abn, "field 'tabhost'", FragmentTabHost.class);
    target.ivXinshou = Utils.findRequiredViewAsType(source, com.talrera.wawaji.R.id.wh, "field 'ivXinshou'", ImageView.class);
    // Besides finding the view, this checks that it is a WelfareView and throws
    // IllegalStateException naming the field if it is not.
    target.welfareview = Utils.findRequiredViewAsType(source, com.talrera.wawaji.R.id.ass, "field 'welfareview'", WelfareView.class);
    target.rl_root = Utils.findRequiredViewAsType(source, com.talrera.wawaji.R.id.a6o, "field 'rl_root'", ConstraintLayout.class);
    target.consDailyRechargeFloat = Utils.findRequiredViewAsType(source, com.talrera.wawaji.R.id.jm, "field 'consDailyRechargeFloat'", ConstraintLayout.class);
    target.tv_bi = Utils.findRequiredViewAsType(source, com.talrera.wawaji.R.id.af8, "field 'tv_bi'", TextView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, com.talrera.wawaji.R.id.qt, "field 'ivBg'", ImageView.class);
    target.tvNotRechargeTime = Utils.findRequiredViewAsType(source, com.talrera.wawaji.R.id.akz, "field 'tvNotRechargeTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // Nulling target before the fields means any repeat call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentPanel = null;
    target.tabhost = null;
    target.ivXinshou = null;
    target.welfareview = null;
    target.rl_root = null;
    target.consDailyRechargeFloat = null;
    target.tv_bi = null;
    target.ivBg = null;
    target.tvNotRechargeTime = null;
  }
}
