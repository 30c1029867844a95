/*
 * Wraps a view tree with a ConstraintLayout root so its required children, several of them custom
 * view classes from com.talrera.view, are reached through typed fields. Either inflate overload
 * builds the tree and passes the root to bind. bind resolves each child by id in declaration order
 * and throws a NullPointerException naming the first id it cannot find. The holder stores view
 * references only and no other state.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrera.view.ComposeTextView;
import com.talrera.view.CusImageView;
import com.talrera.view.FrameAnimiImage;
import com.talrera.view.ShapeText;
import com.talrera.wawaji.R;

/**
 * Typed holder for layout hl with sixteen required views. Fields are non-null because bind builds
 * an instance only after every lookup succeeds.
 */
public final class FrFanshangAnimationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView base;

    @NonNull
    public final ImageView baseBack;

    /**
     * A second ConstraintLayout nested inside the root; it is found by id like any other child and
     * is separate from rootView.
     */
    @NonNull
    public final ConstraintLayout cardContainer;

    @NonNull
    public final ComposeTextView ctvShang;

    /**
     * Must be a FrameAnimiImage or a subclass at this id; a different view class makes bind throw
     * ClassCastException rather than report a missing view.
     */
    @NonNull
    public final FrameAnimiImage ivAnimGuang;

    @NonNull
    public final ImageView ivBaojia;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivDecoration;

    @NonNull
    public final CusImageView ivImg;

    @NonNull
    public final CusImageView ivShang;

    @NonNull
    public final TextView msg;

    @NonNull
    public final ShapeText spLeft;

    /**
     * Uses android.widget.Space, so the Space declared at this id must be that platform class or a
     * subclass.
     */
    @NonNull
    public final Space space;

    @NonNull
    public final TextView title;

    @NonNull
    public final ShapeText tvOk;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private. The arguments arrive in the same order bind looks them up, and bind calls this only
     * after every lookup returned non-null.
     */
    private FrFanshangAnimationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView base,
            @NonNull ImageView baseBack, @NonNull ConstraintLayout cardContainer,
            @NonNull ComposeTextView ctvShang, @NonNull FrameAnimiImage ivAnimGuang,
            @NonNull ImageView ivBaojia, @NonNull ImageView ivClose, @NonNull ImageView ivDecoration,
            @NonNull CusImageView ivImg,
            @NonNull CusImageView ivShang, @NonNull TextView msg, @NonNull ShapeText spLeft,
            @NonNull Space space, @NonNull TextView title, @NonNull ShapeText tvOk,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.base = base;
        this.baseBack = baseBack;
        this.cardContainer = cardContainer;
        this.ctvShang = ctvShang;
        this.ivAnimGuang = ivAnimGuang;
        this.ivBaojia = ivBaojia;
        this.ivClose = ivClose;
        this.ivDecoration = ivDecoration;
        this.ivImg = ivImg;
        this.ivShang = ivShang;
        this.msg = msg;
        this.spLeft = spLeft;
        this.space = space;
        this.title = title;
        this.tvOk = tvOk;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrFanshangAnimationBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are not turned into layout params
        // until the caller adds the returned root to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrFanshangAnimationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with a fixed false builds the root's layout params from parent without
        // attaching, so the returned view is always the inflated root that bind expects.
        View root = inflater.inflate(R.layout.hl, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true; otherwise this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view tree that has these ids. Ids such as cz, re and aoi are also used by other
     * bindings in this package; each lookup searches only below the root given here.
     */
    @NonNull
    public static FrFanshangAnimationBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // Assigning id before each lookup lets the code after the block report the right view.
            // If base and baseBack are found but cardContainer is missing, the break leaves id at
            // R.id.fr.
            id = R.id.cz;
            // findChildViewById searches the subtrees of the root's children, and the result is
            // cast to the declared type. A present view of the wrong class therefore throws
            // ClassCastException instead of breaking out.
            ImageView base = ViewBindings.findChildViewById(rootView, id);
            if (base == null) {
                break missingId;
            }

            id = R.id.d4;
            ImageView baseBack = ViewBindings.findChildViewById(rootView, id);
            if (baseBack == null) {
                break missingId;
            }

            id = R.id.fr;
            ConstraintLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
            if (cardContainer == null) {
                break missingId;
            }

            id = R.id.ka;
            ComposeTextView ctvShang = ViewBindings.findChildViewById(rootView, id);
            if (ctvShang == null) {
                break missingId;
            }

            id = R.id.qh;
            FrameAnimiImage ivAnimGuang = ViewBindings.findChildViewById(rootView, id);
            if (ivAnimGuang == null) {
                break missingId;
            }

            id = R.id.qp;
            ImageView ivBaojia = ViewBindings.findChildViewById(rootView, id);
            if (ivBaojia == null) {
                break missingId;
            }

            id = R.id.re;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            // This id is referenced by a descriptive resource name instead of a short one; the
            // lookup and the failure report behave the same way.
            id = R.id.ivDecoration;
            ImageView ivDecoration = ViewBindings.findChildViewById(rootView, id);
            if (ivDecoration == null) {
                break missingId;
            }

            id = R.id.t1;
            CusImageView ivImg = ViewBindings.findChildViewById(rootView, id);
            if (ivImg == null) {
                break missingId;
            }

            id = R.id.vi;
            CusImageView ivShang = ViewBindings.findChildViewById(rootView, id);
            if (ivShang == null) {
                break missingId;
            }

            id = R.id.a0r;
            TextView msg = ViewBindings.findChildViewById(rootView, id);
            if (msg == null) {
                break missingId;
            }

            id = R.id.a_7;
            ShapeText spLeft = ViewBindings.findChildViewById(rootView, id);
            if (spLeft == null) {
                break missingId;
            }

            id = R.id.a_d;
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.al3;
            ShapeText tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.aoi;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all lookups succeeded. The cast of rootView throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new FrFanshangAnimationBinding((ConstraintLayout) rootView, base, baseBack,
                    cardContainer, ctvShang, ivAnimGuang, ivBaojia, ivClose, ivDecoration, ivImg, ivShang, msg,
                    spLeft, space, title, tvOk, tvTitle);
        }
        // The numeric id left by the break becomes a package:type/entry name, so the message
        // identifies which child is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so code that tolerates an incomplete layout has to catch
        // that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
