/*
 * Inflates a dialog layout and binds eleven required child views, among them a MagicIndicator, a
 * ViewPager and three Space views. The views are held in final fields for the caller. bind
 * resolves them one by one in declaration order. Several ids here, such as R.id.cz, R.id.j_ and
 * R.id.a_d, also appear in the sibling bindings. Each lookup is scoped to the given root, so this
 * reuse does not mix up views between dialogs. Construction succeeds only when all eleven views
 * are present, and the root must be a ConstraintLayout.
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
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.talrera.view.ShapeView;
import com.talrera.wawaji.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class DialogFanpaiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeView base;

  @NonNull
  public final ImageView close;

  /**
   * This class holds indicator and vp side by side but never links them; any pairing of pages and
   * indicator is left to the caller.
   */
  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView ivBj;

  @NonNull
  public final ImageView ivCloseBg;

  /**
   * Typed as ShapeView, like base, so the view under R.id.sm must be that class or the lookup
   * throws ClassCastException.
   */
  @NonNull
  public final ShapeView ivHead;

  /**
   * The three Space fields are exposed like the others; bind still requires each of them, so
   * removing one from the layout makes bind throw.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final Space space2;

  @NonNull
  public final Space spaceIndicator;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager vp;

  private DialogFanpaiBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeView base,
      @NonNull ImageView close, @NonNull MagicIndicator indicator, @NonNull ImageView ivBj,
      @NonNull ImageView ivCloseBg, @NonNull ShapeView ivHead, @NonNull Space space,
      @NonNull Space space2, @NonNull Space spaceIndicator, @NonNull TextView tvTitle,
      @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.base = base;
    this.close = close;
    this.indicator = indicator;
    this.ivBj = ivBj;
    this.ivCloseBg = ivCloseBg;
    this.ivHead = ivHead;
    this.space = space;
    this.space2 = space2;
    this.spaceIndicator = spaceIndicator;
    this.tvTitle = tvTitle;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFanpaiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFanpaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToParent false, and attaching is done explicitly below, so the
    // returned binding is the same in both cases.
    View root = inflater.inflate(R.layout.ek, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFanpaiBinding bind(@NonNull View rootView) {
    // id always holds the id of the view looked up last, so a missing one can be reported.
    int id;
    // Each failed lookup breaks out to the throw below. For example, if only R.id.ask is absent,
    // ten lookups succeed and the message names R.id.ask.
    missingId: {
      id = R.id.cz;
      ShapeView base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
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

      id = R.id.qv;
      ImageView ivBj = ViewBindings.findChildViewById(rootView, id);
      if (ivBj == null) {
        break missingId;
      }

      id = R.id.rf;
      ImageView ivCloseBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseBg == null) {
        break missingId;
      }

      id = R.id.sm;
      ShapeView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.a_d;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.a_e;
      Space space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.a_k;
      Space spaceIndicator = ViewBindings.findChildViewById(rootView, id);
      if (spaceIndicator == null) {
        break missingId;
      }

      id = R.id.aoi;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.ask;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Reached only after all eleven lookups; the cast also requires the root itself to be a
      // ConstraintLayout.
      return new DialogFanpaiBinding((ConstraintLayout) rootView, base, close, indicator, ivBj,
          ivCloseBg, ivHead, space, space2, spaceIndicator, tvTitle, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
