/*
 * View binding for the dialog_toast_view layout. inflate inflates the layout, optionally adds it
 * to a parent and passes the root to bind, which finds the tv_toast TextView and wraps it with the
 * root cast to ConstraintLayout. A missing child raises NullPointerException naming the resource.
 */
package com.talrera.compose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrera.compose.R;


public final class DialogToastViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvToast;

    public DialogToastViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvToast) {
        this.rootView = rootView;
        this.tvToast = tvToast;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogToastViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogToastViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false uses parent only for layout params and returns the inflated root itself,
        // which bind needs; attaching is done by hand below.
        View root = inflater.inflate(R.layout.dialog_toast_view, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogToastViewBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets a failed lookup break out to the shared exception below.
        missingId: {
            id = R.id.tv_toast;
            TextView tvToast = ViewBindings.findChildViewById(rootView, id);
            if (tvToast == null) {
                break missingId;
            }

            return new DialogToastViewBinding((ConstraintLayout) rootView, tvToast);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
