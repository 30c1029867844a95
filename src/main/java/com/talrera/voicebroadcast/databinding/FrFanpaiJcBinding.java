/*
 * Binds the views of one inflated layout into a typed holder, so callers reach sixteen child views
 * through final fields instead of repeated lookups. Either inflate overload builds the view tree
 * and hands its root to bind. bind looks up each required child by id in a fixed order and
 * constructs the holder only when every lookup succeeds. A missing child ends the process with a
 * NullPointerException naming its resource, so callers never receive a partly filled holder. The
 * holder keeps no state beyond the view references.
 */
package com.talrera.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrera.wawaji.R;

public final class FrFanpaiJcBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
     * ConstraintLayout; it is the same view that was passed to bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivBk;

    @NonNull
    public final ImageView ivBottom;

    @NonNull
    public final ImageView ivButton;

    @NonNull
    public final ProgressBar progressbar;

    @NonNull
    public final RecyclerView rvHead;

    @NonNull
    public final RecyclerView rvList;

    /**
     * Typed as the androidx.legacy Space, so the layout must declare that class or a subclass at
     * this id; otherwise the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final Space spaceQipao;

    @NonNull
    public final TextView tvBj;

    @NonNull
    public final TextView tvLeftNum;

    @NonNull
    public final TextView tvSelect;

    /**
     * The view at this id must be an AppCompatTextView or a subclass; a plain TextView fails the
     * cast in bind.
     */
    @NonNull
    public final AppCompatTextView tvSelectContent;

    @NonNull
    public final TextView tvSelectCount;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so instances come only from bind, which checks every argument for null before
     * calling this.
     */
    private FrFanpaiJcBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
            @NonNull ImageView ivBk, @NonNull ImageView ivBottom, @NonNull ImageView ivButton,
            @NonNull ProgressBar progressbar, @NonNull RecyclerView rvHead,
            @NonNull RecyclerView rvList, @NonNull Space spaceQipao, @NonNull TextView tvBj,
            @NonNull TextView tvLeftNum, @NonNull TextView tvSelect,
            @NonNull AppCompatTextView tvSelectContent, @NonNull TextView tvSelectCount,
            @NonNull TextView tvTime, @NonNull TextView tvTips, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.ivBk = ivBk;
        this.ivBottom = ivBottom;
        this.ivButton = ivButton;
        this.progressbar = progressbar;
        this.rvHead = rvHead;
        this.rvList = rvList;
        this.spaceQipao = spaceQipao;
        this.tvBj = tvBj;
        this.tvLeftNum = tvLeftNum;
        this.tvSelect = tvSelect;
        this.tvSelectContent = tvSelectContent;
        this.tvSelectCount = tvSelectCount;
        this.tvTime = tvTime;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes are not turned into layout params;
     * the caller must attach the returned root itself.
     */
    @NonNull
    public static FrFanpaiJcBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent lets the inflater build layout params for the root. The hard-coded false
     * keeps attachment under this method's control, so bind always receives the inflated root
     * rather than the parent.
     */
    @NonNull
    public static FrFanpaiJcBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.hk, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null; a null parent throws
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose subtree holds these ids, including a tree inflated elsewhere. The
     * root itself must be a ConstraintLayout because of the cast at the end.
     */
    @NonNull
    public static FrFanpaiJcBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // Each step writes id before its lookup, so after a break id still holds the id that
            // failed. For example, if the views at qt and qw exist but qz is missing, the third
            // check breaks with id equal to R.id.qz, and the message names that entry.
            id = R.id.qt;
            // findChildViewById searches each child's subtree, not the root itself. Its generic
            // result is cast to the local's declared type, so a view of another class at this id
            // throws ClassCastException instead of taking the break.
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.qw;
            ImageView ivBk = ViewBindings.findChildViewById(rootView, id);
            if (ivBk == null) {
                break missingId;
            }

            id = R.id.qz;
            ImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
            if (ivBottom == null) {
                break missingId;
            }

            id = R.id.r1;
            ImageView ivButton = ViewBindings.findChildViewById(rootView, id);
            if (ivButton == null) {
                break missingId;
            }

            id = R.id.a3e;
            ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
            if (progressbar == null) {
                break missingId;
            }

            id = R.id.a7t;
            RecyclerView rvHead = ViewBindings.findChildViewById(rootView, id);
            if (rvHead == null) {
                break missingId;
            }

            id = R.id.a7w;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.a_n;
            Space spaceQipao = ViewBindings.findChildViewById(rootView, id);
            if (spaceQipao == null) {
                break missingId;
            }

            id = R.id.afa;
            TextView tvBj = ViewBindings.findChildViewById(rootView, id);
            if (tvBj == null) {
                break missingId;
            }

            id = R.id.ajt;
            TextView tvLeftNum = ViewBindings.findChildViewById(rootView, id);
            if (tvLeftNum == null) {
                break missingId;
            }

            id = R.id.an8;
            TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
            if (tvSelect == null) {
                break missingId;
            }

            id = R.id.an9;
            AppCompatTextView tvSelectContent = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectContent == null) {
                break missingId;
            }

            id = R.id.an_;
            TextView tvSelectCount = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectCount == null) {
                break missingId;
            }

            id = R.id.aob;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.aoh;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.aoi;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after all sixteen lookups succeeded. The cast throws ClassCastException
            // if the root is not a ConstraintLayout.
            return new FrFanpaiJcBinding((ConstraintLayout) rootView, ivBg, ivBk, ivBottom,
                    ivButton, progressbar, rvHead, rvList, spaceQipao, tvBj, tvLeftNum, tvSelect,
                    tvSelectContent, tvSelectCount, tvTime, tvTips, tvTitle);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception type is NullPointerException, so callers that want to handle a missing
        // view must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
