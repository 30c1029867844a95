/*
 * Wraps the view tree inflated from layout R.layout.g8 and exposes eleven of its views as final,
 * non-null fields, so dialog code can reach them without repeated lookups. Both inflate overloads
 * end in bind, and bind can also be given a root inflated elsewhere. bind looks up each required
 * child by ID in a fixed order and throws NullPointerException naming the first ID it cannot find,
 * so a binding is never built with a null field. The root must be a ConstraintLayout, and it is
 * kept twice: as the private root that getRoot returns and as the public clRoot.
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

import com.talrera.view.ShapeText;
import com.talrera.wawaji.R;

public final class DialogSignChargeBinding implements ViewBinding {
  /**
   * The inflated root, handed out only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView base;

  /**
   * Same object as rootView: bind casts the root itself instead of looking up a child, so changes
   * made through clRoot affect the root.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final Space space;

  @NonNull
  public final ShapeText stExtra;

  @NonNull
  public final TextView stTime;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvTimeTips;

  /**
   * Private, so instances come only from bind, which has already checked every child argument for
   * null.
   */
  private DialogSignChargeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView base,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivClose, @NonNull Space space,
      @NonNull ShapeText stExtra, @NonNull TextView stTime, @NonNull TextView tvCoin,
      @NonNull TextView tvDesc, @NonNull TextView tvDesc2, @NonNull TextView tvPay,
      @NonNull TextView tvTimeTips) {
    this.rootView = rootView;
    this.base = base;
    this.clRoot = clRoot;
    this.ivClose = ivClose;
    this.space = space;
    this.stExtra = stExtra;
    this.stTime = stTime;
    this.tvCoin = tvCoin;
    this.tvDesc = tvDesc;
    this.tvDesc2 = tvDesc2;
    this.tvPay = tvPay;
    this.tvTimeTips = tvTimeTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gives the root no layout params from a parent, and the root is
    // never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so bind runs on the bare tree; a non-null parent
    // still supplies layout params for the root. parent must be non-null whenever attachToParent
    // is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.g8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignChargeBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup fails and breaks out of the block, id still holds
    // the ID that was not found.
    int id;
    missingId: {
      id = R.id.cz;
      ImageView base = ViewBindings.findChildViewById(rootView, R.id.cz);
      if (base == null) {
        break missingId;
      }

      // Happens after base is found: a root that is not a ConstraintLayout throws
      // ClassCastException here, before the remaining lookups run.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.re;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.re);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.a_d;
      Space space = ViewBindings.findChildViewById(rootView, R.id.a_d);
      if (space == null) {
        break missingId;
      }

      id = R.id.aa_;
      ShapeText stExtra = ViewBindings.findChildViewById(rootView, R.id.aa_);
      if (stExtra == null) {
        break missingId;
      }

      id = R.id.aai;
      TextView stTime = ViewBindings.findChildViewById(rootView, R.id.aai);
      if (stTime == null) {
        break missingId;
      }

      id = R.id.ag2;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, R.id.ag2);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.ah2;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, R.id.ah2);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.ah4;
      TextView tvDesc2 = ViewBindings.findChildViewById(rootView, R.id.ah4);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.alc;
      TextView tvPay = ViewBindings.findChildViewById(rootView, R.id.alc);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.aoe;
      TextView tvTimeTips = ViewBindings.findChildViewById(rootView, R.id.aoe);
      if (tvTimeTips == null) {
        break missingId;
      }

      // Reached only when all ten child lookups succeeded; the root is cast again for the private
      // field.
      return new DialogSignChargeBinding((ConstraintLayout) rootView, base, clRoot, ivClose, space,
          stExtra, stTime, tvCoin, tvDesc, tvDesc2, tvPay, tvTimeTips);
    }
    // Reached only by a break. getResourceName turns the failing ID into its package:type/entry
    // name, so the message names the layout entry, not a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
