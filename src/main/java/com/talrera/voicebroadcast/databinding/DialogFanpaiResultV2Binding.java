/*
 * Inflates a small result dialog layout and binds three required child views: a FrameLayout, a
 * LottieAnimationView and a plain View. bind checks them in that order and throws at the first one
 * missing. Unlike the sibling bindings, this one has no base view, so R.id.cz is not required
 * here.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.talrera.wawaji.R;

public final class DialogFanpaiResultV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frContent;

  /**
   * Only bound here; this class neither loads nor plays any animation, so that is up to the
   * caller.
   */
  @NonNull
  public final LottieAnimationView lottie;

  /**
   * Typed as plain View, so any view class under R.id.ab1 passes the lookup; only its absence
   * fails.
   */
  @NonNull
  public final View stub;

  private DialogFanpaiResultV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frContent, @NonNull LottieAnimationView lottie, @NonNull View stub) {
    this.rootView = rootView;
    this.frContent = frContent;
    this.lottie = lottie;
    this.stub = stub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFanpaiResultV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFanpaiResultV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and added through addView afterwards, so a true
    // attachToParent with a null parent fails at that call.
    View root = inflater.inflate(R.layout.em, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFanpaiResultV2Binding bind(@NonNull View rootView) {
    // id always holds the id of the view looked up last, so a missing one can be reported.
    int id;
    // For example, if R.id.nx and R.id.z_ resolve but R.id.ab1 does not, id holds R.id.ab1 at the
    // break and that name appears in the exception.
    missingId: {
      id = R.id.nx;
      FrameLayout frContent = ViewBindings.findChildViewById(rootView, id);
      if (frContent == null) {
        break missingId;
      }

      id = R.id.z_;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.ab1;
      View stub = ViewBindings.findChildViewById(rootView, id);
      if (stub == null) {
        break missingId;
      }

      return new DialogFanpaiResultV2Binding((ConstraintLayout) rootView, frContent, lottie, stub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
