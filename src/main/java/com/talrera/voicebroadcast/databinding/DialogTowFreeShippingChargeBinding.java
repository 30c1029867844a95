/*
 * Binds layout R.layout.gj and exposes sixteen of its child views (images, two spaces, text views
 * and one plain View) as non-null fields. inflate builds the tree detached, attaches it only on
 * request, and delegates to bind; bind can also be given a root inflated elsewhere. bind looks up
 * the sixteen IDs one after another and stops at the first with no matching child, throwing
 * NullPointerException with its resource name, so callers get either a complete binding or an
 * exception. The root is expected to be a ConstraintLayout.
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

public final class DialogTowFreeShippingChargeBinding implements ViewBinding {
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

  /**
   * space and spaceAli use two different Space classes, android.widget and androidx.legacy.widget.
   * The generic lookup result is cast to the field type at assignment, so the view under each ID
   * must be of the matching class or a ClassCastException is thrown.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final androidx.legacy.widget.Space spaceAli;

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
  public final TextView tvTitle;

  /**
   * Typed as TextView, so the view under R.id.ar2 must be a TextView or a subclass.
   */
  @NonNull
  public final TextView vMore;

  /**
   * Typed as plain View, so any view class under R.id.ary satisfies this field.
   */
  @NonNull
  public final View view1;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private DialogTowFreeShippingChargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull ImageView ivAlipay, @NonNull ImageView ivBg,
      @NonNull ImageView ivHuawei, @NonNull ImageView ivReduce, @NonNull ImageView ivWx,
      @NonNull Space space, @NonNull androidx.legacy.widget.Space spaceAli,
      @NonNull TextView tvGiveDesc, @NonNull TextView tvGoldNum, @NonNull TextView tvOldPrice,
      @NonNull TextView tvPrice, @NonNull TextView tvRecomend, @NonNull TextView tvTitle,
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
    this.tvGiveDesc = tvGiveDesc;
    this.tvGoldNum = tvGoldNum;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.tvRecomend = tvRecomend;
    this.tvTitle = tvTitle;
    this.vMore = vMore;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTowFreeShippingChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTowFreeShippingChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; attaching happens only in the branch below,
    // which needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.gj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTowFreeShippingChargeBinding bind(@NonNull View rootView) {
    // Updated before each of the sixteen lookups, so a break leaves it on the first missing ID;
    // later IDs are then never checked.
    int id;
    missingId: {
      id = R.id.j_;
      ImageView close = ViewBindings.findChildViewById(rootView, R.id.j_);
      if (close == null) {
        break missingId;
      }

      id = R.id.qf;
      ImageView ivAlipay = ViewBindings.findChildViewById(rootView, R.id.qf);
      if (ivAlipay == null) {
        break missingId;
      }

      id = R.id.qt;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, R.id.qt);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ss;
      ImageView ivHuawei = ViewBindings.findChildViewById(rootView, R.id.ss);
      if (ivHuawei == null) {
        break missingId;
      }

      id = R.id.uz;
      ImageView ivReduce = ViewBindings.findChildViewById(rootView, R.id.uz);
      if (ivReduce == null) {
        break missingId;
      }

      id = R.id.wg;
      ImageView ivWx = ViewBindings.findChildViewById(rootView, R.id.wg);
      if (ivWx == null) {
        break missingId;
      }

      id = R.id.a_d;
      Space space = ViewBindings.findChildViewById(rootView, R.id.a_d);
      if (space == null) {
        break missingId;
      }

      id = R.id.a_f;
      // The legacy Space class is spelled out by full name because android.widget.Space is already
      // imported for space.
      androidx.legacy.widget.Space spaceAli = ViewBindings.findChildViewById(rootView, R.id.a_f);
      if (spaceAli == null) {
        break missingId;
      }

      id = R.id.aii;
      TextView tvGiveDesc = ViewBindings.findChildViewById(rootView, R.id.aii);
      if (tvGiveDesc == null) {
        break missingId;
      }

      id = R.id.aim;
      TextView tvGoldNum = ViewBindings.findChildViewById(rootView, R.id.aim);
      if (tvGoldNum == null) {
        break missingId;
      }

      id = R.id.al4;
      TextView tvOldPrice = ViewBindings.findChildViewById(rootView, R.id.al4);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.alt;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, R.id.alt);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.ami;
      TextView tvRecomend = ViewBindings.findChildViewById(rootView, R.id.ami);
      if (tvRecomend == null) {
        break missingId;
      }

      id = R.id.aoi;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.aoi);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.ar2;
      TextView vMore = ViewBindings.findChildViewById(rootView, R.id.ar2);
      if (vMore == null) {
        break missingId;
      }

      id = R.id.ary;
      // No cast beyond View is needed here, so this lookup fails only when the ID is absent.
      View view1 = ViewBindings.findChildViewById(rootView, R.id.ary);
      if (view1 == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the root cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new DialogTowFreeShippingChargeBinding((ConstraintLayout) rootView, close, ivAlipay,
          ivBg, ivHuawei, ivReduce, ivWx, space, spaceAli, tvGiveDesc, tvGoldNum, tvOldPrice,
          tvPrice, tvRecomend, tvTitle, vMore, view1);
    }
    // Only reached by a break; the message carries the package:type/entry name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
