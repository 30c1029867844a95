/*
 * Puts the six views of a LiveRankChildFragment's inflated layout into the fragment's fields, and
 * sets them back to null on unbind. No click listeners are attached here, so unbind only clears
 * fields. The fragment calls ButterKnife.bind in onCreateView and unbind in onDestroyView, which
 * matches this binding's one-time lifecycle.
 */
package com.talrera.module.agroa;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LiveRankChildFragment_ViewBinding implements Unbinder {
    private LiveRankChildFragment target;

    @UiThread
    public LiveRankChildFragment_ViewBinding(LiveRankChildFragment target, View source) {
        this.target = target;

        // In ButterKnife, each lookup throws if the id is absent from source or has a different
        // view type.
        target.recycle = Utils.findRequiredViewAsType(source, R.id.a4o, "field 'recycle'", RecyclerView.class);
        target.tvRank = Utils.findRequiredViewAsType(source, R.id.am_, "field 'tvRank'", TextView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ql, "field 'ivAvatar'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.ako, "field 'tvName'", TextView.class);
        target.labelRank = Utils.findRequiredViewAsType(source, R.id.x1, "field 'labelRank'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.agg, "field 'tvCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveRankChildFragment target = this.target;
        // target is set to null just below, so calling unbind twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycle = null;
        target.tvRank = null;
        target.ivAvatar = null;
        target.tvName = null;
        target.labelRank = null;
        target.tvCount = null;
    }
}
