/*
 * Gives typed access to seven views of one layout: a RecyclerView, two androidx.legacy Space
 * views, two ShapeText views and two TextViews. Callers get it through inflate, or through bind on
 * an existing tree. bind checks that every view exists before constructing, so no field ever holds
 * null, and getRoot returns the ConstraintLayout root.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrera.view.ShapeText;
import com.talrera.wawaji.R;

public final class DialogChangeDollsNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the RecyclerView reference is stored; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvList;

  /**
   * Space here is androidx.legacy.widget.Space, so the layout must declare that class for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final ShapeText stLeft;

  @NonNull
  public final ShapeText stRight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleTips;

  private DialogChangeDollsNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvList, @NonNull Space space, @NonNull Space spaceTop,
      @NonNull ShapeText stLeft, @NonNull ShapeText stRight, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleTips) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.space = space;
    this.spaceTop = spaceTop;
    this.stLeft = stLeft;
    this.stRight = stRight;
    this.tvTitle = tvTitle;
    this.tvTitleTips = tvTitleTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeDollsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeDollsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Even when attaching, inflation keeps attachToRoot false and adds the view afterwards, so
    // bind is always handed the layout's own root.
    View root = inflater.inflate(R.layout.e3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeDollsNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Seven lookups run in field order. The first null leaves its id in id and jumps straight to
    // the throw below, so no partly built binding exists.
    missingId: {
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

      id = R.id.a_r;
      Space spaceTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop == null) {
        break missingId;
      }

      id = R.id.aaa;
      ShapeText stLeft = ViewBindings.findChildViewById(rootView, id);
      if (stLeft == null) {
        break missingId;
      }

      id = R.id.aad;
      ShapeText stRight = ViewBindings.findChildViewById(rootView, id);
      if (stRight == null) {
        break missingId;
      }

      // Same aoi id as tvTitle in DialogBuyVipPayBinding; the match only matters within this
      // rootView.
      id = R.id.aoi;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.aom;
      TextView tvTitleTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTips == null) {
        break missingId;
      }

      return new DialogChangeDollsNewBinding((ConstraintLayout) rootView, rvList, space, spaceTop,
          stLeft, stRight, tvTitle, tvTitleTips);
    }
    // Example: if spaceTop is absent, rvList and space pass and id stays at R.id.a_r. The message
    // is then the fixed prefix followed by that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
