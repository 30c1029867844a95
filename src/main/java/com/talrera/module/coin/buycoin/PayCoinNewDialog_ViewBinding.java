/*
 * Connects a PayCoinNewDialog to its inflated layout. The constructor looks up each view by id,
 * stores it in the dialog's fields, and attaches click listeners to nine views that all forward to
 * the dialog's single onViewClicked(View) method. The binding keeps its own references to those
 * nine clickable views so that unbind can later detach their listeners. unbind must be called at
 * most once, after the constructor, and it clears the dialog's view fields and the listeners
 * together.
 */
package com.talrera.module.coin.buycoin;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.view.ComposeTextView;
import com.talrera.view.ShapeText;
import com.talrera.wawaji.R;

import me.grantland.widget.AutofitTextView;

/**
 * Implements Unbinder so the owner can release every view reference and listener set up here
 * through one unbind call when the dialog's view is torn down.
 */
public class PayCoinNewDialog_ViewBinding implements Unbinder {

    /**
     * The dialog being bound; unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private PayCoinNewDialog target;

    /**
     * Views that received a click listener, kept here because unbind must remove those listeners;
     * the last of them, clickOnlyView, has no matching field on the dialog and is held only for
     * its listener.
     */
    private View clQuanView;
    private View clWxView;
    private View clAlipayView;
    private View clCpayView;
    private View tvSureView;
    private View stAlipayTipsView;
    private View stUnionTipsView;
    private View clMoreView;
    private View clickOnlyView;

