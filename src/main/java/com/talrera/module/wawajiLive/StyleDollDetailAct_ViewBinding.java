/*
 * Binds the activity's recycle field to its RecyclerView, and clears the field on unbind.
 */
package com.talrera.module.wawajiLive;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;

public class StyleDollDetailAct_ViewBinding implements Unbinder {
    private StyleDollDetailAct target;

    @UiThread
    public StyleDollDetailAct_ViewBinding(StyleDollDetailAct target) {
        // Without an explicit view, the lookup searches the window's decor view, so the content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StyleDollDetailAct_ViewBinding(StyleDollDetailAct target, View source) {
        this.target = target;

        target.recycle = Utils.findRequiredViewAsType(source, R.id.a3c, "field 'recycle'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StyleDollDetailAct target = this.target;
        // Unbinding works once: a second call finds the target cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycle = null;
    }
}
