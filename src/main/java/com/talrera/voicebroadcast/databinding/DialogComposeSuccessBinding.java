/*
 * Binds seven views of a dialog layout to typed fields, among them a LottieAnimationView and a
 * FrameAnimiImage. inflate builds the root from R.layout.ec and passes it to bind. bind looks each
 * id up in order and throws on the first one missing, so only a complete set reaches the private
 * constructor. Binding neither starts nor configures any animation; the views are returned as the
 * layout left them.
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
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.talrera.view.CusImageView;
import com.talrera.view.FrameAnimiImage;
import com.talrera.view.ShapeText;
import com.talrera.wawaji.R;

public final class DialogComposeSuccessBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView base;

    @NonNull
    public final CusImageView civImg;

    @NonNull
    public final FrameAnimiImage ivAnimGuang;

    @NonNull
    public final LottieAnimationView lottieView;

    /**
     * This field is androidx.legacy.widget.Space. DialogChargeTask2Binding binds the same id,
     * R.id.a_d, as android.widget.Space. Each layout's element for that id must match the class
     * its own binding expects.
     */
    @NonNull
    public final Space space;

    @NonNull
    public final TextView tvDollName;

    @NonNull
    public final ShapeText tvSure;

    private DialogComposeSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView base,
            @NonNull CusImageView civImg, @NonNull FrameAnimiImage ivAnimGuang,
            @NonNull LottieAnimationView lottieView, @NonNull Space space,
            @NonNull TextView tvDollName, @NonNull ShapeText tvSure) {
        this.rootView = rootView;
        this.base = base;
        this.civImg = civImg;
        this.ivAnimGuang = ivAnimGuang;
        this.lottieView = lottieView;
        this.space = space;
        this.tvDollName = tvDollName;
        this.tvSure = tvSure;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogComposeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogComposeSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // As in the other bindings, passing true with a null parent fails at parent.addView.
        View root = inflater.inflate(R.layout.ec, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogComposeSuccessBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Seven ids are checked in the order of the constructor's parameters, and each failure
        // leaves its own id for the message below.
        missingId: {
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

            id = R.id.qh;
            FrameAnimiImage ivAnimGuang = ViewBindings.findChildViewById(rootView, id);
            if (ivAnimGuang == null) {
                break missingId;
            }

            id = R.id.zo;
            // The lookup only checks that the LottieAnimationView exists. Loading and playing an
            // animation is left to callers.
            LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
            if (lottieView == null) {
                break missingId;
            }

            id = R.id.a_d;
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.ahe;
            TextView tvDollName = ViewBindings.findChildViewById(rootView, id);
            if (tvDollName == null) {
                break missingId;
            }

            id = R.id.ao2;
            ShapeText tvSure = ViewBindings.findChildViewById(rootView, id);
            if (tvSure == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded. rootView is cast to ConstraintLayout
            // here.
            return new DialogComposeSuccessBinding((ConstraintLayout) rootView, base, civImg,
                    ivAnimGuang, lottieView, space, tvDollName, tvSure);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
