package com.talrera.module.inviteqrcode;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;

/**
 * Binds WorldCupShare's fields and click handlers to the views of its layout, in ButterKnife's
 * generated form like the other screens' bindings, and undoes both in unbind().
 */
public class WorldCupShare_ViewBinding implements Unbinder {
    private WorldCupShare target;
    private View viewLlFaceToFace;
    private View viewLlQq;
    private View viewLlSinaWeibo;
    private View viewLlSms;
    private View viewIvClose;

    @UiThread
    public WorldCupShare_ViewBinding(final WorldCupShare target, View source) {
        this.target = target;

        View view;
        target.llQqZone = Utils.findRequiredViewAsType(source, R.id.v5, "field 'llQqZone'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.vc, "field 'llSinaWeibo' and method 'onViewClicked'");
        target.llSinaWeibo = Utils.castView(view, R.id.vc, "field 'llSinaWeibo'", LinearLayout.class);
        viewLlSinaWeibo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llWxHaoyou = Utils.findRequiredViewAsType(source, R.id.vk, "field 'llWxHaoyou'", LinearLayout.class);
        target.llWxPengyouquan = Utils.findRequiredViewAsType(source, R.id.vm, "field 'llWxPengyouquan'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.p4, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.p4, "field 'ivClose'", ImageView.class);
        viewIvClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.uq, "field 'llFaceToFace' and method 'onViewClicked'");
        target.llFaceToFace = Utils.castView(view, R.id.uq, "field 'llFaceToFace'", LinearLayout.class);
        viewLlFaceToFace = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.v4, "field 'llQq' and method 'onViewClicked'");
        target.llQq = Utils.castView(view, R.id.v4, "field 'llQq'", LinearLayout.class);
        viewLlQq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.vd, "field 'llSms' and method 'onViewClicked'");
        target.llSms = Utils.castView(view, R.id.vd, "field 'llSms'", LinearLayout.class);
        viewLlSms = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvShareTitle = Utils.findRequiredViewAsType(source, R.id.agi, "field 'tvShareTitle'", TextView.class);
        target.tvInvite = Utils.findRequiredViewAsType(source, R.id.aci, "field 'tvInvite'", TextView.class);
        target.vSpace1 = Utils.findRequiredViewAsType(source, R.id.ajo, "field 'vSpace1'", View.class);
        target.vSpace2 = Utils.findRequiredViewAsType(source, R.id.ajp, "field 'vSpace2'", View.class);
        target.vSpace3 = Utils.findRequiredViewAsType(source, R.id.ajq, "field 'vSpace3'", View.class);
        target.floor2Frame = Utils.findRequiredViewAsType(source, R.id.m1, "field 'floor2Frame'", View.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WorldCupShare target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llQqZone = null;
        target.llSinaWeibo = null;
        target.llWxHaoyou = null;
        target.llWxPengyouquan = null;
        target.ivClose = null;
        target.llFaceToFace = null;
        target.llQq = null;
        target.llSms = null;
        target.tvShareTitle = null;
        target.tvInvite = null;
        target.vSpace1 = null;
        target.vSpace2 = null;
        target.vSpace3 = null;
        target.floor2Frame = null;

        viewLlFaceToFace.setOnClickListener(null);
        viewLlFaceToFace = null;
        viewLlQq.setOnClickListener(null);
        viewLlQq = null;
        viewLlSinaWeibo.setOnClickListener(null);
        viewLlSinaWeibo = null;
        viewLlSms.setOnClickListener(null);
        viewLlSms = null;
        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
    }
}
