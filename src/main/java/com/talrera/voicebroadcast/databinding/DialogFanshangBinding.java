/*
 * Inflates a dialog layout with an indicator and a pager and binds five required child views to
 * final fields. bind resolves them one by one and throws, naming the first id not found. Both
 * inflate overloads end in bind. The binding adds no behaviour of its own, so connecting pages,
 * indicator and close handling is left to the caller.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.talrera.view.ShapeView;
import com.talrera.wawaji.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class DialogFanshangBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeView base;

  /**
   * Unlike the androidx Space used in the other bindings, base2 is the platform
   * android.widget.Space, so the view under R.id.d3 must be that class or the lookup throws
   * ClassCastException.
   */
  @NonNull
  public final Space base2;

  @NonNull
  public final ImageView close;

  @NonNull
  public final MagicIndicator indicator;

  /**
   * viewpager and indicator are held side by side but not linked here; any pairing between them is
   * up to the caller.
   */
  @NonNull
  public final ViewPager viewpager;

  private DialogFanshangBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeView base,
      @NonNull Space base2, @NonNull ImageView close, @NonNull MagicIndicator indicator,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.base = base;
    this.base2 = base2;
    this.close = close;
    this.indicator = indicator;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFanshangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFanshangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes attachToParent false, and attaching happens only through addView below.
    View root = inflater.inflate(R.layout.en, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFanshangBinding bind(@NonNull View rootView) {
    // id always holds the id of the view looked up last, so a missing one can be reported.
    int id;
    // Lookups stop at the first failure, so with both R.id.j_ and R.id.asg missing, only R.id.j_
    // is reported.
    missingId: {
      id = R.id.cz;
      ShapeView base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.d3;
      Space base2 = ViewBindings.findChildViewById(rootView, id);
      if (base2 == null) {
        break missingId;
      }

      id = R.id.j_;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.pm;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.asg;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast also requires the root to be a
      // ConstraintLayout.
      return new DialogFanshangBinding((ConstraintLayout) rootView, base, base2, close, indicator,
          viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
