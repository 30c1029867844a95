package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrera.wawaji.R;

/**
 * Binding for layout R.layout.ac_about (llSinaWeibo, rlMark, rlSina, rlWx, tvCurVersion).
 */
public final class AcAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llSinaWeibo;

  @NonNull
  public final RelativeLayout rlMark;

  @NonNull
  public final RelativeLayout rlSina;

  @NonNull
  public final RelativeLayout rlWx;

  @NonNull
  public final TextView tvCurVersion;

  private AcAboutBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llSinaWeibo, @NonNull RelativeLayout rlMark, @NonNull RelativeLayout rlSina, @NonNull RelativeLayout rlWx, @NonNull TextView tvCurVersion) {
    this.rootView = rootView;
    this.llSinaWeibo = llSinaWeibo;
    this.rlMark = rlMark;
    this.rlSina = rlSina;
    this.rlWx = rlWx;
    this.tvCurVersion = tvCurVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcAboutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llSinaWeibo;
      LinearLayout llSinaWeibo = ViewBindings.findChildViewById(rootView, id);
      if (llSinaWeibo == null) {
        break missingId;
      }

      id = R.id.a6f;
      RelativeLayout rlMark = ViewBindings.findChildViewById(rootView, id);
      if (rlMark == null) {
        break missingId;
      }

      id = R.id.a6u;
      RelativeLayout rlSina = ViewBindings.findChildViewById(rootView, id);
      if (rlSina == null) {
        break missingId;
      }

      id = R.id.a70;
      RelativeLayout rlWx = ViewBindings.findChildViewById(rootView, id);
      if (rlWx == null) {
        break missingId;
      }

      id = R.id.aab;
      TextView tvCurVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCurVersion == null) {
        break missingId;
      }

      return new AcAboutBinding((ConstraintLayout) rootView, llSinaWeibo, rlMark, rlSina, rlWx, tvCurVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
