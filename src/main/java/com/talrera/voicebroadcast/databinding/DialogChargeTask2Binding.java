/*
 * Binds the sixteen child views of one dialog layout to typed fields, so callers reach them
 * without repeated lookups. Both inflate overloads end in bind. bind walks the ids in a fixed
 * order and stops at the first one it cannot find, throwing with that id's resource name. If every
 * view is found, it hands them all to the private constructor. An instance therefore exists only
 * when every view was found, and its fields never change afterwards.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrera.view.ComposeTextView;
import com.talrera.wawaji.R;

public final class DialogChargeTask2Binding implements ViewBinding {
    /**
     * The view that bind received. getRoot returns this same object, so it is the ConstraintLayout
     * that bind's cast required.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView base;

    @NonNull
    public final ImageView base2;

    @NonNull
    public final ConstraintLayout clOne;

    @NonNull
    public final ConstraintLayout clTwo;

    @NonNull
    public final Guideline gl;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivReduce;

    @NonNull
    public final TextView negative;

    @NonNull
    public final ImageView positive;

    @NonNull
    public final ImageView positive2;

    @NonNull
    public final Space space;

    @NonNull
    public final AppCompatTextView tvPositive;

    @NonNull
    public final ComposeTextView tvValue;

    @NonNull
    public final TextView tvValue2;

    @NonNull
    public final TextView tvValueFinish;

    @NonNull
    public final TextView tvValueFinish2;

    /**
     * Private, so bind is the only way to build an instance. The constructor stores each argument
     * unchanged and checks nothing, relying on bind having rejected every missing view.
     */
    private DialogChargeTask2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView base,
            @NonNull ImageView base2, @NonNull ConstraintLayout clOne,
            @NonNull ConstraintLayout clTwo, @NonNull Guideline gl, @NonNull ImageView ivClose,
            @NonNull ImageView ivReduce, @NonNull TextView negative, @NonNull ImageView positive,
            @NonNull ImageView positive2, @NonNull Space space,
            @NonNull AppCompatTextView tvPositive, @NonNull ComposeTextView tvValue,
            @NonNull TextView tvValue2, @NonNull TextView tvValueFinish,
            @NonNull TextView tvValueFinish2) {
        this.rootView = rootView;
        this.base = base;
        this.base2 = base2;
        this.clOne = clOne;
        this.clTwo = clTwo;
        this.gl = gl;
        this.ivClose = ivClose;
        this.ivReduce = ivReduce;
        this.negative = negative;
        this.positive = positive;
        this.positive2 = positive2;
        this.space = space;
        this.tvPositive = tvPositive;
        this.tvValue = tvValue;
        this.tvValue2 = tvValue2;
        this.tvValueFinish = tvValueFinish;
        this.tvValueFinish2 = tvValueFinish2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root gets no parent layout params and stays detached until the
     * caller places it.
     */
    @NonNull
    public static DialogChargeTask2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing true for attachToParent needs a non-null parent, because parent.addView is called
     * directly.
     */
    @NonNull
    public static DialogChargeTask2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while giving false lets LayoutInflater build the root's layout params
        // from the parent's type, and leaves attaching to the explicit addView below.
        View root = inflater.inflate(R.layout.e5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a view is missing the exception comes after the root
        // may already sit in parent.
        return bind(root);
    }

    @NonNull
    public static DialogChargeTask2Binding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labeled block lets any failed lookup jump straight to the throw after it. Only
        // falling through all sixteen checks reaches the return.
        missingId: {
            // id is set before each lookup, so after a break it still names the view that was
            // missing. For example, if R.id.cz and R.id.d1 exist but R.id.i9 does not, the block
            // exits with id == R.id.i9 and the exception names that resource.
            id = R.id.cz;
            ImageView base = ViewBindings.findChildViewById(rootView, id);
            if (base == null) {
                break missingId;
            }

            id = R.id.d1;
            ImageView base2 = ViewBindings.findChildViewById(rootView, id);
            if (base2 == null) {
                break missingId;
            }

            id = R.id.i9;
            ConstraintLayout clOne = ViewBindings.findChildViewById(rootView, id);
            if (clOne == null) {
                break missingId;
            }

            id = R.id.iw;
            ConstraintLayout clTwo = ViewBindings.findChildViewById(rootView, id);
            if (clTwo == null) {
                break missingId;
            }

            id = R.id.oh;
            // The lookup's result type comes from the declared variable type. If the view under
            // this id has another class, the assignment throws ClassCastException before the null
            // check runs.
            Guideline gl = ViewBindings.findChildViewById(rootView, id);
            if (gl == null) {
                break missingId;
            }

            id = R.id.re;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.uz;
            ImageView ivReduce = ViewBindings.findChildViewById(rootView, id);
            if (ivReduce == null) {
                break missingId;
            }

            id = R.id.a1o;
            TextView negative = ViewBindings.findChildViewById(rootView, id);
            if (negative == null) {
                break missingId;
            }

            id = R.id.a31;
            ImageView positive = ViewBindings.findChildViewById(rootView, id);
            if (positive == null) {
                break missingId;
            }

            id = R.id.a32;
            ImageView positive2 = ViewBindings.findChildViewById(rootView, id);
            if (positive2 == null) {
                break missingId;
            }

            id = R.id.a_d;
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.alr;
            AppCompatTextView tvPositive = ViewBindings.findChildViewById(rootView, id);
            if (tvPositive == null) {
                break missingId;
            }

            id = R.id.aoz;
            ComposeTextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            id = R.id.ap0;
            TextView tvValue2 = ViewBindings.findChildViewById(rootView, id);
            if (tvValue2 == null) {
                break missingId;
            }

            id = R.id.ap1;
            TextView tvValueFinish = ViewBindings.findChildViewById(rootView, id);
            if (tvValueFinish == null) {
                break missingId;
            }

            id = R.id.ap2;
            TextView tvValueFinish2 = ViewBindings.findChildViewById(rootView, id);
            if (tvValueFinish2 == null) {
                break missingId;
            }

            // rootView is cast without a check. A root of any other class throws
            // ClassCastException even after every child was found.
            return new DialogChargeTask2Binding((ConstraintLayout) rootView, base, base2, clOne,
                    clTwo, gl, ivClose, ivReduce, negative, positive, positive2, space, tvPositive,
                    tvValue, tvValue2, tvValueFinish, tvValueFinish2);
        }
        // getResourceName gives the id's full package:type/entry name, so the message points to
        // the exact entry. This line runs only after a break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
