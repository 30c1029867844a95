/*
 * Binds four views of a dialog layout to typed fields: one ShapeView and three TextViews. inflate
 * builds the root from R.layout.ee, and bind checks the four ids in order, throwing on the first
 * one absent.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrera.view.ShapeView;
import com.talrera.wawaji.R;

public final class DialogDiscountRuleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeView base;

    @NonNull
    public final TextView message;

    @NonNull
    public final TextView sure;

    @NonNull
    public final TextView title;

    private DialogDiscountRuleBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeView base,
            @NonNull TextView message, @NonNull TextView sure, @NonNull TextView title) {
        this.rootView = rootView;
        this.base = base;
        this.message = message;
        this.sure = sure;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDiscountRuleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDiscountRuleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. It is attached solely through the addView
        // below when attachToParent is true.
        View root = inflater.inflate(R.layout.ee, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDiscountRuleBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.cz;
            // R.id.cz is bound as ShapeView here but as ImageView in the other bindings, so each
            // layout's element for this id must match its own binding's type.
            ShapeView base = ViewBindings.findChildViewById(rootView, id);
            if (base == null) {
                break missingId;
            }

            // Ids with plain names such as R.id.message are resolved and checked exactly like the
            // short ids around them, and are just as required.
            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.ab7;
            TextView sure = ViewBindings.findChildViewById(rootView, id);
            if (sure == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // All four views were found; the root cast throws ClassCastException if the layout's
            // top element is not a ConstraintLayout.
            return new DialogDiscountRuleBinding((ConstraintLayout) rootView, base, message, sure,
                    title);
        }
        // Reached only through a break, so id names the first of the four lookups that returned
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
