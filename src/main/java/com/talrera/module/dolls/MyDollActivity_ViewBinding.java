/*
 * Binds MyDollActivity's toolbar, indicator, pager and its record and share icons from a root
 * view, which defaults to the window's decor view. Clicks on the two icons are sent to onClick.
 * unbind clears the fields and listeners, and a second call throws.
 */
package com.talrera.module.dolls;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.view.AutoToolbar;
import com.talrera.wawaji.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyDollActivity_ViewBinding implements Unbinder {
  private MyDollActivity target;

  private View ivShareView;

  private View ivRecordView;

  @UiThread
  public MyDollActivity_ViewBinding(MyDollActivity target) {
    // The decor view is the window's root, so any view in the activity's layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDollActivity_ViewBinding(final MyDollActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.uy, "field 'ivRecord' and method 'onClick'");
    target.ivRecord = Utils.castView(view, R.id.uy, "field 'ivRecord'", ImageView.class);
    ivRecordView = view;
    // Debounced, so a rapid double tap on an icon reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vj, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.vj, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.adc, "field 'toolbar'", AutoToolbar.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.pm, "field 'indicator'", MagicIndicator.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.ask, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDollActivity target = this.target;
    // target is nulled on the first call, so any later unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRecord = null;
    target.ivShare = null;
    target.toolbar = null;
    target.indicator = null;
    target.vp = null;

    // Detaching the listeners removes their reference to the activity.
    ivRecordView.setOnClickListener(null);
    ivRecordView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
