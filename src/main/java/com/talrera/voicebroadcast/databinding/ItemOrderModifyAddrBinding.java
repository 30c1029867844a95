/*
 * Gives typed access to seven child views of a layout rooted in a ConstraintLayout: a Space, a
 * plain View, four text views of which one is a ShapeText, and an ImageView. The inflate overloads
 * create the layout and hand it to bind, and bind can also take an existing view. bind looks the
 * children up in a fixed order and stops at the first null, so the error names only that first
 * missing view. Only after all seven are found does it cast the root and build the binding.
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

public final class ItemOrderModifyAddrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space base;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final ShapeText tvDefault;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final ImageView vCheck;

  private ItemOrderModifyAddrBinding(@NonNull ConstraintLayout rootView, @NonNull Space base,
      @NonNull View line, @NonNull TextView tvAddress, @NonNull ShapeText tvDefault,
      @NonNull TextView tvName, @NonNull TextView tvPhone, @NonNull ImageView vCheck) {
    this.rootView = rootView;
    this.base = base;
    this.line = line;
    this.tvAddress = tvAddress;
    this.tvDefault = tvDefault;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.vCheck = vCheck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderModifyAddrBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the root's layout
    // params come only from its own attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderModifyAddrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params; attaching is left to the
    // check below.
    View root = inflater.inflate(R.layout.ka, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderModifyAddrBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // The labeled block sends any failed lookup to one shared throw after it, instead of repeating
    // the error code seven times.
    missingId: {
      id = R.id.cz;
      Space base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.xh;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.aed;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.agy;
      // The generic lookup is cast to ShapeText by assignment, so a view with this id but another
      // type fails with ClassCastException here rather than being reported as missing.
      ShapeText tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.ako;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.alj;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.aqm;
      ImageView vCheck = ViewBindings.findChildViewById(rootView, id);
      if (vCheck == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass, so a root of the wrong type shows up as a
      // ClassCastException here, not as a missing view.
      return new ItemOrderModifyAddrBinding((ConstraintLayout) rootView, base, line, tvAddress,
          tvDefault, tvName, tvPhone, vCheck);
    }
    // getResourceName returns the full name in package:type/entry form, which makes the thrown
    // message point to the exact id in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
