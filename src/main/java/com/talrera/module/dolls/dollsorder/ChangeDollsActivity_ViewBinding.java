/*
 * Butter Knife binding for ChangeDollsActivity. It finds the list and the send button in the given
 * root view, assigns them to the activity's fields, and routes send clicks through a debouncing
 * listener to onViewClicked. unbind clears those fields and the listener, and can succeed only
 * once.
 */
package com.talrera.module.dolls.dollsorder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;

public class ChangeDollsActivity_ViewBinding implements Unbinder {
    private ChangeDollsActivity target;

    private View viewSend;

    @UiThread
    public ChangeDollsActivity_ViewBinding(ChangeDollsActivity target) {
        // The window's decor view is used as the root for finding the bound views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangeDollsActivity_ViewBinding(final ChangeDollsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout, and the message names
        // the field.
        target.rv = Utils.findRequiredViewAsType(source, R.id.a7a, "field 'rv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.anc, "field 'tvSend' and method 'onViewClicked'");
        target.tvSend = Utils.castView(view, R.id.anc, "field 'tvSend'", TextView.class);
        viewSend = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
        // looper, so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeDollsActivity target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.tvSend = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        viewSend.setOnClickListener(null);
        viewSend = null;
    }
}
