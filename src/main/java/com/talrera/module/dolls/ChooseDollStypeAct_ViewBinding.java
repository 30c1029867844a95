/*
 * ButterKnife binding for the style-choice screen. It looks up rvStyle in the window's decor view
 * by default, or in a given root view. unbind() clears the field and the stored target.
 */
package com.talrera.module.dolls;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;

public class ChooseDollStypeAct_ViewBinding implements Unbinder {
    private ChooseDollStypeAct target;

    @UiThread
    public ChooseDollStypeAct_ViewBinding(ChooseDollStypeAct target) {
        // Uses the activity's decor view as the search root, which covers the whole content layout
        // once it is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseDollStypeAct_ViewBinding(ChooseDollStypeAct target, View source) {
        this.target = target;

        target.rvStyle = Utils.findRequiredViewAsType(source, R.id.a88, "field 'rvStyle'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseDollStypeAct target = this.target;
        // Throws on a second unbind, because target was nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvStyle = null;
    }
}
