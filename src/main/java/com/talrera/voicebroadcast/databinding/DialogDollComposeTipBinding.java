/*
 * Inflates one dialog layout and holds five of its child views in public final fields, with the
 * root kept private behind getRoot. Both inflate overloads end in bind, which looks the views up
 * one at a time in a fixed order. It either builds the binding or throws, naming the first id it
 * could not find.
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

import com.talrera.view.ShapeView;
import com.talrera.wawaji.R;

public final class DialogDollComposeTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeView base;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView positive;

  @NonNull
  public final TextView title;

  private DialogDollComposeTipBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeView base,
      @NonNull ImageView ivImg, @NonNull TextView message, @NonNull TextView positive,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.base = base;
    this.ivImg = ivImg;
    this.message = message;
    this.positive = positive;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDollComposeTipBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has nothing to build LayoutParams from, so the root's own
    // layout attributes are dropped until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDollComposeTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so parent only supplies LayoutParams here
    // and attaching happens through addView below.
    View root = inflater.inflate(R.layout.ef, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDollComposeTipBinding bind(@NonNull View rootView) {
    // id always holds the id of the view looked up last, so a missing one can be reported.
    int id;
    // Any break out of this block skips the constructor and falls through to the throw, so a
    // binding is returned only when all five lookups succeed.
    missingId: {
      id = R.id.cz;
      ShapeView base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.t1;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.a31;
      TextView positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when every
      // child was found.
      return new DialogDollComposeTipBinding((ConstraintLayout) rootView, base, ivImg, message,
          positive, title);
    }
    // For example, if a view exists under R.id.cz but none under R.id.t1, id still holds R.id.t1
    // here and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
