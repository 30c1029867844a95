/*
 * Binds a PayCoinDialog's fields and click handlers from an explicit root view, treating every id
 * as optional. Each field lookup yields null when its view is absent from the layout. A click
 * listener that forwards to onViewClicked is attached only to views that were found. Four of the
 * clickable ids have no field at all, only a listener. unbind clears the fields and detaches only
 * the listeners that were actually attached, so one layout may omit any of these views.
 */
package com.talrera.module.coin.buycoin;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;

public class PayCoinDialog_ViewBinding implements Unbinder {
	private PayCoinDialog target;

	private View viewHuaweiFrame;

	private View viewClAlipay;

	private View viewClWx;

	private View viewJ;

	private View viewIc;

	private View viewCp;

	private View viewAil;

	/**
	 * There is no constructor that picks the root itself, so callers must pass the view hierarchy
	 * to search.
	 */
	@UiThread
	public PayCoinDialog_ViewBinding(final PayCoinDialog target, View source) {
		this.target = target;

		View view;
		target.tvTitle = Utils.findOptionalViewAsType(source, R.id.aoi, "field 'tvTitle'", TextView.class);
		target.tvRmb = Utils.findOptionalViewAsType(source, R.id.ams, "field 'tvRmb'", TextView.class);
		// Plain findViewById is used instead of a required lookup; castView receives the possibly
		// null result, so huaweiFrame becomes null when the layout lacks this id.
		view = source.findViewById(R.id.aix);
		target.huaweiFrame = Utils.castView(view, R.id.aix, "field 'huaweiFrame'", TextView.class);
		// The listener and the kept reference exist only when the view was found, which leaves
		// viewHuaweiFrame null otherwise.
		if (view != null) {
			viewHuaweiFrame = view;
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View v) {
					target.onViewClicked(v);
				}
			});
		}
		view = source.findViewById(R.id.hb);
		target.clAlipay = Utils.castView(view, R.id.hb, "field 'clAlipay'", ConstraintLayout.class);
		if (view != null) {
			viewClAlipay = view;
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View v) {
					target.onViewClicked(v);
				}
			});
		}
		view = source.findViewById(R.id.j0);
		target.clWx = Utils.castView(view, R.id.j0, "field 'clWx'", ConstraintLayout.class);
		if (view != null) {
			viewClWx = view;
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View v) {
					target.onViewClicked(v);
				}
			});
		}
		target.rvDialog = Utils.findOptionalViewAsType(source, R.id.a7m, "field 'rvDialog'", RecyclerView.class);
		target.rlEmpty = Utils.findOptionalViewAsType(source, R.id.a5y, "field 'rlEmpty'", ConstraintLayout.class);
		target.llCoupon = Utils.findOptionalViewAsType(source, R.id.xx, "field 'llCoupon'", RelativeLayout.class);
		target.tvCoupon = Utils.findOptionalViewAsType(source, R.id.agj, "field 'tvCoupon'", TextView.class);
		// This view only receives a click handler, and the same holds for the next three ids:
		// onViewClicked must tell them apart through the View argument it receives.
		view = source.findViewById(R.id.j_);
		if (view != null) {
			viewJ = view;
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View v) {
					target.onViewClicked(v);
				}
			});
		}
		view = source.findViewById(R.id.ic);
		if (view != null) {
			viewIc = view;
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View v) {
					target.onViewClicked(v);
				}
			});
		}
		view = source.findViewById(R.id.cp);
		if (view != null) {
			viewCp = view;
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View v) {
					target.onViewClicked(v);
				}
			});
		}
		view = source.findViewById(R.id.ail);
		if (view != null) {
			viewAil = view;
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View v) {
					target.onViewClicked(v);
				}
			});
		}
	}

	@Override
	@CallSuper
	public void unbind() {
		PayCoinDialog target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvTitle = null;
		target.tvRmb = null;
		target.huaweiFrame = null;
		target.clAlipay = null;
		target.clWx = null;
		target.rvDialog = null;
		target.rlEmpty = null;
		target.llCoupon = null;
		target.tvCoupon = null;

		// These null checks are required because any kept view may never have been found; calling
		// setOnClickListener on a missing one would throw NullPointerException.
		if (viewHuaweiFrame != null) {
			viewHuaweiFrame.setOnClickListener(null);
			viewHuaweiFrame = null;
		}
		if (viewClAlipay != null) {
			viewClAlipay.setOnClickListener(null);
			viewClAlipay = null;
		}
		if (viewClWx != null) {
			viewClWx.setOnClickListener(null);
			viewClWx = null;
		}
		if (viewJ != null) {
			viewJ.setOnClickListener(null);
			viewJ = null;
		}
		if (viewIc != null) {
			viewIc.setOnClickListener(null);
			viewIc = null;
		}
		if (viewCp != null) {
			viewCp.setOnClickListener(null);
			viewCp = null;
		}
		if (viewAil != null) {
			viewAil.setOnClickListener(null);
			viewAil = null;
		}
	}
}
