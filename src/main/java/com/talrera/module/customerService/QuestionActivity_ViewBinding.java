/*
 * Wires QuestionActivity's six view fields to views found under a source view, and routes clicks
 * on the feedback view to the activity's onClick. unbind undoes both and may run only once per
 * binding.
 */
package com.talrera.module.customerService;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrera.view.TitleBar;
import com.talrera.wawaji.R;

public class QuestionActivity_ViewBinding implements Unbinder {
    private QuestionActivity target;

    private View feedbackView;

    @UiThread
    public QuestionActivity_ViewBinding(QuestionActivity target) {
        // With no explicit source, the activity window's decor view is searched, so the content
        // view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuestionActivity_ViewBinding(final QuestionActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.ad2, "field 'mTitleBar'", TitleBar.class);
        target.mCvAvatarQ = Utils.findRequiredViewAsType(source, R.id.kh, "field 'mCvAvatarQ'", ImageView.class);
        target.mTvNameQ = Utils.findRequiredViewAsType(source, R.id.akr, "field 'mTvNameQ'", TextView.class);
        target.mTvDateQ = Utils.findRequiredViewAsType(source, R.id.agw, "field 'mTvDateQ'", TextView.class);
        target.mTvStatusQ = Utils.findRequiredViewAsType(source, R.id.anu, "field 'mTvStatusQ'", TextView.class);
        // The feedback view is looked up once and then cast, because the same view both fills
        // mTvFeedback and receives the click listener. It is kept in feedbackView so unbind can
        // detach that listener.
        view = Utils.findRequiredView(source, R.id.ai3, "field 'mTvFeedback' and method 'onClick'");
        target.mTvFeedback = Utils.castView(view, R.id.ai3, "field 'mTvFeedback'", TextView.class);
        feedbackView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before doClick reaches
        // target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        QuestionActivity target = this.target;
        // Clearing target first makes a second unbind throw IllegalStateException instead of
        // nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mCvAvatarQ = null;
        target.mTvNameQ = null;
        target.mTvDateQ = null;
        target.mTvStatusQ = null;
        target.mTvFeedback = null;

        // Detaching the listener drops the anonymous listener's hold on the activity through its
        // captured target.
        feedbackView.setOnClickListener(null);
        feedbackView = null;
    }
}
