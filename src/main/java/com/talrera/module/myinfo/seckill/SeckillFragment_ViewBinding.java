/*
 * Binds the seckill fragment's pager and indicator from a given root view and clears both fields
 * on unbind; no click listeners are set, so unbind only nulls fields.
 */
package com.talrera.module.myinfo.seckill;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrera.view.LoopViewPager;
import com.talrera.wawaji.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SeckillFragment_ViewBinding implements Unbinder
{
	private SeckillFragment target;

	/**
	 * Only this two-argument form exists, so the caller must pass the root view to search; a
	 * missing id or wrong view type throws here.
	 */
	@UiThread
	public SeckillFragment_ViewBinding(SeckillFragment target, View source)
	{
		this.target = target;

		target.viewPager = Utils.findRequiredViewAsType(source, R.id.as9, "field 'viewPager'", LoopViewPager.class);
		target.indicator = Utils.findRequiredViewAsType(source, R.id.pm, "field 'indicator'", MagicIndicator.class);
	}

	@Override
	@CallSuper
	public void unbind()
	{
		SeckillFragment target = this.target;
		if(target == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Cleared before the fields so that a second unbind throws from the check above.
		this.target = null;

		target.viewPager = null;
		target.indicator = null;
	}
}
