/*
 * Binds the layout R.layout.fq to typed references for ten required child views, among them a
 * CusImageView, several text views and a ShapeView. Either inflate overload inflates the layout
 * and passes the root to bind. bind resolves each child in a fixed order and returns a binding
 * with every field non-null, or throws, naming the first child that is missing. The fields are set
 * once in the private constructor.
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
import com.talrera.view.ShapeView;
import com.talrera.wawaji.R;

public final class DialogPostageChargeSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CusImageView civImg;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvGoCatch;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToNew;

  @NonNull
  public final ShapeView view1;

  private DialogPostageChargeSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusImageView civImg, @NonNull ImageView close, @NonNull ImageView ivBg,
      @NonNull TextView tvGoCatch, @NonNull TextView tvName, @NonNull TextView tvPrice,
      @NonNull TextView tvTip, @NonNull TextView tvTitle, @NonNull TextView tvToNew,
      @NonNull ShapeView view1) {
    this.rootView = rootView;
    this.civImg = civImg;
    this.close = close;
    this.ivBg = ivBg;
    this.tvGoCatch = tvGoCatch;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvToNew = tvToNew;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPostageChargeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPostageChargeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that the returned view is the layout root, not the parent;
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.fq, parent, false);
    // When this is true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPostageChargeSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.h3;
      // The view under R.id.h3 must be a CusImageView or a subclass, or the typed assignment
      // throws ClassCastException.
      CusImageView civImg = ViewBindings.findChildViewById(rootView, id);
      if (civImg == null) {
        break missingId;
      }

      id = R.id.j_;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.qt;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.aik;
      TextView tvGoCatch = ViewBindings.findChildViewById(rootView, id);
      if (tvGoCatch == null) {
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

      id = R.id.aog;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.aoi;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.aoo;
      TextView tvToNew = ViewBindings.findChildViewById(rootView, id);
      if (tvToNew == null) {
        break missingId;
      }

      // Here R.id.ary is typed as ShapeView, so the view found in this layout must be a ShapeView
      // or a subclass, not just any View.
      id = R.id.ary;
      ShapeView view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new DialogPostageChargeSuccessBinding((ConstraintLayout) rootView, civImg, close,
          ivBg, tvGoCatch, tvName, tvPrice, tvTip, tvTitle, tvToNew, view1);
    }
    // Example: if every lookup up to tvTitle succeeds and tvToNew fails, id holds R.id.aoo here,
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
