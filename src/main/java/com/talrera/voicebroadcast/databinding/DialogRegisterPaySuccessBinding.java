/*
 * Wraps one inflated layout in an object that holds typed references to its ConstraintLayout root
 * and six views below it, so callers use fields instead of repeated lookups. Both inflate
 * overloads build the view tree and pass it to bind. A caller that already has the tree can call
 * bind directly. bind looks up each child in a fixed order and throws on the first one that is
 * absent, so any instance it returns has every field set.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrera.view.ShapeText;
import com.talrera.wawaji.R;

/**
 * Instances come only from bind through the private constructor, so each field is assigned once
 * and is never null.
 */
public final class DialogRegisterPaySuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView base;

  @NonNull
  public final Guideline gl;

  @NonNull
  public final TextView ivGo;

  @NonNull
  public final ShapeText stCoin;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private DialogRegisterPaySuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView base, @NonNull Guideline gl, @NonNull TextView ivGo,
      @NonNull ShapeText stCoin, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.base = base;
    this.gl = gl;
    this.ivGo = ivGo;
    this.stCoin = stCoin;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRegisterPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the layout_
    // attributes on the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRegisterPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root the parent's layout
    // params without attaching it. The inflate call then returns the layout's own root rather than
    // the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fz, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRegisterPaySuccessBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its ID for the error message.
    int id;
    // A failed lookup breaks out of this block with id still set to that lookup's ID. For example,
    // if the third lookup finds nothing, id holds R.id.sh when the break runs, and the exception
    // names that view.
    missingId: {
      id = R.id.cz;
      // findChildViewById searches only below rootView, child by child. If rootView is not a
      // ViewGroup, it returns null and this first lookup already fails.
      ImageView base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.oh;
      Guideline gl = ViewBindings.findChildViewById(rootView, id);
      if (gl == null) {
        break missingId;
      }

      id = R.id.sh;
      TextView ivGo = ViewBindings.findChildViewById(rootView, id);
      if (ivGo == null) {
        break missingId;
      }

      id = R.id.aa8;
      ShapeText stCoin = ViewBindings.findChildViewById(rootView, id);
      if (stCoin == null) {
        break missingId;
      }

      id = R.id.ah2;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.aoi;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast here, so a layout whose root is not a ConstraintLayout fails with
      // ClassCastException.
      return new DialogRegisterPaySuccessBinding((ConstraintLayout) rootView, base, gl, ivGo,
          stCoin, tvDesc, tvTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
