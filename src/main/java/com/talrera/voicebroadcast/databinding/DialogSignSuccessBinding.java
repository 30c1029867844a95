/*
 * Binds the view tree of layout R.layout.g_ and exposes six of its child views as non-null fields
 * for dialog code. Both inflate overloads build the tree detached, add it to a parent only on
 * request, and hand it to bind. bind resolves the IDs in declaration order and, at the first ID
 * with no matching child, throws NullPointerException carrying that ID's resource name instead of
 * returning a partial binding. The root is cast to ConstraintLayout and returned by getRoot.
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

import com.talrera.wawaji.R;

public final class DialogSignSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView base;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView ivGoldIcon;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  private DialogSignSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView base,
      @NonNull ImageView close, @NonNull ImageView ivGoldIcon, @NonNull TextView tvDesc,
      @NonNull TextView tvSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.base = base;
    this.close = close;
    this.ivGoldIcon = ivGoldIcon;
    this.tvDesc = tvDesc;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that adding the root to parent is done only by the step
    // below. When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.g_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignSuccessBinding bind(@NonNull View rootView) {
    // Tracks the ID of the lookup in progress; after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.cz;
      ImageView base = ViewBindings.findChildViewById(rootView, R.id.cz);
      if (base == null) {
        break missingId;
      }

      id = R.id.j_;
      ImageView close = ViewBindings.findChildViewById(rootView, R.id.j_);
      if (close == null) {
        break missingId;
      }

      id = R.id.sj;
      ImageView ivGoldIcon = ViewBindings.findChildViewById(rootView, R.id.sj);
      if (ivGoldIcon == null) {
        break missingId;
      }

      id = R.id.ah2;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, R.id.ah2);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.ao2;
      TextView tvSure = ViewBindings.findChildViewById(rootView, R.id.ao2);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.aoi;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.aoi);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only once all six lookups have succeeded; the cast requires the inflated root to
      // be a ConstraintLayout, or it throws ClassCastException.
      return new DialogSignSuccessBinding((ConstraintLayout) rootView, base, close, ivGoldIcon,
          tvDesc, tvSure, tvTitle);
    }
    // Only reached by a break: the first missing ID is turned into its package:type/entry name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
