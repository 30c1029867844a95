/*
 * Turns the layout R.layout.pq into one object with typed fields for its root, a
 * CustomNestedScrollView and two TextViews. Both inflate overloads end in bind, and bind also
 * works on a root that was inflated elsewhere. Lookups run in field order; the first missing id
 * ends binding with a NullPointerException that names it. When every lookup succeeds, the private
 * constructor stores the views in final fields, and getRoot returns the root.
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

import com.talrera.view.CustomNestedScrollView;
import com.talrera.wawaji.R;

public final class VExpandTextViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomNestedScrollView scrollView;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvOriginal;

  private VExpandTextViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomNestedScrollView scrollView, @NonNull TextView tvExpand,
      @NonNull TextView tvOriginal) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.tvExpand = tvExpand;
    this.tvOriginal = tvOriginal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VExpandTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VExpandTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView gives the same attachment while keeping root
    // as the layout's own top view for bind.
    View root = inflater.inflate(R.layout.pq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VExpandTextViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    missingId: {
      // The search starts from the root's children, so the root's own id is never matched.
      id = R.id.a8p;
      CustomNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.ahm;
      // Returns null when no view under the root has this id, which sends control to the throw
      // below.
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.al_;
      TextView tvOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginal == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new VExpandTextViewBinding((ConstraintLayout) rootView, scrollView, tvExpand,
          tvOriginal);
    }
    // id names the failed lookup. For example, if the scroll view and tvExpand are found but
    // R.id.al_ is not, the message reports R.id.al_.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
