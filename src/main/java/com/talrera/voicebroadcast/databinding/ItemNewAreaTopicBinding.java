/*
 * Gives typed access to the child views of one inflated layout whose root is a ConstraintLayout
 * holding a RecyclerView, an ImageView, three TextViews and a plain View. Callers either inflate
 * the layout through an inflate overload or hand an inflated view to bind; both paths end in bind,
 * which looks up the required children by id before calling the private constructor. So a binding
 * is never built with a missing child: bind throws instead. The fields are final, so a binding
 * keeps pointing at the same views for its whole life.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrera.wawaji.R;

public final class ItemNewAreaTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout consNewPeople;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RecyclerView rvNewArea;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewMore;

  private ItemNewAreaTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consNewPeople, @NonNull ImageView ivMore,
      @NonNull RecyclerView rvNewArea, @NonNull TextView tvCountDown, @NonNull TextView tvTip,
      @NonNull TextView tvTitle, @NonNull View viewMore) {
    this.rootView = rootView;
    this.consNewPeople = consNewPeople;
    this.ivMore = ivMore;
    this.rvNewArea = rvNewArea;
    this.tvCountDown = tvCountDown;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.viewMore = viewMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewAreaTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container; use the
    // three-argument form when the parent's params matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewAreaTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, while a non-null parent still supplies
    // layout params; attachment is done below only when requested.
    View root = inflater.inflate(R.layout.k6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewAreaTopicBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      // The root is cast directly and never looked up, so a root of another type fails here with
      // ClassCastException instead of reaching the missing-view report.
      ConstraintLayout consNewPeople = (ConstraintLayout) rootView;

      id = R.id.tt;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.a7y;
      RecyclerView rvNewArea = ViewBindings.findChildViewById(rootView, id);
      if (rvNewArea == null) {
        break missingId;
      }

      id = R.id.agh;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.aog;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.aoi;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.as7;
      View viewMore = ViewBindings.findChildViewById(rootView, id);
      if (viewMore == null) {
        break missingId;
      }

      return new ItemNewAreaTopicBinding((ConstraintLayout) rootView, consNewPeople, ivMore,
          rvNewArea, tvCountDown, tvTip, tvTitle, viewMore);
    }
    // id still holds the last id tried, which is the one whose lookup returned null; if the
    // RecyclerView lookup fails, for example, id equals R.id.a7y here and the message names that
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
