/*
 * Binds layout R.layout.hh, exposing a RecyclerView, a SwipeRefreshLayout and a ShapeText found
 * under the ConstraintLayout root. inflate creates the tree detached, attaches it when asked, and
 * passes it to bind. bind resolves the three IDs in that order and throws NullPointerException
 * naming the first one missing. R.id.tv_point is found by the same search as the other two IDs, so
 * it must also sit under the root.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrera.view.ShapeText;
import com.talrera.wawaji.R;

public final class FrDollChipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final ShapeText tvPoint;

  private FrDollChipBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvList,
      @NonNull SwipeRefreshLayout swipe, @NonNull ShapeText tvPoint) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.swipe = swipe;
    this.tvPoint = tvPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrDollChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrDollChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; parent is used only for layout params unless attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.hh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrDollChipBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so on a break the exception names the first missing view; for
    // example, a missing swipe child reports R.id.abh and R.id.tv_point is never checked.
    int id;
    missingId: {
      id = R.id.a7w;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, R.id.a7w);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.abh;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, R.id.abh);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.tv_point;
      ShapeText tvPoint = ViewBindings.findChildViewById(rootView, R.id.tv_point);
      if (tvPoint == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FrDollChipBinding((ConstraintLayout) rootView, rvList, swipe, tvPoint);
    }
    // Only reached by a break; getResourceName turns the missing ID into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
