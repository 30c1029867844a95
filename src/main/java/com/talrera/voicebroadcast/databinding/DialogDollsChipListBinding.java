/*
 * Inflates a dialog layout that contains a list and binds seven required child views to final
 * fields. bind checks each id in turn and gives up at the first missing one. The inflate overloads
 * only produce a root view and hand it to bind. Nothing here fills or configures the views; the
 * caller does that through the public fields after a successful bind.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrera.view.CusImageView;
import com.talrera.view.ShapeView;
import com.talrera.wawaji.R;

public final class DialogDollsChipListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeView base;

  @NonNull
  public final CusImageView civImg;

  @NonNull
  public final ImageView close;

  /**
   * Only looked up here: no adapter or layout manager is set by this class, so the caller must
   * attach both before the list can show items.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvChipCount;

  @NonNull
  public final TextView tvDollName;

  /**
   * Private, so instances come only from bind, which guarantees every argument is non-null.
   */
  private DialogDollsChipListBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeView base,
      @NonNull CusImageView civImg, @NonNull ImageView close, @NonNull RecyclerView rvList,
      @NonNull Space space, @NonNull TextView tvChipCount, @NonNull TextView tvDollName) {
    this.rootView = rootView;
    this.base = base;
    this.civImg = civImg;
    this.close = close;
    this.rvList = rvList;
    this.space = space;
    this.tvChipCount = tvChipCount;
    this.tvDollName = tvDollName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDollsChipListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDollsChipListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout attributes be resolved against it even when
    // attachToParent is false and the view is left unattached.
    View root = inflater.inflate(R.layout.eg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDollsChipListBinding bind(@NonNull View rootView) {
    // id always holds the id of the view looked up last, so a missing one can be reported.
    int id;
    // Lookups run in field order, so when several views are missing only the earliest is reported:
    // with both rvList and tvDollName absent, the break happens at R.id.a7w.
    missingId: {
      id = R.id.cz;
      ShapeView base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.h3;
      // The result is typed by its target variable, so a view of another class under this id
      // throws ClassCastException instead of reaching the break.
      CusImageView civImg = ViewBindings.findChildViewById(rootView, id);
      if (civImg == null) {
        break missingId;
      }

      id = R.id.j_;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.a7w;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.a_d;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.afy;
      TextView tvChipCount = ViewBindings.findChildViewById(rootView, id);
      if (tvChipCount == null) {
        break missingId;
      }

      id = R.id.ahe;
      TextView tvDollName = ViewBindings.findChildViewById(rootView, id);
      if (tvDollName == null) {
        break missingId;
      }

      return new DialogDollsChipListBinding((ConstraintLayout) rootView, base, civImg, close, rvList,
          space, tvChipCount, tvDollName);
    }
    // getResourceName turns the int id into its package:type/entry form, which makes the failure
    // readable without looking up the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
