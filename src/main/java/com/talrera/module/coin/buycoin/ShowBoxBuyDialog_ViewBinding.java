/*
 * Binds a ShowBoxBuyDialog's fields to required views under a given root, and sends clicks from
 * five of them to the dialog's onViewClicked through debouncing listeners. Each lookup throws if
 * its id is missing or the view has a different class, so the constructor either binds everything
 * or fails. Because of that, the five kept click views are never null after construction, and
 * unbind detaches their listeners without checks. A second unbind throws.
 */
package com.talrera.module.coin.buycoin;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;

public class ShowBoxBuyDialog_ViewBinding implements Unbinder {
	private ShowBoxBuyDialog target;

	/**
	 * The view* fields keep the clickable views apart from the dialog's fields, because unbind
	 * nulls the dialog fields before it removes the listeners.
	 */
	private View viewVClose;

	private View viewRlAlipay;

	private View viewRlWx;

	private View viewTvHuawei;

	private View viewVMore;

	@UiThread
	public ShowBoxBuyDialog_ViewBinding(ShowBoxBuyDialog target, View source) {
		this.target = target;

		View view;
		// This Space lookup uses the platform android.widget.Space class.
		target.spTop = Utils.findRequiredViewAsType(source, R.id.a_b, "field 'spTop'", Space.class);
		target.tagYu = Utils.findRequiredViewAsType(source, R.id.ac6, "field 'tagYu'", TextView.class);
		target.tvBalanceValue = Utils.findRequiredViewAsType(source, R.id.af3, "field 'tvBalanceValue'", TextView.class);
		target.tagBa = Utils.findRequiredViewAsType(source, R.id.abt, "field 'tagBa'", TextView.class);
		target.tagSeconds = Utils.findRequiredViewAsType(source, R.id.aby, "field 'tagSeconds'", TextView.class);
		view = Utils.findRequiredView(source, R.id.aqo, "field 'vClose' and method 'onViewClicked'");
		target.vClose = Utils.castView(view, R.id.aqo, "field 'vClose'", ImageView.class);
		viewVClose = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.rvBuy = Utils.findRequiredViewAsType(source, R.id.a7g, "field 'rvBuy'", RecyclerView.class);
		target.ivZhifubao = Utils.findRequiredViewAsType(source, R.id.wk, "field 'ivZhifubao'", ImageView.class);
		target.tvZhifubao = Utils.findRequiredViewAsType(source, R.id.apy, "field 'tvZhifubao'", TextView.class);
		view = Utils.findRequiredView(source, R.id.a5p, "field 'rlAlipay' and method 'onViewClicked'");
		target.rlAlipay = Utils.castView(view, R.id.a5p, "field 'rlAlipay'", ConstraintLayout.class);
		viewRlAlipay = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.ivWx = Utils.findRequiredViewAsType(source, R.id.wg, "field 'ivWx'", ImageView.class);
		target.tvWx = Utils.findRequiredViewAsType(source, R.id.apk, "field 'tvWx'", TextView.class);
		view = Utils.findRequiredView(source, R.id.a70, "field 'rlWx' and method 'onViewClicked'");
		target.rlWx = Utils.castView(view, R.id.a70, "field 'rlWx'", ConstraintLayout.class);
		viewRlWx = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// The aix id is required here, while PayCoinDialog treats the same id as optional; a
		// layout used with this binding must contain it.
		view = Utils.findRequiredView(source, R.id.aix, "field 'tvHuawei' and method 'onViewClicked'");
		target.tvHuawei = Utils.castView(view, R.id.aix, "field 'tvHuawei'", TextView.class);
		viewTvHuawei = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.ar2, "field 'vMore' and method 'onViewClicked'");
		target.vMore = Utils.castView(view, R.id.ar2, "field 'vMore'", TextView.class);
		viewVMore = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// This lookup expects the androidx.legacy Space class, unlike spTop above; the view in the
		// layout must be of that class, or the typed lookup throws.
		target.spaceAli = Utils.findRequiredViewAsType(source, R.id.a_f, "field 'spaceAli'", androidx.legacy.widget.Space.class);
		target.tvRecomend = Utils.findRequiredViewAsType(source, R.id.ami, "field 'tvRecomend'", TextView.class);
		target.ivJian = Utils.findRequiredViewAsType(source, R.id.ta, "field 'ivJian'", ImageView.class);
		target.ivReduce = Utils.findRequiredViewAsType(source, R.id.uz, "field 'ivReduce'", ImageView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ShowBoxBuyDialog target = this.target;
		// Guards against a second unbind, which would otherwise try to remove listeners through
		// references that are already null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.spTop = null;
		target.tagYu = null;
		target.tvBalanceValue = null;
		target.tagBa = null;
		target.tagSeconds = null;
		target.vClose = null;
		target.rvBuy = null;
		target.ivZhifubao = null;
		target.tvZhifubao = null;
		target.rlAlipay = null;
		target.ivWx = null;
		target.tvWx = null;
		target.rlWx = null;
		target.tvHuawei = null;
		target.vMore = null;
		target.spaceAli = null;
		target.tvRecomend = null;
		target.ivJian = null;
		target.ivReduce = null;

		// No null checks are needed here: every kept view came from a required lookup, so it is
		// set once the constructor has completed.
		viewVClose.setOnClickListener(null);
		viewVClose = null;
		viewRlAlipay.setOnClickListener(null);
		viewRlAlipay = null;
		viewRlWx.setOnClickListener(null);
		viewRlWx = null;
		viewTvHuawei.setOnClickListener(null);
		viewTvHuawei = null;
		viewVMore.setOnClickListener(null);
		viewVMore = null;
	}
}
