/*
 * Turns the layout R.layout.kq into one object with typed fields for its root and four child
 * views. Both inflate overloads end in bind, which finds each child by id in field order and
 * passes the root and children to the private constructor. If any lookup fails, no binding is
 * built and a NullPointerException names the missing id. All fields are final and set once, so an
 * instance keeps the views it found when it was built.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrera.view.CusImageView;
import com.talrera.wawaji.R;

public final class ListAfterSaleDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CusImageView ivDoll;

  @NonNull
  public final TextView tvAfterSale;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDoll;

  private ListAfterSaleDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusImageView ivDoll, @NonNull TextView tvAfterSale, @NonNull TextView tvCount,
      @NonNull TextView tvDoll) {
    this.rootView = rootView;
    this.ivDoll = ivDoll;
    this.tvAfterSale = tvAfterSale;
    this.tvCount = tvCount;
    this.tvDoll = tvDoll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListAfterSaleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListAfterSaleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the layout's root, not the parent, so bind always gets the
    // view it expects.
    View root = inflater.inflate(R.layout.kq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListAfterSaleDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    missingId: {
      // The first null ends the block, so ids after a missing one are never searched.
      id = R.id.rw;
      // The result is cast to the declared type on assignment, so a view that has this id but
      // another class throws ClassCastException here.
      CusImageView ivDoll = ViewBindings.findChildViewById(rootView, id);
      if (ivDoll == null) {
        break missingId;
      }

      id = R.id.aeh;
      TextView tvAfterSale = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterSale == null) {
        break missingId;
      }

      id = R.id.agg;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.ah_;
      TextView tvDoll = ViewBindings.findChildViewById(rootView, id);
      if (tvDoll == null) {
        break missingId;
      }

      // The root is cast only after all four children have been found, so a wrong root type is
      // reported only for a layout that has every id.
      return new ListAfterSaleDialogBinding((ConstraintLayout) rootView, ivDoll, tvAfterSale,
          tvCount, tvDoll);
    }
    // id holds the id whose lookup broke out of the block; getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
