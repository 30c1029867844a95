/*
 * Binds layout R.layout.f3, the largest of these bindings, with eleven children: a plain View,
 * three ImageViews, a CusImageView and six TextViews. They all sit under a ConstraintLayout root.
 * The inflate overloads create the tree and call bind. bind resolves each child by id in
 * declaration order and returns a binding only if all eleven are present. Because every field is
 * final and set once in the private constructor, the views a caller gets stay the same for the
 * life of the binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrera.view.CusImageView;
import com.talrera.wawaji.R;

public final class DialogLiveRoomPromptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so it offers only View methods unless the caller casts it.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView ivCheck;

  /**
   * A CusImageView rather than a plain ImageView, so its own methods are available without a cast.
   */
  @NonNull
  public final CusImageView ivImage;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  private DialogLiveRoomPromptBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull ImageView close, @NonNull ImageView ivCheck, @NonNull CusImageView ivImage,
      @NonNull ImageView ivLine, @NonNull TextView tvLink, @NonNull TextView tvName,
      @NonNull TextView tvPrice, @NonNull TextView tvStart, @NonNull TextView tvTips,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bg = bg;
    this.close = close;
    this.ivCheck = ivCheck;
    this.ivImage = ivImage;
    this.ivLine = ivLine;
    this.tvLink = tvLink;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvStart = tvStart;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveRoomPromptBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveRoomPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root. That keeps root the layout's own root for bind, while the
    // parent still shapes its layout params. When attachToParent is true, parent must be non-null
    // or addView fails.
    View root = inflater.inflate(R.layout.f3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveRoomPromptBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Every step sets id first, so on a break id names the failed lookup. For example, if the
    // first seven ids resolve but R.id.alt does not, the message names alt and R.id.anr, R.id.aoh
    // and R.id.aoi are never searched.
    missingId: {
      id = R.id.da;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.j_;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.r_;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.t0;
      CusImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tj;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.ajx;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.ako;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.alt;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.anr;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.aoh;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.aoi;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The cast throws ClassCastException if the
      // root is some other view type.
      return new DialogLiveRoomPromptBinding((ConstraintLayout) rootView, bg, close, ivCheck,
          ivImage, ivLine, tvLink, tvName, tvPrice, tvStart, tvTips, tvTitle);
    }
    // The numeric id is turned into its package:type/entry resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
