/*
 * Gives typed access to six children of a ConstraintLayout-rooted layout: a Space, a circular
 * image view, two TextViews, a ComposeTextView and a plain View. Both inflate overloads produce
 * the root view and pass it to bind, which finds the children by id. The first child not found
 * stops bind with a NullPointerException naming its id, so a built binding has no null fields.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrera.view.ComposeTextView;
import com.talrera.wawaji.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemScRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space base;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final TextView tvDollName;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final ComposeTextView tvShang;

  @NonNull
  public final View vLine;

  private ItemScRecordBinding(@NonNull ConstraintLayout rootView, @NonNull Space base,
      @NonNull CircleImageView ivHead, @NonNull TextView tvDollName, @NonNull TextView tvNick,
      @NonNull ComposeTextView tvShang, @NonNull View vLine) {
    this.rootView = rootView;
    this.base = base;
    this.ivHead = ivHead;
    this.tvDollName = tvDollName;
    this.tvNick = tvNick;
    this.tvShang = tvShang;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with a null parent and no attachment, so the caller must add getRoot
    // to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only lends layout params here; the root joins the parent below only if
    // attachToParent is set.
    View root = inflater.inflate(R.layout.kd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScRecordBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // The lookups run in the same order as the fields, and the block exits on the first null, so
    // later views are not looked up once one fails.
    missingId: {
      id = R.id.cz;
      Space base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.sm;
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ahe;
      TextView tvDollName = ViewBindings.findChildViewById(rootView, id);
      if (tvDollName == null) {
        break missingId;
      }

      id = R.id.akv;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.ani;
      // If a view with this id exists but is not a ComposeTextView, the assignment fails with
      // ClassCastException rather than the missing-view report.
      ComposeTextView tvShang = ViewBindings.findChildViewById(rootView, id);
      if (tvShang == null) {
        break missingId;
      }

      id = R.id.ar1;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root is cast only after all six lookups pass; a root of another type fails here
      // instead.
      return new ItemScRecordBinding((ConstraintLayout) rootView, base, ivHead, tvDollName, tvNick,
          tvShang, vLine);
    }
    // id keeps the value set just before the failing lookup; if the divider lookup fails, it is
    // R.id.ar1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
