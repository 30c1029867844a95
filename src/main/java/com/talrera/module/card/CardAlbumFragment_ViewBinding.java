/*
 * Wires every view field of CardAlbumFragment to the view with the matching id inside the given
 * root, casting the fields that need a specific type, and sets all eleven fields back to null on
 * unbind. Unlike the activity binding, it has only the two-argument constructor, so the caller
 * must pass the fragment's inflated root view.
 */
package com.talrera.module.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrera.view.MyRecyclerView;
import com.talrera.wawaji.R;

public class CardAlbumFragment_ViewBinding implements Unbinder {
  private CardAlbumFragment target;

  @UiThread
  public CardAlbumFragment_ViewBinding(CardAlbumFragment target, View source) {
    this.target = target;

    // Each required lookup throws if its id is missing from the root, so the fragment's layout
    // must contain all eleven ids.
    target.view1 = Utils.findRequiredView(source, R.id.ary, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.arz, "field 'view2'");
    target.view3 = Utils.findRequiredView(source, R.id.as0, "field 'view3'");
    target.viewBottom = Utils.findRequiredView(source, R.id.as4, "field 'viewBottom'");
    target.view4 = Utils.findRequiredView(source, R.id.as1, "field 'view4'");
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.sv, "field 'ivIcon'", ImageView.class);
    target.ivIconTop = Utils.findRequiredViewAsType(source, R.id.sy, "field 'ivIconTop'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.aoi, "field 'tvTitle'", TextView.class);
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.afj, "field 'tvCardName'", TextView.class);
    target.tvCardTime = Utils.findRequiredViewAsType(source, R.id.afk, "field 'tvCardTime'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.a4r, "field 'recyclerView'", MyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardAlbumFragment target = this.target;
    // Calling unbind twice throws, because the first call nulls target before it clears the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view1 = null;
    target.view2 = null;
    target.view3 = null;
    target.viewBottom = null;
    target.view4 = null;
    target.ivIcon = null;
    target.ivIconTop = null;
    target.tvTitle = null;
    target.tvCardName = null;
    target.tvCardTime = null;
    target.recyclerView = null;
  }
}
