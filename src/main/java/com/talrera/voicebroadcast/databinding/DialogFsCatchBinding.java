/*
 * Binds layout R.layout.ep and exposes its eight children, from plain View up to FrameLayout and
 * ShapeText, as final fields. inflate creates the tree and bind resolves the children. A binding
 * exists only when every child id was found under the root; otherwise bind throws
 * NullPointerException with the resource name of the missing id.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrera.view.ShapeText;
import com.talrera.wawaji.R;

public final class DialogFsCatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView base;

  @NonNull
  public final ImageView close;

  @NonNull
  public final FrameLayout frContent;

  @NonNull
  public final ImageView ivBaojia;

  @NonNull
  public final TextView tvAward;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final ShapeText tvTime;

  /**
   * Declared as plain View, so callers can only use View methods on it without casting.
   */
  @NonNull
  public final View viewBottom;

  private DialogFsCatchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView base,
      @NonNull ImageView close, @NonNull FrameLayout frContent, @NonNull ImageView ivBaojia,
      @NonNull TextView tvAward, @NonNull TextView tvCount, @NonNull ShapeText tvTime,
      @NonNull View viewBottom) {
    this.rootView = rootView;
    this.base = base;
    this.close = close;
    this.frContent = frContent;
    this.ivBaojia = ivBaojia;
    this.tvAward = tvAward;
    this.tvCount = tvCount;
    this.tvTime = tvTime;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFsCatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFsCatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The root is added by hand instead, so
    // bind gets the layout root and not the parent. A true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.ep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFsCatchBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Lookups run in declaration order. The first null breaks to the throw below, with id still
    // set to that lookup's id. For example, a missing R.id.qp stops the search before R.id.af2 is
    // tried.
    missingId: {
      id = R.id.cz;
      ImageView base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.j_;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.nx;
      FrameLayout frContent = ViewBindings.findChildViewById(rootView, id);
      if (frContent == null) {
        break missingId;
      }

      id = R.id.qp;
      ImageView ivBaojia = ViewBindings.findChildViewById(rootView, id);
      if (ivBaojia == null) {
        break missingId;
      }

      id = R.id.af2;
      TextView tvAward = ViewBindings.findChildViewById(rootView, id);
      if (tvAward == null) {
        break missingId;
      }

      id = R.id.agg;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.aob;
      ShapeText tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.as4;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      return new DialogFsCatchBinding((ConstraintLayout) rootView, base, close, frContent, ivBaojia,
          tvAward, tvCount, tvTime, viewBottom);
    }
    // Turns the numeric id into its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
