/*
 * Exposes eight required children of a ConstraintLayout root through final fields: three
 * ImageViews, a CusImageView, two ShapeText views and two TextViews. Either inflate overload
 * builds the tree and hands the root to bind. bind resolves the ids in a fixed order and
 * constructs the holder only if every one is found; otherwise it throws a NullPointerException
 * naming the first missing id. Several ids, such as cz, re and aoi, are also used by other
 * bindings in this package, and each lookup stays confined to the root it receives.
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

import com.talrera.view.CusImageView;
import com.talrera.view.ShapeText;
import com.talrera.wawaji.R;

public final class FrFlipCardSuccessBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView base;

    @NonNull
    public final CusImageView civImg;

    @NonNull
    public final ImageView ivBj;

    @NonNull
    public final ImageView ivClose;

    /**
     * negative and positive must be ShapeText or a subclass at their ids; another class makes bind
     * throw ClassCastException.
     */
    @NonNull
    public final ShapeText negative;

    @NonNull
    public final ShapeText positive;

    @NonNull
    public final TextView tvMsg;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private; only bind calls it, after every argument was checked for null.
     */
    private FrFlipCardSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView base,
            @NonNull CusImageView civImg, @NonNull ImageView ivBj, @NonNull ImageView ivClose,
            @NonNull ShapeText negative, @NonNull ShapeText positive, @NonNull TextView tvMsg,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.base = base;
        this.civImg = civImg;
        this.ivBj = ivBj;
        this.ivClose = ivClose;
        this.negative = negative;
        this.positive = positive;
        this.tvMsg = tvMsg;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrFlipCardSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not turned into layout params
        // until the caller attaches the root to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrFlipCardSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false argument is fixed so the inflater returns the root itself, which bind
        // requires; parent only supplies layout params.
        View root = inflater.inflate(R.layout.hs, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrFlipCardSuccessBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // Each id is written before its lookup. For example, if base, civImg and ivBj are
            // found but the view at re is missing, the break leaves id at R.id.re, and the message
            // names that entry.
            id = R.id.cz;
            ImageView base = ViewBindings.findChildViewById(rootView, id);
            if (base == null) {
                break missingId;
            }

            id = R.id.h3;
            CusImageView civImg = ViewBindings.findChildViewById(rootView, id);
            if (civImg == null) {
                break missingId;
            }

            id = R.id.qv;
            ImageView ivBj = ViewBindings.findChildViewById(rootView, id);
            if (ivBj == null) {
                break missingId;
            }

            id = R.id.re;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.a1o;
            ShapeText negative = ViewBindings.findChildViewById(rootView, id);
            if (negative == null) {
                break missingId;
            }

            id = R.id.a31;
            ShapeText positive = ViewBindings.findChildViewById(rootView, id);
            if (positive == null) {
                break missingId;
            }

            id = R.id.akk;
            TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvMsg == null) {
                break missingId;
            }

            id = R.id.aoi;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the root is not a ConstraintLayout.
            return new FrFlipCardSuccessBinding((ConstraintLayout) rootView, base, civImg, ivBj,
                    ivClose, negative, positive, tvMsg, tvTitle);
        }
        // Reached only by a break; converts the stored id to package:type/entry form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
