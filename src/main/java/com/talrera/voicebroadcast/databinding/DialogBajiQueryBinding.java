/*
 * Wraps one inflated layout in typed view references. inflate builds the view tree from a fixed
 * layout resource and hands its root to bind. bind finds the two required children by id and
 * passes them to the private constructor, and getRoot exposes the ConstraintLayout root. If a
 * child is absent, either path throws NullPointerException naming it, so a returned binding always
 * holds both views.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.talrera.view.ShapeText;
import com.talrera.wawaji.R;

public final class DialogBajiQueryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView aeUfo;

  @NonNull
  public final ShapeText stButton;

  private DialogBajiQueryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView aeUfo, @NonNull ShapeText stButton) {
    this.rootView = rootView;
    this.aeUfo = aeUfo;
    this.stButton = stButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBajiQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBajiQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from parent
    // without attaching. Attaching happens on the next line instead, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBajiQueryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before the lookup, so when a break leaves this block, id holds the
    // first missing view in field order.
    missingId: {
      id = R.id.bo;
      LottieAnimationView aeUfo = ViewBindings.findChildViewById(rootView, id);
      if (aeUfo == null) {
        break missingId;
      }

      id = R.id.aa7;
      ShapeText stButton = ViewBindings.findChildViewById(rootView, id);
      if (stButton == null) {
        break missingId;
      }

      return new DialogBajiQueryBinding((ConstraintLayout) rootView, aeUfo, stButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