    /**
     * Must run on the UI thread. Each lookup searches source for the given id. The quoted string
     * only names the field or method in the error raised when a required view is missing, and
     * castView checks the view against the expected class.
     */
    @UiThread
    public PayCoinNewDialog_ViewBinding(final PayCoinNewDialog target, View source) {
        this.target = target;

        target.tvRmb = Utils.findRequiredViewAsType(source, R.id.ams, "field 'tvRmb'", AutofitTextView.class);
        target.tvExplain = Utils.findRequiredViewAsType(source, R.id.ahq, "field 'tvExplain'", TextView.class);
        View view;
        // A clickable view is found once into a local, cast into the dialog field and also
        // remembered in the binding, so one lookup serves the field, the listener and unbind.
        view = Utils.findRequiredView(source, R.id.ic, "field 'clQuan' and method 'onViewClicked'");
        target.clQuan = Utils.castView(view, R.id.ic, "field 'clQuan'", ConstraintLayout.class);
        clQuanView = view;
        // Each listener captures the final target, so the view keeps the dialog reachable until
        // unbind detaches it. ButterKnife's debouncing listener drops a click that arrives before
        // an earlier click has been handled, so a quick double tap does not call onViewClicked
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All nine listeners pass the clicked view, so onViewClicked has to tell them
                // apart by the view's id.
                target.onViewClicked(p0);
            }
        });
        target.ivWx = Utils.findRequiredViewAsType(source, R.id.wg, "field 'ivWx'", ImageView.class);
        target.checkWx = Utils.findRequiredViewAsType(source, R.id.gi, "field 'checkWx'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.j0, "field 'clWx' and method 'onViewClicked'");
        target.clWx = Utils.castView(view, R.id.j0, "field 'clWx'", ConstraintLayout.class);
        clWxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivZhifubao = Utils.findRequiredViewAsType(source, R.id.wk, "field 'ivZhifubao'", ImageView.class);
        target.tvAlipay = Utils.findRequiredViewAsType(source, R.id.aej, "field 'tvAlipay'", TextView.class);
        target.checkAlipay = Utils.findRequiredViewAsType(source, R.id.gd, "field 'checkAlipay'", ImageView.class);
        target.alipayCount = Utils.findRequiredViewAsType(source, R.id.bv, "field 'alipayCount'", ShapeText.class);
        target.alipayJiao = Utils.findRequiredViewAsType(source, R.id.bw, "field 'alipayJiao'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.hb, "field 'clAlipay' and method 'onViewClicked'");
        target.clAlipay = Utils.castView(view, R.id.hb, "field 'clAlipay'", ConstraintLayout.class);
        clAlipayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivCpay = Utils.findRequiredViewAsType(source, R.id.rq, "field 'ivCpay'", ImageView.class);
        target.checkCpay = Utils.findRequiredViewAsType(source, R.id.gf, "field 'checkCpay'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ho, "field 'clCpay' and method 'onViewClicked'");
        target.clCpay = Utils.castView(view, R.id.ho, "field 'clCpay'", ConstraintLayout.class);
        clCpayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ao2, "field 'tvSure' and method 'onViewClicked'");
        target.tvSure = Utils.castView(view, R.id.ao2, "field 'tvSure'", TextView.class);
        tvSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.aa6, "field 'stAlipayTips' and method 'onViewClicked'");
        target.stAlipayTips = Utils.castView(view, R.id.aa6, "field 'stAlipayTips'", ShapeText.class);
        stAlipayTipsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.aak, "field 'stUnionTips' and method 'onViewClicked'");
        target.stUnionTips = Utils.castView(view, R.id.aak, "field 'stUnionTips'", ShapeText.class);
        stUnionTipsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.agh, "field 'tvCountDown'", ComposeTextView.class);
        target.stAli = Utils.findRequiredViewAsType(source, R.id.aa5, "field 'stAli'", ShapeText.class);
        view = Utils.findRequiredView(source, R.id.i6, "field 'clMore' and method 'onViewClicked'");
        target.clMore = Utils.castView(view, R.id.i6, "field 'clMore'", ConstraintLayout.class);
        clMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivReduce = Utils.findRequiredViewAsType(source, R.id.uz, "field 'ivReduce'", ImageView.class);
        target.tvCostTips = Utils.findRequiredViewAsType(source, R.id.agf, "field 'tvCostTips'", TextView.class);
        // This view is only needed for its click, so it is looked up without a field on the dialog
        // and its description names just the method.
        view = Utils.findRequiredView(source, R.id.re, "method 'onViewClicked'");
        clickOnlyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading and clearing the field first means a repeated unbind throws
        // IllegalStateException instead of touching views that were already released.
        PayCoinNewDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the dialog's fields lets the view hierarchy be collected even while the dialog
        // object itself lives on.
        target.tvRmb = null;
        target.tvExplain = null;
        target.clQuan = null;
        target.ivWx = null;
        target.checkWx = null;
        target.clWx = null;
        target.ivZhifubao = null;
        target.tvAlipay = null;
        target.checkAlipay = null;
        target.alipayCount = null;
        target.alipayJiao = null;
        target.clAlipay = null;
        target.ivCpay = null;
        target.checkCpay = null;
        target.clCpay = null;
        target.tvSure = null;
        target.stAlipayTips = null;
        target.stUnionTips = null;
        target.tvCountDown = null;
        target.stAli = null;
        target.clMore = null;
        target.ivReduce = null;
        target.tvCostTips = null;

        // Detaching removes the anonymous listeners, and with them the captured dialog, from views
        // that may outlive the binding; each view is then dropped from the binding as well.
        clQuanView.setOnClickListener(null);
        clQuanView = null;
        clWxView.setOnClickListener(null);
        clWxView = null;
        clAlipayView.setOnClickListener(null);
        clAlipayView = null;
        clCpayView.setOnClickListener(null);
        clCpayView = null;
        tvSureView.setOnClickListener(null);
        tvSureView = null;
        stAlipayTipsView.setOnClickListener(null);
        stAlipayTipsView = null;
        stUnionTipsView.setOnClickListener(null);
        stUnionTipsView = null;
        clMoreView.setOnClickListener(null);
        clMoreView = null;
        clickOnlyView.setOnClickListener(null);
        clickOnlyView = null;
    }
}
