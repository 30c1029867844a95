package com.talrera.module.myinfo;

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
 * Binds MyInfoActivity's fields and click handlers to the views of its layout, in ButterKnife's
 * generated form like the other screens' bindings, and undoes both in unbind().
 */
public class MyInfoActivity_ViewBinding implements Unbinder {
    private MyInfoActivity target;
    private View viewIvBack;
    private View viewTvLogOut;
    private View viewRlLebi;
    private View viewRlMessage;
    private View viewRlFeedback;
    private View viewRlAbout;
    private View viewRlInputInvite;
    private View viewUpdateFrame;
    private View viewRlMyInvite;
    private View viewRlMyHead;

    @UiThread
    public MyInfoActivity_ViewBinding(MyInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
        target.cvAvatar = Utils.findRequiredViewAsType(source, R.id.cv_avatar, "field 'cvAvatar'", CircleImageView.class);
        target.ivJiantou = Utils.findRequiredViewAsType(source, R.id.iv_jiantou, "field 'ivJiantou'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_my_head, "field 'rlMyHead' and method 'onViewClicked'");
        target.rlMyHead = Utils.castView(view, R.id.rl_my_head, "field 'rlMyHead'", RelativeLayout.class);
        viewRlMyHead = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlHead2 = Utils.findRequiredViewAsType(source, R.id.rl_head2, "field 'rlHead2'", RelativeLayout.class);
        target.ivSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_lebi, "field 'rlLebi' and method 'onViewClicked'");
        target.rlLebi = Utils.castView(view, R.id.rl_lebi, "field 'rlLebi'", RelativeLayout.class);
        viewRlLebi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_message, "field 'rlMessage' and method 'onViewClicked'");
        target.rlMessage = Utils.castView(view, R.id.rl_message, "field 'rlMessage'", RelativeLayout.class);
        viewRlMessage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_feedback, "field 'rlFeedback' and method 'onViewClicked'");
        target.rlFeedback = Utils.castView(view, R.id.rl_feedback, "field 'rlFeedback'", RelativeLayout.class);
        viewRlFeedback = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_about, "field 'rlAbout' and method 'onViewClicked'");
        target.rlAbout = Utils.castView(view, R.id.rl_about, "field 'rlAbout'", RelativeLayout.class);
        viewRlAbout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_inputInvite, "field 'rlInputInvite' and method 'onViewClicked'");
        target.rlInputInvite = Utils.castView(view, R.id.rl_inputInvite, "field 'rlInputInvite'", RelativeLayout.class);
        viewRlInputInvite = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvLebi = Utils.findRequiredViewAsType(source, R.id.tv_lebi, "field 'tvLebi'", TextView.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_logOut, "field 'tvLogOut' and method 'onViewClicked'");
        target.tvLogOut = Utils.castView(view, R.id.tv_logOut, "field 'tvLogOut'", TextView.class);
        viewTvLogOut = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
        target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
        target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
        target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
        target.tvDot = Utils.findRequiredViewAsType(source, R.id.tv_dot, "field 'tvDot'", TextView.class);
        view = Utils.findRequiredView(source, R.id.update_frame, "field 'updateFrame' and method 'onViewClicked'");
        target.updateFrame = Utils.castView(view, R.id.update_frame, "field 'updateFrame'", RelativeLayout.class);
        viewUpdateFrame = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_myInvite, "field 'rlMyInvite' and method 'onViewClicked'");
        target.rlMyInvite = Utils.castView(view, R.id.rl_myInvite, "field 'rlMyInvite'", RelativeLayout.class);
        viewRlMyInvite = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", ImageView.class);
        target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv_4, "field 'iv4'", ImageView.class);
        target.iv5 = Utils.findRequiredViewAsType(source, R.id.iv_5, "field 'iv5'", ImageView.class);
        target.iv7 = Utils.findRequiredViewAsType(source, R.id.iv_7, "field 'iv7'", ImageView.class);
        target.iv8 = Utils.findRequiredViewAsType(source, R.id.iv_8, "field 'iv8'", ImageView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.rlHead = null;
        target.cvAvatar = null;
        target.ivJiantou = null;
        target.rlMyHead = null;
        target.rlHead2 = null;
        target.ivSetting = null;
        target.tvName = null;
        target.rlLebi = null;
        target.rlMessage = null;
        target.rlFeedback = null;
        target.rlAbout = null;
        target.rlInputInvite = null;
        target.tvLebi = null;
        target.tvMessage = null;
        target.tvLogOut = null;
        target.tvId = null;
        target.tvHead = null;
        target.iv1 = null;
        target.iv2 = null;
        target.tvDot = null;
        target.updateFrame = null;
        target.rlMyInvite = null;
        target.iv3 = null;
        target.iv4 = null;
        target.iv5 = null;
        target.iv7 = null;
        target.iv8 = null;
        target.ivRight = null;

        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvLogOut.setOnClickListener(null);
        viewTvLogOut = null;
        viewRlLebi.setOnClickListener(null);
        viewRlLebi = null;
        viewRlMessage.setOnClickListener(null);
        viewRlMessage = null;
        viewRlFeedback.setOnClickListener(null);
        viewRlFeedback = null;
        viewRlAbout.setOnClickListener(null);
        viewRlAbout = null;
        viewRlInputInvite.setOnClickListener(null);
        viewRlInputInvite = null;
        viewUpdateFrame.setOnClickListener(null);
        viewUpdateFrame = null;
        viewRlMyInvite.setOnClickListener(null);
        viewRlMyInvite = null;
        viewRlMyHead.setOnClickListener(null);
        viewRlMyHead = null;
    }
}
