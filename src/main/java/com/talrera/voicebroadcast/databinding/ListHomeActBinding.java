/*
 * Turns the layout R.layout.l6 into one object with typed fields for its root and three child
 * views. The inflate overloads build the tree and pass its root to bind, which checks each child
 * id in order and hands the results to the private constructor. A missing child stops binding with
 * a NullPointerException that names that id, so callers never receive a binding with null fields.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrera.wawaji.R;

public final class ListHomeActBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dotHoa;

  @NonNull
  public final ImageView ivHmact;

  @NonNull
  public final AppCompatTextView tvHaTx;

  private ListHomeActBinding(@NonNull ConstraintLayout rootView, @NonNull View dotHoa,
      @NonNull ImageView ivHmact, @NonNull AppCompatTextView tvHaTx) {
    this.rootView = rootView;
    this.dotHoa = dotHoa;
    this.ivHmact = ivHmact;
    this.tvHaTx = tvHaTx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHomeActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHomeActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root; the view is attached afterwards only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.l6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHomeActBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    missingId: {
      // dotHoa is typed as a plain View, so any view class with this id is accepted.
      id = R.id.lf;
      View dotHoa = ViewBindings.findChildViewById(rootView, id);
      if (dotHoa == null) {
        break missingId;
      }

      id = R.id.so;
      ImageView ivHmact = ViewBindings.findChildViewById(rootView, id);
      if (ivHmact == null) {
        break missingId;
      }

      id = R.id.aip;
      // A view with this id that is not an AppCompatTextView fails the assignment cast with
      // ClassCastException rather than the missing-view error.
      AppCompatTextView tvHaTx = ViewBindings.findChildViewById(rootView, id);
      if (tvHaTx == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout, even though all
      // three children were found.
      return new ListHomeActBinding((ConstraintLayout) rootView, dotHoa, ivHmact, tvHaTx);
    }
    // For example, if R.id.so is missing, id still holds R.id.so because the break happened before
    // the next assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
