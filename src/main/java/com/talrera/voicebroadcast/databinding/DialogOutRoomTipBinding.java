/*
 * Binds the layout R.layout.fj to typed references for an icon, two ShapeText controls, two text
 * views and a ShapeView background. Either inflate overload inflates the layout and passes the
 * root to bind. bind finds each required child in a fixed order and returns the binding only when
 * all six are present; otherwise it throws, naming the first missing one.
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

import com.talrera.view.ShapeText;
import com.talrera.view.ShapeView;
import com.talrera.wawaji.R;

public final class DialogOutRoomTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ShapeText spLeft;

  @NonNull
  public final ShapeText spRight;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ShapeView vBg;

  private DialogOutRoomTipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ShapeText spLeft, @NonNull ShapeText spRight, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle, @NonNull ShapeView vBg) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.spLeft = spLeft;
    this.spRight = spRight;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOutRoomTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOutRoomTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the layout root rather than the parent;
    // attaching, if asked for, follows.
    View root = inflater.inflate(R.layout.fj, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOutRoomTipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.sv;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.a_7;
      // Both spLeft and spRight must be ShapeText instances; a view of another class under these
      // ids throws ClassCastException on assignment.
      ShapeText spLeft = ViewBindings.findChildViewById(rootView, id);
      if (spLeft == null) {
        break missingId;
      }

      id = R.id.a__;
      ShapeText spRight = ViewBindings.findChildViewById(rootView, id);
      if (spRight == null) {
        break missingId;
      }

      id = R.id.ah2;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.aoi;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.aqg;
      // The background under R.id.aqg must be a ShapeView or a subclass.
      ShapeView vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new DialogOutRoomTipBinding((ConstraintLayout) rootView, ivIcon, spLeft, spRight,
          tvDesc, tvTitle, vBg);
    }
    // getResourceName converts the id of the first missing view into a readable name, and throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
