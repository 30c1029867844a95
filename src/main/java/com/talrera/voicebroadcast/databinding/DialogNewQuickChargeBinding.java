/*
 * Binds the dialog layout R.layout.fc to typed references for its seventeen child views, so
 * callers reach them through final fields instead of repeated lookups. Either inflate overload
 * inflates the layout and passes the root to bind; callers can also call bind directly on a root
 * they have already inflated. bind looks up every required child in a fixed order and either
 * builds the binding or throws, naming the first child that is absent. All fields are set once in
 * the private constructor and never change afterwards.
 */
package com.talrera.voicebroadcast.databinding;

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

import com.talrera.wawaji.R;

public final class DialogNewQuickChargeBinding implements ViewBinding {
  /**
   * Reached only through getRoot and typed as ConstraintLayout because bind casts the inflated
   * root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView ivAlipay;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivHuawei;

  @NonNull
  public final ImageView ivReduce;

  @NonNull
  public final ImageView ivWx;

  @NonNull
  public final Space space;

  /**
   * This is the androidx.legacy Space class, not the android.widget Space used by the field above,
   * so the view under its id must be of this legacy class or bind fails when it assigns the lookup
   * result.
   */
  @NonNull
  public final androidx.legacy.widget.Space spaceAli;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGiveDesc;

  @NonNull
  public final TextView tvGoldNum;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRecomend;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView vMore;

  @NonNull
  public final View view1;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private DialogNewQuickChargeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull ImageView ivAlipay, @NonNull ImageView ivBg, @NonNull ImageView ivHuawei,
      @NonNull ImageView ivReduce, @NonNull ImageView ivWx, @NonNull Space space,
      @NonNull androidx.legacy.widget.Space spaceAli, @NonNull TextView tvDesc,
      @NonNull TextView tvGiveDesc, @NonNull TextView tvGoldNum, @NonNull TextView tvOldPrice,
      @NonNull TextView tvPrice, @NonNull TextView tvRecomend, @NonNull TextView tvTime,
      @NonNull TextView vMore, @NonNull View view1) {
    this.rootView = rootView;
    this.close = close;
    this.ivAlipay = ivAlipay;
    this.ivBg = ivBg;
    this.ivHuawei = ivHuawei;
    this.ivReduce = ivReduce;
    this.ivWx = ivWx;
    this.space = space;
    this.spaceAli = spaceAli;
    this.tvDesc = tvDesc;
    this.tvGiveDesc = tvGiveDesc;
    this.tvGoldNum = tvGoldNum;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.tvRecomend = tvRecomend;
    this.tvTime = tvTime;
    this.vMore = vMore;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewQuickChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root comes back detached and its root-level layout_ attributes
    // are not applied to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewQuickChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is asked for, because inflate with
    // attach true returns the parent instead of the layout root; the parent only supplies layout
    // params here, and bind always receives the root itself.
    View root = inflater.inflate(R.layout.fc, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewQuickChargeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.j_;
      // The generic lookup result is cast to the declared type on assignment, so a view found
      // under this id with a different class throws ClassCastException here instead of yielding
      // null.
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.qf;
      ImageView ivAlipay = ViewBindings.findChildViewById(rootView, id);
      // Example: if close resolves but this lookup returns null, id still holds R.id.qf at the
      // break, so the exception below names that resource.
      if (ivAlipay == null) {
        break missingId;
      }

      id = R.id.qt;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ss;
      ImageView ivHuawei = ViewBindings.findChildViewById(rootView, id);
      if (ivHuawei == null) {
        break missingId;
      }

      id = R.id.uz;
      ImageView ivReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivReduce == null) {
        break missingId;
      }

      id = R.id.wg;
      ImageView ivWx = ViewBindings.findChildViewById(rootView, id);
      if (ivWx == null) {
        break missingId;
      }

      id = R.id.a_d;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.a_f;
      androidx.legacy.widget.Space spaceAli = ViewBindings.findChildViewById(rootView, id);
      if (spaceAli == null) {
        break missingId;
      }

      id = R.id.ah2;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.aii;
      TextView tvGiveDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveDesc == null) {
        break missingId;
      }

      id = R.id.aim;
      TextView tvGoldNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldNum == null) {
        break missingId;
      }

      id = R.id.al4;
      TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.alt;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.ami;
      TextView tvRecomend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecomend == null) {
        break missingId;
      }

      id = R.id.aob;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.ar2;
      TextView vMore = ViewBindings.findChildViewById(rootView, id);
      if (vMore == null) {
        break missingId;
      }

      id = R.id.ary;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root
      // throws ClassCastException even after every child was found.
      return new DialogNewQuickChargeBinding((ConstraintLayout) rootView, close, ivAlipay, ivBg,
          ivHuawei, ivReduce, ivWx, space, spaceAli, tvDesc, tvGiveDesc, tvGoldNum, tvOldPrice,
          tvPrice, tvRecomend, tvTime, vMore, view1);
    }
    // Turns the numeric id left by the break into its resource name for the message;
    // getResourceName throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
