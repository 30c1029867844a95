/*
 * Holds typed references to the ConstraintLayout root of one inflated layout and to nine views
 * inside it. Each inflate overload builds the view tree and passes it to bind. bind also accepts a
 * tree the caller already has. bind resolves every child by ID in a fixed order and throws on the
 * first missing one, so callers get either a fully populated object or an exception, never a
 * partly filled one.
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

/**
 * The constructor is private, so bind is the only way to get an instance.
 */
public final class DialogRoomRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view found under this ID must be assignable to CusImageView. Otherwise the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final CusImageView civImg;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ShapeView view1;

  /**
   * bind passes only views it has already found, so none of these arguments is null.
   */
  private DialogRoomRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusImageView civImg, @NonNull ImageView close, @NonNull ImageView ivBg,
      @NonNull TextView tvGo, @NonNull TextView tvName, @NonNull TextView tvPrice,
      @NonNull TextView tvTip, @NonNull TextView tvTitle, @NonNull ShapeView view1) {
    this.rootView = rootView;
    this.civImg = civImg;
    this.close = close;
    this.ivBg = ivBg;
    this.tvGo = tvGo;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater cannot create layout params, so the root's layout_ attributes
    // from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's root rather than the parent. Any
    // attaching happens on the next lines.
    View root = inflater.inflate(R.layout.g2, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomRecommendBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its ID for the error message.
    int id;
    // Every lookup writes its ID to id first, and a null result breaks to the throw below. For
    // example, with nine lookups, a failure at the sixth leaves id at R.id.alt, and the message
    // names that view.
    missingId: {
      id = R.id.h3;
      // findChildViewById walks rootView's children and searches each subtree. It returns null
      // when rootView is not a ViewGroup, so this first lookup fails in that case.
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

      id = R.id.aij;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.ako;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The same ID constant names tvPrice in another binding here. The search is limited to this
      // tree, so sharing IDs between layouts causes no conflict.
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

      id = R.id.ary;
      // The type is inferred from the variable, so a view of another class under this ID throws
      // ClassCastException instead of breaking.
      ShapeView view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new DialogRoomRecommendBinding((ConstraintLayout) rootView, civImg, close, ivBg, tvGo,
          tvName, tvPrice, tvTip, tvTitle, view1);
    }
    // getResourceName gives the package:type/entry form of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
