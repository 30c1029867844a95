/*
 * Turns the layout R.layout.kn into one object with typed fields for its root and four child
 * views. Both inflate overloads create the view tree and then call bind, and callers that already
 * have the inflated root can call bind directly. bind looks up each child by id, stops at the
 * first one it cannot find and throws, and otherwise passes every view to the private constructor.
 * The root is also stored as clWelfare, so getRoot and clWelfare return the same ConstraintLayout.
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

import com.talrera.view.ShapeText;
import com.talrera.wawaji.R;

public final class LayoutBottomWelfareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root and passes it for both.
   */
  @NonNull
  public final ConstraintLayout clWelfare;

  @NonNull
  public final ImageView ivWelfare;

  @NonNull
  public final View ivWelfareBg;

  @NonNull
  public final ShapeText stWelfare;

  @NonNull
  public final TextView tvWelfare;

  private LayoutBottomWelfareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clWelfare, @NonNull ImageView ivWelfare,
      @NonNull View ivWelfareBg, @NonNull ShapeText stWelfare, @NonNull TextView tvWelfare) {
    this.rootView = rootView;
    this.clWelfare = clWelfare;
    this.ivWelfare = ivWelfare;
    this.ivWelfareBg = ivWelfareBg;
    this.stWelfare = stWelfare;
    this.tvWelfare = tvWelfare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root; with true the inflater would
    // return the parent, which bind would cast wrongly. If attachToParent is true, parent must not
    // be null.
    View root = inflater.inflate(R.layout.kn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomWelfareBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    missingId: {
      // Throws ClassCastException before any lookup if the root is not a ConstraintLayout.
      ConstraintLayout clWelfare = (ConstraintLayout) rootView;

      id = R.id.wb;
      ImageView ivWelfare = ViewBindings.findChildViewById(rootView, id);
      if (ivWelfare == null) {
        break missingId;
      }

      id = R.id.wc;
      View ivWelfareBg = ViewBindings.findChildViewById(rootView, id);
      if (ivWelfareBg == null) {
        break missingId;
      }

      id = R.id.aal;
      ShapeText stWelfare = ViewBindings.findChildViewById(rootView, id);
      if (stWelfare == null) {
        break missingId;
      }

      id = R.id.aph;
      TextView tvWelfare = ViewBindings.findChildViewById(rootView, id);
      if (tvWelfare == null) {
        break missingId;
      }

      return new LayoutBottomWelfareBinding((ConstraintLayout) rootView, clWelfare, ivWelfare,
          ivWelfareBg, stWelfare, tvWelfare);
    }
    // Reached only through a break, so id still holds the lookup that failed. For example, if
    // R.id.wc is not found, the message names that id in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
