/*
 * Wraps one inflated layout in an object with typed fields for sixteen views below its
 * ConstraintLayout root, plus the root itself, which appears under both rootView and root. The two
 * inflate overloads create the tree and hand it to bind. bind can also be called on a tree
 * inflated elsewhere. bind resolves the children in a fixed order, stops at the first one missing
 * and throws with that view's resource name. Because of this, any instance it returns has every
 * field filled.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrera.view.ComposeTextView;
import com.talrera.wawaji.R;

/**
 * Only bind creates instances, through the private constructor, so every public field is final and
 * non-null.
 */
public final class DialogRegisterPurchaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView base;

  @NonNull
  public final ComposeTextView ctvCoin;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivReduce;

  /**
   * This is the same object as rootView. bind fills it from the root view itself rather than by an
   * ID lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Space space;

  /**
   * Unlike space and spaceRight, this field is typed as the androidx.legacy Space. The view under
   * its ID must be assignable to that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final androidx.legacy.widget.Space spaceAli;

  @NonNull
  public final Space spaceRight;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvOriginal;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final TextView tvRecomend;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ImageView vAlipay;

  @NonNull
  public final TextView vMore;

  @NonNull
  public final ImageView vPay;

  @NonNull
  public final ImageView vWxpay;

  /**
   * Only bind calls this constructor, and it passes views it has already checked for null.
   */
  private DialogRegisterPurchaseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView base,
      @NonNull ComposeTextView ctvCoin, @NonNull ImageView ivClose, @NonNull ImageView ivReduce,
      @NonNull ConstraintLayout root, @NonNull Space space,
      @NonNull androidx.legacy.widget.Space spaceAli, @NonNull Space spaceRight,
      @NonNull TextView tvDesc, @NonNull TextView tvOriginal, @NonNull AppCompatTextView tvPrice,
      @NonNull TextView tvRecomend, @NonNull TextView tvTime, @NonNull ImageView vAlipay,
      @NonNull TextView vMore, @NonNull ImageView vPay, @NonNull ImageView vWxpay) {
    this.rootView = rootView;
    this.base = base;
    this.ctvCoin = ctvCoin;
    this.ivClose = ivClose;
    this.ivReduce = ivReduce;
    this.root = root;
    this.space = space;
    this.spaceAli = spaceAli;
    this.spaceRight = spaceRight;
    this.tvDesc = tvDesc;
    this.tvOriginal = tvOriginal;
    this.tvPrice = tvPrice;
    this.tvRecomend = tvRecomend;
    this.tvTime = tvTime;
    this.vAlipay = vAlipay;
    this.vMore = vMore;
    this.vPay = vPay;
    this.vWxpay = vWxpay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRegisterPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRegisterPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout's root. The parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.g0, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRegisterPurchaseBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its ID for the error message.
    int id;
    // Each lookup stores its ID in id before searching. If a search returns null, the break jumps
    // straight to the throw below with that ID. For example, if the ninth lookup fails, id holds
    // R.id.al_ and the message names that view.
    missingId: {
      id = R.id.cz;
      // The generic return type is taken from the variable. A view of a different class under this
      // ID therefore throws ClassCastException at the assignment rather than returning null.
      ImageView base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.k9;
      ComposeTextView ctvCoin = ViewBindings.findChildViewById(rootView, id);
      if (ctvCoin == null) {
        break missingId;
      }

      id = R.id.re;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.uz;
      ImageView ivReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivReduce == null) {
        break missingId;
      }

      // The root is taken directly because findChildViewById searches only among rootView's
      // children and their subtrees, never rootView itself. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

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

      id = R.id.a_o;
      Space spaceRight = ViewBindings.findChildViewById(rootView, id);
      if (spaceRight == null) {
        break missingId;
      }

      // The same ID constant names tvDesc in another binding in this package. Lookups are confined
      // to this tree, so reusing an ID across layouts does not clash.
      id = R.id.ah2;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // If two children in this tree carried the same ID, the search would return the match under
      // the earliest child.
      id = R.id.al_;
      TextView tvOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginal == null) {
        break missingId;
      }

      id = R.id.alt;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.aq_;
      ImageView vAlipay = ViewBindings.findChildViewById(rootView, id);
      if (vAlipay == null) {
        break missingId;
      }

      id = R.id.ar2;
      TextView vMore = ViewBindings.findChildViewById(rootView, id);
      if (vMore == null) {
        break missingId;
      }

      id = R.id.ar3;
      ImageView vPay = ViewBindings.findChildViewById(rootView, id);
      if (vPay == null) {
        break missingId;
      }

      id = R.id.aro;
      ImageView vWxpay = ViewBindings.findChildViewById(rootView, id);
      if (vWxpay == null) {
        break missingId;
      }

      // rootView is passed twice, once as rootView and once as root, so both fields end up holding
      // the same instance.
      return new DialogRegisterPurchaseBinding((ConstraintLayout) rootView, base, ctvCoin, ivClose,
          ivReduce, root, space, spaceAli, spaceRight, tvDesc, tvOriginal, tvPrice, tvRecomend,
          tvTime, vAlipay, vMore, vPay, vWxpay);
    }
    // getResourceName turns the numeric ID into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
