/*
 * Binds the item_dialog_collect_card_task layout to typed fields for its nested ConstraintLayout,
 * chip image, spacer, four text views and a line view. inflate creates the tree from the layout
 * and passes it to bind, which resolves each child by ID in a fixed order and either returns one
 * immutable holder or throws, naming the first ID it could not find. getRoot gives back the outer
 * ConstraintLayout, which is the view to add to a parent.
 */
package com.zalnelin.quzhua.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnelin.quzhua.R;


public final class ItemDialogCollectCardTaskBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCustom;

  @NonNull
  public final ImageView ivChip;

  /**
   * A Space draws nothing; it is held only so callers can read or change its size or visibility.
   */
  @NonNull
  public final Space sp1;

  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView tvChip;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvProgress;

  /**
   * Typed as plain View, so bind accepts whatever view class the layout puts under v_line.
   */
  @NonNull
  public final View vLine;

  public ItemDialogCollectCardTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCustom, @NonNull ImageView ivChip, @NonNull Space sp1,
      @NonNull TextView tvButton, @NonNull TextView tvChip, @NonNull TextView tvDesc,
      @NonNull TextView tvProgress, @NonNull View vLine) {
    this.rootView = rootView;
    this.clCustom = clCustom;
    this.ivChip = ivChip;
    this.sp1 = sp1;
    this.tvButton = tvButton;
    this.tvChip = tvChip;
    this.tvDesc = tvDesc;
    this.tvProgress = tvProgress;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogCollectCardTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogCollectCardTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent only provides layout params, and
    // attachToParent true with a null parent fails on the addView below.
    View root = inflater.inflate(R.layout.item_dialog_collect_card_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogCollectCardTaskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order written; id always holds the ID being tried, so breaking out leaves
    // the name of the first missing view for the error below.
    missingId: {
      id = R.id.cl_custom;
      // findChildViewById checks the children of rootView and their descendants, not rootView
      // itself, so views nested inside clCustom can still be found by their own IDs.
      ConstraintLayout clCustom = ViewBindings.findChildViewById(rootView, id);
      if (clCustom == null) {
        break missingId;
      }

      id = R.id.iv_chip;
      ImageView ivChip = ViewBindings.findChildViewById(rootView, id);
      if (ivChip == null) {
        break missingId;
      }

      id = R.id.sp_1;
      Space sp1 = ViewBindings.findChildViewById(rootView, id);
      if (sp1 == null) {
        break missingId;
      }

      id = R.id.tv_button;
      TextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.tv_chip;
      TextView tvChip = ViewBindings.findChildViewById(rootView, id);
      if (tvChip == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // rootView is cast unchecked; a top view that is not a ConstraintLayout throws
      // ClassCastException instead of returning a binding.
      return new ItemDialogCollectCardTaskBinding((ConstraintLayout) rootView, clCustom, ivChip,
          sp1, tvButton, tvChip, tvDesc, tvProgress, vLine);
    }
    // getResourceName gives the full "package:id/name" form, so the message names the missing
    // view, e.g. tv_progress, rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
