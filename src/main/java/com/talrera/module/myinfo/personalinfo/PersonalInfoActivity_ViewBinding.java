/*
 * Wires the personal info activity's views into its fields and sends clicks from nine views to its
 * single onViewClicked handler. The constructor looks up each view under a root view and casts it
 * to the field's declared type. For each clickable view it also keeps its own reference and
 * attaches a debouncing listener. Each listener is an anonymous class that captures the activity,
 * so the views hold a path back to it until unbind runs. unbind is meant to run once after
 * construction: it nulls the activity's fields, removes every listener and then forgets the
 * activity, and a second call throws.
 */
package com.talrera.module.myinfo.personalinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.wawaji.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 个人信息设置
 */

public class PersonalInfoActivity_ViewBinding implements Unbinder
{
	/**
	 * Activity receiving the bound views; it is null after unbind, which is how a repeated unbind
	 * is detected.
	 */
	private PersonalInfoActivity target;

	/**
	 * Clickable views are kept here, not only in the activity's fields, so unbind can remove
	 * listeners even from the last three views, which have no activity field.
	 */
	private View rlAvatarView;
	private View rlNickView;
	private View rlAddressView;
	private View bnBindWxView;
	private View bnBindQqView;
	private View bnBindWeiboView;
	private View firstClickOnlyView;
	private View secondClickOnlyView;
	private View thirdClickOnlyView;

	/**
	 * Uses the window's decor view as the lookup root, so every id is searched across the whole
	 * activity window; the content must already be set or the required lookups fail.
	 */
	@UiThread
	public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target)
	{
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source)
	{
		this.target = target;

		View view;
		// findRequiredViewAsType throws an exception naming the field when the id is missing under
		// source or the view has the wrong type, so a layout change shows up at bind time rather
		// than as a later null pointer.
		target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ql, "field 'ivAvatar'", CircleImageView.class);
		// The view is fetched once as a plain View so the same instance both fills the field after
		// the cast and receives the click listener.
		view = Utils.findRequiredView(source, R.id.a5r, "field 'rlAvatar' and method 'onViewClicked'");
		target.rlAvatar = Utils.castView(view, R.id.a5r, "field 'rlAvatar'", RelativeLayout.class);
		rlAvatarView = view;
		// All clickable views route into the same onViewClicked, which has to tell them apart by
		// the clicked view it receives.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onViewClicked(v);
			}
		});
		target.tvNick = Utils.findRequiredViewAsType(source, R.id.akv, "field 'tvNick'", TextView.class);
		target.tvAlter = Utils.findRequiredViewAsType(source, R.id.ael, "field 'tvAlter'", TextView.class);
		target.tvBind = Utils.findRequiredViewAsType(source, R.id.af_, "field 'tvBind'", TextView.class);
		view = Utils.findRequiredView(source, R.id.a6g, "field 'rlNick' and method 'onViewClicked'");
		target.rlNick = Utils.castView(view, R.id.a6g, "field 'rlNick'", RelativeLayout.class);
		rlNickView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.a5n, "field 'rlAddress' and method 'onViewClicked'");
		target.rlAddress = Utils.castView(view, R.id.a5n, "field 'rlAddress'", RelativeLayout.class);
		rlAddressView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onViewClicked(v);
			}
		});
		target.tvQq = Utils.findRequiredViewAsType(source, R.id.am5, "field 'tvQq'", TextView.class);
		target.tvWx = Utils.findRequiredViewAsType(source, R.id.apk, "field 'tvWx'", TextView.class);
		// The id is given as a number here; castView repeats the same value, which only feeds its
		// error message, so both must change together.
		view = Utils.findRequiredView(source, 2131296416, "field 'bnBindWx' and method 'onViewClicked'");
		target.bnBindWx = Utils.castView(view, 2131296416, "field 'bnBindWx'", RelativeLayout.class);
		bnBindWxView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.dm, "field 'bnBindQq' and method 'onViewClicked'");
		target.bnBindQq = Utils.castView(view, R.id.dm, "field 'bnBindQq'", RelativeLayout.class);
		bnBindQqView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onViewClicked(v);
			}
		});

		target.tvWeibo = Utils.findRequiredViewAsType(source, R.id.apg, "field 'tvWeibo'", TextView.class);
		view = Utils.findRequiredView(source, R.id.dn, "field 'bnBindWeibo' and method 'onViewClicked'");
		target.bnBindWeibo = Utils.castView(view, R.id.dn, "field 'bnBindWeibo'", RelativeLayout.class);
		bnBindWeiboView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onViewClicked(v);
			}
		});

		target.ivQq = Utils.findRequiredViewAsType(source, R.id.uj, "field 'ivQq'", ImageView.class);
		target.ivWx = Utils.findRequiredViewAsType(source, R.id.wg, "field 'ivWx'", ImageView.class);
		target.ivWeibo = Utils.findRequiredViewAsType(source, R.id.wa, "field 'ivWeibo'", ImageView.class);
		target.ivAvatarPendant = Utils.findRequiredViewAsType(source, R.id.qm, "field 'ivAvatarPendant'", CircleImageView.class);
		target.ivPendant = Utils.findRequiredViewAsType(source, R.id.u4, "field 'ivPendant'", ImageView.class);
		// svDot is not cast, so it stays a plain View and any View subclass in the layout
		// satisfies it.
		target.svDot = Utils.findRequiredView(source, R.id.ab9, "field 'svDot'");
		// These three views get click handling but no activity field; the references stored below
		// are the only handles to them.
		view = Utils.findRequiredView(source, R.id.dl, "method 'onViewClicked'");
		firstClickOnlyView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.hc, "method 'onViewClicked'");
		secondClickOnlyView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.ee, "method 'onViewClicked'");
		thirdClickOnlyView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onViewClicked(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind()
	{
		// The activity is copied to a local before the field is cleared, so the nulling below
		// still has an object to write to.
		PersonalInfoActivity target = this.target;
		if(target == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Cleared first, so a second unbind hits the null check above and throws instead of
		// repeating the work.
		this.target = null;

		// Dropping the activity's references lets the views be released with their hierarchy even
		// if the activity object lives on.
		target.ivAvatar = null;
		target.rlAvatar = null;
		target.tvNick = null;
		target.tvAlter = null;
		target.tvBind = null;
		target.rlNick = null;
		target.rlAddress = null;
		target.tvQq = null;
		target.tvWx = null;
		target.bnBindWx = null;
		target.bnBindQq = null;
		target.tvWeibo = null;
		target.bnBindWeibo = null;
		target.ivQq = null;
		target.ivWx = null;
		target.ivWeibo = null;
		target.ivAvatarPendant = null;
		target.ivPendant = null;
		target.svDot = null;

		// Removing each listener breaks the reference it holds to the captured activity; nulling
		// the field afterwards leaves the binding holding no view.
		rlAvatarView.setOnClickListener(null);
		rlAvatarView = null;
		rlNickView.setOnClickListener(null);
		rlNickView = null;
		rlAddressView.setOnClickListener(null);
		rlAddressView = null;
		bnBindWxView.setOnClickListener(null);
		bnBindWxView = null;
		bnBindQqView.setOnClickListener(null);
		bnBindQqView = null;
		bnBindWeiboView.setOnClickListener(null);
		bnBindWeiboView = null;
		firstClickOnlyView.setOnClickListener(null);
		firstClickOnlyView = null;
		secondClickOnlyView.setOnClickListener(null);
		secondClickOnlyView = null;
		thirdClickOnlyView.setOnClickListener(null);
		thirdClickOnlyView = null;
	}
}
