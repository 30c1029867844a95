/*
 * Glide target that passes the loaded Drawable to the fragment's vHead view; fragment must be set
 * before the load completes.
 */
package com.talrera.module.myinfo;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class MyTarget extends SimpleTarget<Drawable> {
    MyInfoFragment fragment;

    protected MyTarget() {
        super();
    }

    @Override
    public void onResourceReady(Drawable resource, @Nullable Transition<? super Drawable> transition) {
        fragment.vHead.setMyDrawable(resource);
    }
}
