/*
 * ButterKnife binding that looks up the background view, the title TextView and the RecyclerView
 * by id in the inflated layout. It assigns them into the dialog's package-visible fields and
 * clears them again in unbind().
 */
package com.talrera.module.dolls;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;

public class ChangeDollsDialog_ViewBinding implements Unbinder {
    private ChangeDollsDialog target;

    @UiThread
    public ChangeDollsDialog_ViewBinding(ChangeDollsDialog target, View source) {
        this.target = target;

        // findRequired* fails with the quoted field name if an id is missing from the layout, so a
        // layout change surfaces at bind time.
        target.vBg = Utils.findRequiredView(source, R.id.aqg, "field 'vBg'");
        target.tvSelectDolls = Utils.findRequiredViewAsType(source, R.id.ana, "field 'tvSelectDolls'", TextView.class);
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.a4p, "field 'recycleView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeDollsDialog target = this.target;
        // Guards against unbinding twice; target is cleared first, so a second call lands here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vBg = null;
        target.tvSelectDolls = null;
        target.recycleView = null;
    }
}
