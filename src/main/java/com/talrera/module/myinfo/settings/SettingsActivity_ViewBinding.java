/*
 * Binds the settings activity's switches, settings dot text and clickable rows into its fields,
 * and sends clicks from eight views to its single onClick handler. The constructor finds each view
 * under a root view and casts it to the field type. For each clickable view it attaches a
 * debouncing listener that captures the activity and stores the view locally. unbind runs once
 * after construction: it clears the activity's fields, detaches all eight listeners and drops the
 * activity, and throws if called again.
 */
package com.talrera.module.myinfo.settings;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;

/**
 * 设置页
 */

public class SettingsActivity_ViewBinding implements Unbinder
{
	private SettingsActivity target;

	/**
	 * Local handles for every view given a listener, including four with no activity field; unbind
	 * needs these to detach the listeners.
	 */
	private View updateFrameView;

	private View rlAboutView;

	private View tvLogOutView;

	private View tvBeiAnView;

	private View firstClickOnlyView;

	private View secondClickOnlyView;

	private View thirdClickOnlyView;

	private View fourthClickOnlyView;

	/**
	 * Searches the whole window through its decor view, so the content layout must be set before
	 * binding.
	 */
	@UiThread
	public SettingsActivity_ViewBinding(SettingsActivity target)
	{
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public SettingsActivity_ViewBinding(final SettingsActivity target, View source)
	{
		this.target = target;

		View view;
		// The switches are bound as fields only; no listener is attached to them here, so any
		// change handling has to be set up by the activity itself.
		target.mSwiBackMusic = Utils.findRequiredViewAsType(source, R.id.abe, "field 'mSwiBackMusic'", SwitchCompat.class);
		target.mSwiSound = Utils.findRequiredViewAsType(source, R.id.abg, "field 'mSwiSound'", SwitchCompat.class);
		// The view is fetched once so the field and the listener refer to the same instance; the
		// cast throws if the layout has a different type at this id.
		view = Utils.findRequiredView(source, R.id.aq4, "field 'mUpdateFrame' and method 'onClick'");
		target.mUpdateFrame = Utils.castView(view, R.id.aq4, "field 'mUpdateFrame'", RelativeLayout.class);
		updateFrameView = view;
		// Every listener forwards to one onClick, so a clickable view added here also needs a
		// matching branch there that recognises the clicked view.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.a5m, "field 'mRlAbout' and method 'onClick'");
		target.mRlAbout = Utils.castView(view, R.id.a5m, "field 'mRlAbout'", RelativeLayout.class);
		rlAboutView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.ak0, "field 'mTvLogOut' and method 'onClick'");
		target.mTvLogOut = Utils.castView(view, R.id.ak0, "field 'mTvLogOut'", TextView.class);
		tvLogOutView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onClick(v);
			}
		});
		target.mTvSettingsDot = Utils.findRequiredViewAsType(source, R.id.anh, "field 'mTvSettingsDot'", TextView.class);
		target.swiPush = Utils.findRequiredViewAsType(source, R.id.abf, "field 'swiPush'", SwitchCompat.class);
		view = Utils.findRequiredView(source, R.id.af7, "field 'tvBeiAn' and method 'onClick'");
		target.tvBeiAn = Utils.castView(view, R.id.af7, "field 'tvBeiAn'", TextView.class);
		tvBeiAnView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onClick(v);
			}
		});
		// The last four views take clicks but have no field in the activity, so the stored
		// references are their only handle.
		view = Utils.findRequiredView(source, R.id.a5o, "method 'onClick'");
		firstClickOnlyView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.a6l, "method 'onClick'");
		secondClickOnlyView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.a6j, "method 'onClick'");
		thirdClickOnlyView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.a6w, "method 'onClick'");
		fourthClickOnlyView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onClick(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind()
	{
		// A local copy lets the method null this.target early while still clearing the activity's
		// fields.
		SettingsActivity target = this.target;
		if(target == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Cleared before any other step, so a repeated unbind throws above rather than calling
		// setOnClickListener on views that are already null.
		this.target = null;

		target.mSwiBackMusic = null;
		target.mSwiSound = null;
		target.mUpdateFrame = null;
		target.mRlAbout = null;
		target.mTvLogOut = null;
		target.mTvSettingsDot = null;
		target.swiPush = null;
		target.tvBeiAn = null;

		// Detaching each listener drops the activity it captured, and nulling the field leaves the
		// binding holding no views.
		updateFrameView.setOnClickListener(null);
		updateFrameView = null;
		rlAboutView.setOnClickListener(null);
		rlAboutView = null;
		tvLogOutView.setOnClickListener(null);
		tvLogOutView = null;
		tvBeiAnView.setOnClickListener(null);
		tvBeiAnView = null;
		firstClickOnlyView.setOnClickListener(null);
		firstClickOnlyView = null;
		secondClickOnlyView.setOnClickListener(null);
		secondClickOnlyView = null;
		thirdClickOnlyView.setOnClickListener(null);
		thirdClickOnlyView = null;
		fourthClickOnlyView.setOnClickListener(null);
		fourthClickOnlyView = null;
	}
}
