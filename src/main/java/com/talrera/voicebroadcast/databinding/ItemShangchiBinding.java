/*
 * Gives typed access to eight children of a ConstraintLayout-rooted layout: three CusImageViews,
 * three ShapeTexts, a ComposeTextView and a TextView. It uses the same ids and view types as
 * ItemShangchi2Binding, loading a different layout resource, so code can fill either binding the
 * same way but cannot pass one where the other is expected. The inflate overloads build the root
 * and call bind, which can also wrap an existing view. bind stops at the first missing child and
 * throws, so a returned binding has all eight set.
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

import com.talrera.view.ComposeTextView;
import com.talrera.view.CusImageView;
import com.talrera.view.ShapeText;
import com.talrera.wawaji.R;

public final class ItemShangchiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CusImageView ivIcon;

  @NonNull
  public final CusImageView ivSBg;

  @NonNull
  public final CusImageView ivSoldOut;

  @NonNull
  public final ShapeText stPoint;

  @NonNull
  public final ShapeText stProbability;

  @NonNull
  public final ComposeTextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ShapeText tvNum;

  private ItemShangchiBinding(@NonNull ConstraintLayout rootView, @NonNull CusImageView ivIcon,
      @NonNull CusImageView ivSBg, @NonNull CusImageView ivSoldOut, @NonNull ShapeText stPoint,
      @NonNull ShapeText stProbability, @NonNull ComposeTextView tvDesc, @NonNull TextView tvName,
      @NonNull ShapeText tvNum) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivSBg = ivSBg;
    this.ivSoldOut = ivSoldOut;
    this.stPoint = stPoint;
    this.stProbability = stProbability;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShangchiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller adds getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShangchiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater; attachment happens below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.kf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShangchiBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // All eight lookups exit to one shared throw, and id keeps the id of the lookup that failed.
    missingId: {
      id = R.id.sv;
      CusImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.v7;
      CusImageView ivSBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSBg == null) {
        break missingId;
      }

      id = R.id.vk;
      CusImageView ivSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (ivSoldOut == null) {
        break missingId;
      }

      id = R.id.aab;
      ShapeText stPoint = ViewBindings.findChildViewById(rootView, id);
      if (stPoint == null) {
        break missingId;
      }

      id = R.id.aac;
      ShapeText stProbability = ViewBindings.findChildViewById(rootView, id);
      if (stProbability == null) {
        break missingId;
      }

      id = R.id.ah2;
      // A view with this id of a type other than ComposeTextView fails with ClassCastException on
      // assignment, not with the missing-view message.
      ComposeTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.ako;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.al2;
      ShapeText tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // Reached only if all eight lookups succeed; the root cast fails if the layout root is not a
      // ConstraintLayout.
      return new ItemShangchiBinding((ConstraintLayout) rootView, ivIcon, ivSBg, ivSoldOut, stPoint,
          stProbability, tvDesc, tvName, tvNum);
    }
    // If the icon lookup fails first, for example, id is R.id.sv and the message names that
    // resource in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
