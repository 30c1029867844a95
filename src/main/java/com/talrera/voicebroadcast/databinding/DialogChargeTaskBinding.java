/*
 * Binds six child views of another dialog layout to typed fields, in the same way as
 * DialogChargeTask2Binding. inflate hands the inflated root to bind, which checks each id in turn
 * and throws on the first one absent. Four ids here, R.id.cz, R.id.oh, R.id.re and R.id.a31, are
 * also looked up by DialogChargeTask2Binding with the same field names and types. A change to one
 * of those ids therefore reaches both classes.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrera.view.ShapeText;
import com.talrera.wawaji.R;

public final class DialogChargeTaskBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView base;

    @NonNull
    public final Guideline gl;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView positive;

    @NonNull
    public final ShapeText stCoin;

    @NonNull
    public final TextView tvDesc;

    private DialogChargeTaskBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView base,
            @NonNull Guideline gl, @NonNull ImageView ivClose, @NonNull ImageView positive,
            @NonNull ShapeText stCoin, @NonNull TextView tvDesc) {
        this.rootView = rootView;
        this.base = base;
        this.gl = gl;
        this.ivClose = ivClose;
        this.positive = positive;
        this.stCoin = stCoin;
        this.tvDesc = tvDesc;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogChargeTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChargeTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // R.layout.e4 is the only link between this class and its layout. Every id that bind
        // checks must exist in that layout, or bind throws.
        View root = inflater.inflate(R.layout.e4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogChargeTaskBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A break leaves id holding the value of the failing lookup. With six checks, at most six
        // distinct messages can result, and each names a single id.
        missingId: {
            id = R.id.cz;
            ImageView base = ViewBindings.findChildViewById(rootView, id);
            if (base == null) {
                break missingId;
            }

            id = R.id.oh;
            Guideline gl = ViewBindings.findChildViewById(rootView, id);
            if (gl == null) {
                break missingId;
            }

            id = R.id.re;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.a31;
            ImageView positive = ViewBindings.findChildViewById(rootView, id);
            if (positive == null) {
                break missingId;
            }

            id = R.id.aa8;
            // stCoin must be the project's ShapeText. Any other class under R.id.aa8 fails at this
            // assignment with ClassCastException.
            ShapeText stCoin = ViewBindings.findChildViewById(rootView, id);
            if (stCoin == null) {
                break missingId;
            }

            id = R.id.ah2;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            // Reached only when all six lookups returned views, which is why the constructor can
            // treat every argument as non-null.
            return new DialogChargeTaskBinding((ConstraintLayout) rootView, base, gl, ivClose,
                    positive, stCoin, tvDesc);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
