/*
 * Binds the view fields of an AppealActivity to views found under a root view, and sends clicks
 * from six of them to the activity's onViewClicked. The constructor looks up each id under the
 * root and assigns the typed result to the matching activity field. For each clickable view it
 * also keeps a private reference and attaches a debouncing listener. unbind must run once, after
 * construction: it clears the activity fields, then uses the kept references to remove the
 * listeners. Every lookup here is required, so a missing id or a view of the wrong class makes
 * construction throw.
 */
package com.talrera.module.appeal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.view.CusImageView;
import com.talrera.wawaji.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class AppealActivity_ViewBinding implements Unbinder {
	/**
	 * Activity whose fields are filled. It becomes null in unbind, and unbind uses that null to
	 * detect a second call.
	 */
	private AppealActivity target;

	/**
	 * The six view* fields hold the clickable views separately from the activity fields, so unbind
	 * can still reach them after it has nulled target.tvQuestion and the others.
	 */
	private View viewTvQuestion;

	private View viewBnJump;

	private View viewTvOtherRecord;

	private View viewTvSubmit;

	private View viewCivVideo;

	private View viewIvVideoDel;

	@UiThread
	public AppealActivity_ViewBinding(AppealActivity target) {
		// Searches the whole window through the decor view, so it must run after the activity has
		// set its content view; otherwise the required lookups find nothing and throw.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public AppealActivity_ViewBinding(final AppealActivity target, View source) {
		this.target = target;

		View view;
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.aoi, "field 'tvTitle'", TextView.class);
		// One lookup serves both the field and the listener: the View found here is cast into
		// tvQuestion and is also the object that receives the click listener.
		view = Utils.findRequiredView(source, R.id.am8, "field 'tvQuestion' and method 'onViewClicked'");
		target.tvQuestion = Utils.castView(view, R.id.am8, "field 'tvQuestion'", TextView.class);
		viewTvQuestion = view;
		// Butter Knife's debouncing listener drops further clicks until its posted re-enable runs
		// on the main thread, so a fast double tap on any of these views calls onViewClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.tvContent = Utils.findRequiredViewAsType(source, R.id.ag8, "field 'tvContent'", TextView.class);
		view = Utils.findRequiredView(source, R.id.ec, "field 'bnJump' and method 'onViewClicked'");
		target.bnJump = Utils.castView(view, R.id.ec, "field 'bnJump'", TextView.class);
		viewBnJump = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.vEmpty = Utils.findRequiredViewAsType(source, R.id.aqt, "field 'vEmpty'", LinearLayout.class);
		target.ivWawa = Utils.findRequiredViewAsType(source, R.id.w9, "field 'ivWawa'", RoundedImageView.class);
		target.tvName = Utils.findRequiredViewAsType(source, R.id.ako, "field 'tvName'", TextView.class);
		target.tvTime = Utils.findRequiredViewAsType(source, R.id.aob, "field 'tvTime'", TextView.class);
		target.tvOrder = Utils.findRequiredViewAsType(source, R.id.al6, "field 'tvOrder'", TextView.class);
		target.tvStatus = Utils.findRequiredViewAsType(source, R.id.ant, "field 'tvStatus'", TextView.class);
		view = Utils.findRequiredView(source, R.id.alb, "field 'tvOtherRecord' and method 'onViewClicked'");
		target.tvOtherRecord = Utils.castView(view, R.id.alb, "field 'tvOtherRecord'", TextView.class);
		viewTvOtherRecord = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.rv = Utils.findRequiredViewAsType(source, R.id.a7a, "field 'rv'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.anx, "field 'tvSubmit' and method 'onViewClicked'");
		target.tvSubmit = Utils.castView(view, R.id.anx, "field 'tvSubmit'", TextView.class);
		viewTvSubmit = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.llData = Utils.findRequiredViewAsType(source, R.id.xy, "field 'llData'", LinearLayout.class);
		// The same R class as the import is written out in full here; the lookup behaves like the
		// others.
		target.scrollView = Utils.findRequiredViewAsType(source, com.talrera.wawaji.R.id.scrollView, "field 'scrollView'", ScrollView.class);
		view = Utils.findRequiredView(source, R.id.h4, "field 'civVideo' and method 'onViewClicked'");
		target.civVideo = Utils.castView(view, R.id.h4, "field 'civVideo'", CusImageView.class);
		viewCivVideo = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.w4, "field 'ivVideoDel' and method 'onViewClicked'");
		target.ivVideoDel = Utils.castView(view, R.id.w4, "field 'ivVideoDel'", ImageView.class);
		viewIvVideoDel = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.ivVideoPlay = Utils.findRequiredViewAsType(source, R.id.w5, "field 'ivVideoPlay'", ImageView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		AppealActivity target = this.target;
		// Fails loudly on a second unbind instead of passing silently over fields that are already
		// null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Cleared before the fields are reset, so the binding counts as released even if a later
		// step throws.
		this.target = null;

		target.tvTitle = null;
		target.tvQuestion = null;
		target.tvContent = null;
		target.bnJump = null;
		target.vEmpty = null;
		target.ivWawa = null;
		target.tvName = null;
		target.tvTime = null;
		target.tvOrder = null;
		target.tvStatus = null;
		target.tvOtherRecord = null;
		target.rv = null;
		target.tvSubmit = null;
		target.llData = null;
		target.scrollView = null;
		target.civVideo = null;
		target.ivVideoDel = null;
		target.ivVideoPlay = null;

		// Without removing these listeners, each view would keep an anonymous listener that still
		// refers to the activity through the captured target.
		viewTvQuestion.setOnClickListener(null);
		viewTvQuestion = null;
		viewBnJump.setOnClickListener(null);
		viewBnJump = null;
		viewTvOtherRecord.setOnClickListener(null);
		viewTvOtherRecord = null;
		viewTvSubmit.setOnClickListener(null);
		viewTvSubmit = null;
		viewCivVideo.setOnClickListener(null);
		viewCivVideo = null;
		viewIvVideoDel.setOnClickListener(null);
		viewIvVideoDel = null;
	}
}
