/*
 * Connects TaskActivity's annotated fields to views in its layout and routes the statement icon's
 * clicks to onViewClicked. unbind later clears all of them again. Each lookup fails at once with a
 * message naming the field if the view is missing or has the wrong type.
 */
package com.talrera.module.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.view.AutoToolbar;
import com.talrera.view.HomeAppbar;
import com.talrera.wawaji.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TaskActivity_ViewBinding implements Unbinder {
  private TaskActivity target;

  /**
   * Keeps the statement view so unbind can remove its click listener after the target's fields
   * have been set to null.
   */
  private View statementView;

  @UiThread
  public TaskActivity_ViewBinding(TaskActivity target) {
    // For an activity, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskActivity_ViewBinding(final TaskActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.adc, "field 'toolbar'", AutoToolbar.class);
    target.vTop = Utils.findRequiredView(source, R.id.ari, "field 'vTop'");
    target.clHead = Utils.findRequiredViewAsType(source, R.id.hy, "field 'clHead'", ConstraintLayout.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.pm, "field 'indicator'", MagicIndicator.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.cc, "field 'appBarLayout'", HomeAppbar.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.ask, "field 'vp'", ViewPager.class);
    target.vContent = Utils.findRequiredViewAsType(source, R.id.aqq, "field 'vContent'", CoordinatorLayout.class);
    target.cl1 = Utils.findRequiredViewAsType(source, R.id.h7, "field 'cl1'", ConstraintLayout.class);
    target.vTop2Bg = Utils.findRequiredView(source, R.id.ark, "field 'vTop2Bg'");
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.akq, "field 'tvName2'", TextView.class);
    target.viewPbBg = Utils.findRequiredView(source, R.id.as_, "field 'viewPbBg'");
    target.tvSuccess = Utils.findRequiredViewAsType(source, R.id.anz, "field 'tvSuccess'", TextView.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.a3a, "field 'progress_bar'", ProgressBar.class);
    target.ivGiftBox = Utils.findRequiredViewAsType(source, R.id.sg, "field 'ivGiftBox'", ImageView.class);
    target.cl2 = Utils.findRequiredViewAsType(source, R.id.h8, "field 'cl2'", ConstraintLayout.class);
    // One lookup serves both the ivStatement field and the click handler, which is why the error
    // text names both.
    view = Utils.findRequiredView(source, R.id.vn, "field 'ivStatement' and method 'onViewClicked'");
    target.ivStatement = Utils.castView(view, R.id.vn, "field 'ivStatement'", ImageView.class);
    statementView = view;
    // DebouncingOnClickListener drops clicks that follow too closely on one another before passing
    // the view on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.vTop0Bg = Utils.findRequiredView(source, R.id.arj, "field 'vTop0Bg'");
    target.cl0 = Utils.findRequiredViewAsType(source, R.id.h6, "field 'cl0'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null stops the bound views from being held by the activity after
    // unbinding.
    target.toolbar = null;
    target.vTop = null;
    target.clHead = null;
    target.indicator = null;
    target.appBarLayout = null;
    target.vp = null;
    target.vContent = null;
    target.cl1 = null;
    target.vTop2Bg = null;
    target.tvName2 = null;
    target.viewPbBg = null;
    target.tvSuccess = null;
    target.progress_bar = null;
    target.ivGiftBox = null;
    target.cl2 = null;
    target.ivStatement = null;
    target.vTop0Bg = null;
    target.cl0 = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    statementView.setOnClickListener(null);
    statementView = null;
  }
}
