/*
 * Binds thirteen views of a dialog layout to typed fields, among them a RecyclerView and a
 * ProgressBar. The flow matches the other bindings: inflate builds the root from R.layout.eb and
 * optionally adds it to a parent. bind then resolves each id in a fixed order and throws
 * NullPointerException naming the first id it cannot find. Otherwise it passes all views to the
 * private constructor. The fields are final and set once, so callers always see the views that
 * were present when bind ran.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrera.view.ComposeTextView;
import com.talrera.view.CusImageView;
import com.talrera.view.ShapeText;
import com.talrera.wawaji.R;

public final class DialogComposeDollBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CusImageView civImg;

    @NonNull
    public final ConstraintLayout clChip;

    @NonNull
    public final ImageView close;

    @NonNull
    public final ComposeTextView ctvProgress;

    /**
     * This field's type is ShapeText, not ImageView, because bind looks up R.id.qr as ShapeText.
     */
    @NonNull
    public final ShapeText ivBase;

    @NonNull
    public final ImageView ivBase2;

    @NonNull
    public final ImageView ivButton;

    @NonNull
    public final ImageView ivTitle;

    @NonNull
    public final ProgressBar progressbar;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView tvButton;

    @NonNull
    public final TextView tvDollName;

    @NonNull
    public final TextView tvTip;

    /**
     * Reached only through bind, after all thirteen lookups succeeded. The constructor only stores
     * the views.
     */
    private DialogComposeDollBinding(@NonNull ConstraintLayout rootView,
            @NonNull CusImageView civImg, @NonNull ConstraintLayout clChip, @NonNull ImageView close,
            @NonNull ComposeTextView ctvProgress, @NonNull ShapeText ivBase,
            @NonNull ImageView ivBase2, @NonNull ImageView ivButton, @NonNull ImageView ivTitle,
            @NonNull ProgressBar progressbar, @NonNull RecyclerView rvList,
            @NonNull TextView tvButton, @NonNull TextView tvDollName, @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.civImg = civImg;
        this.clChip = clChip;
        this.close = close;
        this.ctvProgress = ctvProgress;
        this.ivBase = ivBase;
        this.ivBase2 = ivBase2;
        this.ivButton = ivButton;
        this.ivTitle = ivTitle;
        this.progressbar = progressbar;
        this.rvList = rvList;
        this.tvButton = tvButton;
        this.tvDollName = tvDollName;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attach. The root then carries no parent layout params.
     */
    @NonNull
    public static DialogComposeDollBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogComposeDollBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so inflation can build matching layout params. Attaching is
        // left to the addView call that follows.
        View root = inflater.inflate(R.layout.eb, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogComposeDollBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Any null lookup breaks out of this block to the throw below it, so the constructor sees
        // only complete sets.
        missingId: {
            // The lookup order decides which id is reported. If both R.id.h3 and R.id.aog are
            // absent, id still holds R.id.h3 when the block exits, so the message names that one.
            id = R.id.h3;
            CusImageView civImg = ViewBindings.findChildViewById(rootView, id);
            if (civImg == null) {
                break missingId;
            }

            id = R.id.hl;
            ConstraintLayout clChip = ViewBindings.findChildViewById(rootView, id);
            if (clChip == null) {
                break missingId;
            }

            id = R.id.j_;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.k_;
            ComposeTextView ctvProgress = ViewBindings.findChildViewById(rootView, id);
            if (ctvProgress == null) {
                break missingId;
            }

            id = R.id.qr;
            ShapeText ivBase = ViewBindings.findChildViewById(rootView, id);
            if (ivBase == null) {
                break missingId;
            }

            id = R.id.qs;
            ImageView ivBase2 = ViewBindings.findChildViewById(rootView, id);
            if (ivBase2 == null) {
                break missingId;
            }

            id = R.id.r1;
            ImageView ivButton = ViewBindings.findChildViewById(rootView, id);
            if (ivButton == null) {
                break missingId;
            }

            id = R.id.vy;
            ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
            if (ivTitle == null) {
                break missingId;
            }

            id = R.id.a3e;
            ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
            if (progressbar == null) {
                break missingId;
            }

            id = R.id.a7w;
            // bind sets no adapter, so the list shows nothing until a caller attaches one.
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.afb;
            TextView tvButton = ViewBindings.findChildViewById(rootView, id);
            if (tvButton == null) {
                break missingId;
            }

            id = R.id.ahe;
            TextView tvDollName = ViewBindings.findChildViewById(rootView, id);
            if (tvDollName == null) {
                break missingId;
            }

            id = R.id.aog;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            // The same cast as the other bindings: a root that is not a ConstraintLayout throws
            // ClassCastException here.
            return new DialogComposeDollBinding((ConstraintLayout) rootView, civImg, clChip, close,
                    ctvProgress, ivBase, ivBase2, ivButton, ivTitle, progressbar, rvList, tvButton,
                    tvDollName, tvTip);
        }
        // Builds the message from the id left by the break, giving its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
