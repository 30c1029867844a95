/*
 * Inflates a detail dialog layout and binds twelve required child views, including two
 * CusImageView fields, a RecyclerView and three Space views. The two inflate overloads create the
 * root and pass it to bind. bind checks every id in a fixed order and returns a fully populated
 * binding or throws. No views are configured here: list adapters, images and texts are all set by
 * the caller through the public fields.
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

public final class DialogFanpaiDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeView base;

  /**
   * civDoll and ivBk share the CusImageView class, so their ids are checked against that type,
   * while close and ivCloseBg need only be ImageView.
   */
  @NonNull
  public final CusImageView civDoll;

  @NonNull
  public final ImageView close;

  @NonNull
  public final CusImageView ivBk;

  @NonNull
  public final ImageView ivCloseBg;

  @NonNull
  public final ShapeView ivHead;

  /**
   * No adapter or layout manager is attached here, so the list stays empty until the caller sets
   * both.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final Space space;

  @NonNull
  public final Space space2;

  @NonNull
  public final Space spaceHead;

  @NonNull
  public final TextView tvDollName;

  /**
   * tvPoint is looked up last, so a missing one is reported only when all eleven earlier views
   * exist.
   */
  @NonNull
  public final TextView tvPoint;

  private DialogFanpaiDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeView base,
      @NonNull CusImageView civDoll, @NonNull ImageView close, @NonNull CusImageView ivBk,
      @NonNull ImageView ivCloseBg, @NonNull ShapeView ivHead, @NonNull RecyclerView rvList,
      @NonNull Space space, @NonNull Space space2, @NonNull Space spaceHead,
      @NonNull TextView tvDollName, @NonNull TextView tvPoint) {
    this.rootView = rootView;
    this.base = base;
    this.civDoll = civDoll;
    this.close = close;
    this.ivBk = ivBk;
    this.ivCloseBg = ivCloseBg;
    this.ivHead = ivHead;
    this.rvList = rvList;
    this.space = space;
    this.space2 = space2;
    this.spaceHead = spaceHead;
    this.tvDollName = tvDollName;
    this.tvPoint = tvPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFanpaiDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFanpaiDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for LayoutParams only. When attachToParent is true it must be non-null,
    // since addView below is called on it.
    View root = inflater.inflate(R.layout.el, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFanpaiDetailBinding bind(@NonNull View rootView) {
    // id always holds the id of the view looked up last, so a missing one can be reported.
    int id;
    // The lookup order decides which id is named when more than one view is absent. For example,
    // with both R.id.h2 and R.id.ahe missing, the break happens at R.id.h2 and the message names
    // it.
    missingId: {
      id = R.id.cz;
      ShapeView base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.h2;
      CusImageView civDoll = ViewBindings.findChildViewById(rootView, id);
      if (civDoll == null) {
        break missingId;
      }

      id = R.id.j_;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.qw;
      CusImageView ivBk = ViewBindings.findChildViewById(rootView, id);
      if (ivBk == null) {
        break missingId;
      }

      id = R.id.rf;
      ImageView ivCloseBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseBg == null) {
        break missingId;
      }

      id = R.id.sm;
      ShapeView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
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

      id = R.id.a_e;
      Space space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.a_i;
      Space spaceHead = ViewBindings.findChildViewById(rootView, id);
      if (spaceHead == null) {
        break missingId;
      }

      id = R.id.ahe;
      TextView tvDollName = ViewBindings.findChildViewById(rootView, id);
      if (tvDollName == null) {
        break missingId;
      }

      id = R.id.tv_point;
      // Each lookup is typed by its target variable, so a view of the wrong class under this id
      // throws ClassCastException rather than breaking to the missing-id path.
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      // The cast throws if the root is not a ConstraintLayout, even after every child lookup has
      // passed.
      return new DialogFanpaiDetailBinding((ConstraintLayout) rootView, base, civDoll, close, ivBk,
          ivCloseBg, ivHead, rvList, space, space2, spaceHead, tvDollName, tvPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
