/*
 * Looks up five required children of a ConstraintLayout root, four TextViews and a RecyclerView,
 * and exposes them as final fields. Either inflate overload builds the tree and hands the root to
 * bind. bind checks the ids in a fixed order and throws a NullPointerException naming the first
 * missing one, so a holder is only ever built with all five present.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrera.wawaji.R;

public final class FrFanshangHeadBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView extraShang;

    /**
     * Uses the same id, a7t, as the rvHead field of FrFanpaiJcBinding; each binding searches only
     * under the root it is given.
     */
    @NonNull
    public final RecyclerView rvHead;

    @NonNull
    public final TextView shang;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    private FrFanshangHeadBinding(@NonNull ConstraintLayout rootView, @NonNull TextView extraShang,
            @NonNull RecyclerView rvHead, @NonNull TextView shang, @NonNull TextView tv1,
            @NonNull TextView tv2) {
        this.rootView = rootView;
        this.extraShang = extraShang;
        this.rvHead = rvHead;
        this.shang = shang;
        this.tv1 = tv1;
        this.tv2 = tv2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrFanshangHeadBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not turned into layout params; the
        // caller attaches the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrFanshangHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false argument is fixed so the returned view is the inflated root, not the parent;
        // attachment is done by addView below.
        View root = inflater.inflate(R.layout.hn, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrFanshangHeadBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // id is set before each lookup. For example, if extraShang and rvHead are found but
            // shang is absent, the break leaves id at R.id.a9f for the message.
            id = R.id.n8;
            TextView extraShang = ViewBindings.findChildViewById(rootView, id);
            if (extraShang == null) {
                break missingId;
            }

            id = R.id.a7t;
            // A view of another class at this id makes the assignment throw ClassCastException
            // rather than take the break.
            RecyclerView rvHead = ViewBindings.findChildViewById(rootView, id);
            if (rvHead == null) {
                break missingId;
            }

            id = R.id.a9f;
            TextView shang = ViewBindings.findChildViewById(rootView, id);
            if (shang == null) {
                break missingId;
            }

            id = R.id.ae2;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.ae4;
            TextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the tree's root is not a
            // ConstraintLayout.
            return new FrFanshangHeadBinding((ConstraintLayout) rootView, extraShang, rvHead, shang,
                    tv1, tv2);
        }
        // getResourceName gives the package:type/entry form of the failing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
