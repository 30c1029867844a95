/*
 * Binds the views of the layout R.layout.ek as typed fields. The inflate overloads inflate the
 * layout and call bind, which finds six children by ID and passes them to the private constructor.
 * If any child is absent, bind fails with the missing ID's resource name. base is kept as a plain
 * View and space as a Space, so callers only get generic view methods on them.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrera.wawaji.R;

public final class DialogFanshangEnterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final View base;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTime;

  private DialogFanshangEnterBinding(@NonNull ConstraintLayout root, @NonNull View base,
      @NonNull ImageView close, @NonNull RecyclerView rvList, @NonNull Space space,
      @NonNull TextView tvCount, @NonNull TextView tvTime) {
    this.root = root;
    this.base = base;
    this.close = close;
    this.rvList = rvList;
    this.space = space;
    this.tvCount = tvCount;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogFanshangEnterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFanshangEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ek, parent, false);
    // When attachToParent is true, a null parent causes a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFanshangEnterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The checks run base, close, rvList, space, tvCount, tvTime in order; the first null ends the
    // block with its ID left in id, and later views are not looked up.
    missingId: {
      id = R.id.cz;
      View base = rootView.findViewById(R.id.cz);
      if (base == null) {
        break missingId;
      }

      id = R.id.j2;
      ImageView close = rootView.findViewById(R.id.j2);
      if (close == null) {
        break missingId;
      }

      id = R.id.a7d;
      RecyclerView rvList = rootView.findViewById(R.id.a7d);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.a9u;
      Space space = rootView.findViewById(R.id.a9u);
      if (space == null) {
        break missingId;
      }

      id = R.id.afm;
      TextView tvCount = rootView.findViewById(R.id.afm);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.an8;
      TextView tvTime = rootView.findViewById(R.id.an8);
      if (tvTime == null) {
        break missingId;
      }

      // Reaching here means all six lookups succeeded; a root that is not a ConstraintLayout fails
      // this cast.
      return new DialogFanshangEnterBinding((ConstraintLayout) rootView, base, close, rvList, space,
          tvCount, tvTime);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
