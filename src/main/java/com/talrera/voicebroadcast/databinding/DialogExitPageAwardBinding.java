/*
 * Gives typed, null-checked access to the views of the exit-page award dialog layout
 * (R.layout.eh). Either inflate overload inflates that layout and passes the root to bind. bind
 * looks up ten child views by ID in a fixed order and hands them to the private constructor.
 * Callers then read the public final fields and getRoot(). A layout lacking any of those IDs fails
 * at bind time rather than on later field use.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talrera.view.ShapeText;
import com.talrera.wawaji.R;

public final class DialogExitPageAwardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout llReceived;

  @NonNull
  public final TextView tvAgain;

  @NonNull
  public final ShapeText tvBi;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvGoWawa;

  @NonNull
  public final TextView tvReceive;

  @NonNull
  public final TextView tvRechargeTip;

  @NonNull
  public final TextView tvTip;

  /**
   * Private so that instances only come from bind, which has already checked every argument for
   * null.
   */
  private DialogExitPageAwardBinding(@NonNull ConstraintLayout root, @NonNull ImageView close,
      @NonNull ImageView ivBg, @NonNull LinearLayout llReceived, @NonNull TextView tvAgain,
      @NonNull ShapeText tvBi, @NonNull TextView tvCountDown, @NonNull TextView tvGoWawa,
      @NonNull TextView tvReceive, @NonNull TextView tvRechargeTip, @NonNull TextView tvTip) {
    this.root = root;
    this.close = close;
    this.ivBg = ivBg;
    this.llReceived = llReceived;
    this.tvAgain = tvAgain;
    this.tvBi = tvBi;
    this.tvCountDown = tvCountDown;
    this.tvGoWawa = tvGoWawa;
    this.tvReceive = tvReceive;
    this.tvRechargeTip = tvRechargeTip;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogExitPageAwardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitPageAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attach so the view is added explicitly below; with
    // attachToParent true the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.eh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitPageAwardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID just tried,
    // so the code after the block knows which view was missing.
    missingId: {
      id = R.id.j2;
      ImageView close = rootView.findViewById(R.id.j2);
      if (close == null) {
        break missingId;
      }

      id = R.id.qi;
      ImageView ivBg = rootView.findViewById(R.id.qi);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.y5;
      LinearLayout llReceived = rootView.findViewById(R.id.y5);
      if (llReceived == null) {
        break missingId;
      }

      id = R.id.adp;
      TextView tvAgain = rootView.findViewById(R.id.adp);
      if (tvAgain == null) {
        break missingId;
      }

      id = R.id.aee;
      ShapeText tvBi = rootView.findViewById(R.id.aee);
      if (tvBi == null) {
        break missingId;
      }

      id = R.id.afn;
      TextView tvCountDown = rootView.findViewById(R.id.afn);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.ahp;
      TextView tvGoWawa = rootView.findViewById(R.id.ahp);
      if (tvGoWawa == null) {
        break missingId;
      }

      id = R.id.ale;
      TextView tvReceive = rootView.findViewById(R.id.ale);
      if (tvReceive == null) {
        break missingId;
      }

      id = R.id.alh;
      TextView tvRechargeTip = rootView.findViewById(R.id.alh);
      if (tvRechargeTip == null) {
        break missingId;
      }

      id = R.id.anc;
      TextView tvTip = rootView.findViewById(R.id.anc);
      if (tvTip == null) {
        break missingId;
      }

      // The root view is cast to ConstraintLayout, so binding a view whose root is another type
      // throws ClassCastException.
      return new DialogExitPageAwardBinding((ConstraintLayout) rootView, close, ivBg, llReceived,
          tvAgain, tvBi, tvCountDown, tvGoWawa, tvReceive, tvRechargeTip, tvTip);
    }
    // Example: if the layout has no R.id.adp view, the checks stop at tvAgain and the exception
    // message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
