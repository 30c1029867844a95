/*
 * Gives typed access to four children of a ConstraintLayout-rooted layout: a ShapeText, two
 * TextViews and an ImageView. inflate creates the layout, then delegates to bind, which can also
 * wrap a view inflated elsewhere. bind checks the children in field order and throws on the first
 * one not found, so a returned binding always has all four set.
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
import com.talrera.wawaji.R;

public final class ItemPayTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeText recommend;

  @NonNull
  public final TextView tvPayName;

  @NonNull
  public final TextView tvPayTip;

  @NonNull
  public final ImageView viewBg;

  private ItemPayTypeBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeText recommend,
      @NonNull TextView tvPayName, @NonNull TextView tvPayTip, @NonNull ImageView viewBg) {
    this.rootView = rootView;
    this.recommend = recommend;
    this.tvPayName = tvPayName;
    this.tvPayTip = tvPayTip;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout params; inside a container, the
    // three-argument overload gives params from that parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; when attachToParent is true, the root is added
    // with addView just after.
    View root = inflater.inflate(R.layout.kb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayTypeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // Every lookup below shares this block, and break carries control to the throw with id still
    // set to the failing entry.
    missingId: {
      id = R.id.a4m;
      ShapeText recommend = ViewBindings.findChildViewById(rootView, id);
      if (recommend == null) {
        break missingId;
      }

      id = R.id.ald;
      TextView tvPayName = ViewBindings.findChildViewById(rootView, id);
      if (tvPayName == null) {
        break missingId;
      }

      id = R.id.ale;
      TextView tvPayTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTip == null) {
        break missingId;
      }

      id = R.id.as2;
      ImageView viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the root cast can still fail if the
      // layout root is not a ConstraintLayout.
      return new ItemPayTypeBinding((ConstraintLayout) rootView, recommend, tvPayName, tvPayTip,
          viewBg);
    }
    // For example, if only the ImageView lookup fails, id is R.id.as2 here and the message ends
    // with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
