/*
 * Looks up the activity's pager by id, assigns it to the activity's vp field and clears that field
 * again on unbind; the one-argument constructor uses the window's decor view as the search root.
 */
package com.talrera.module.card;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;

public class CardAlbumActivity_ViewBinding implements Unbinder {
  private CardAlbumActivity target;

  @UiThread
  public CardAlbumActivity_ViewBinding(CardAlbumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardAlbumActivity_ViewBinding(CardAlbumActivity target, View source) {
    this.target = target;

    target.vp = Utils.findRequiredViewAsType(source, R.id.ask, "field 'vp'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardAlbumActivity target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
  }
}
