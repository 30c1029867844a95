/*
 * Shows a short preview of a room's doll. The name and the picture slide into place, then the
 * picture wobbles while a bubble fades in, and the fragment removes itself later. The room info
 * arrives through newInstance's arguments. Three steps feed one shared ConditionRunner: the
 * picture finishing loading, and the first layout of each of the two views, where each layout
 * builds its slide animator. conditionRun starts both animators, so both layout callbacks must
 * have run first. If the picture fails to load, the animation is skipped and the preview closes
 * after the same delay.
 */
package com.talrera.module.wawajiLive;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.talrera.bean.other.EnterRoomInfo;
import com.talrera.module.base.CompatFragment;
import com.talrera.util.APPUtils;
import com.talrera.util.ConditionRunner;
import com.talrera.wawaji.R;

public class DollPreview extends CompatFragment {
    /**
     * Carries every posted and delayed step in this fragment. onDestroy empties it, so no close or
     * start runs after destruction.
     */
    private Handler handler = new Handler();

    /**
     * Both animators are built in the layout listeners in onViewCreated and stay null until then.
     */
    ObjectAnimator nameSlideAnimator;
    ObjectAnimator dollSlideAnimator;

    /**
     * The count 3 matches the three add() calls in onViewCreated: picture ready, name laid out,
     * and picture view laid out.
     */
    private ConditionRunner readyRunner = new ConditionRunner(3) {
        @Override
        public void conditionRun() {
            // Both views are made opaque only as their slides start.
            tvPvDoll.setAlpha(1f);
            ivPvDoll.setAlpha(1f);
            nameSlideAnimator.start();
            // The close below counts 3000 ms from this point. The 600 ms slide plus three 300 ms
            // wobbles ends at 1500 ms, so the finished preview stays still for about 1.5 s before
            // it closes.
            dollSlideAnimator.start();

            //关闭
            handler.postDelayed(() -> closePreview(), 3000);
        }
        private void closePreview() {
            closeDollPreview();
        }
    };

    @BindView(R.id.uh)
    ImageView ivPvDoll;
    @BindView(R.id.am4)
    TextView tvPvDoll;
    @BindView(R.id.aqj)
    View vBubble;
    Unbinder binding;

    /**
     * Returns early when the fragment is no longer attached, because there is then no activity
     * fragment manager to remove it from.
     */
    private void closeDollPreview() {
        if (getActivity() == null) {
            return;
        }
        // commitAllowingStateLoss lets the removal go through even after the activity has saved
        // its state, which a delayed close can run into.
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .setTransition(4099)
                .remove(DollPreview.this)
                .commitAllowingStateLoss();

        // The hand-over to the room fragment's enter dialog happens only when the host is the live
        // room activity.
        if(getActivity() instanceof WaWaLiveRoomActivity){
            ((WaWaLiveRoomActivity)getActivity()).getWaWaFragment().showEnterDialog();
        }
    }

    /**
     * Stores the room info as a Serializable under "data", the key that onViewCreated reads back.
     */
    public static DollPreview newInstance(EnterRoomInfo.RoomInfo roomInfo) {
        Bundle args = new Bundle();
        args.putSerializable("data", roomInfo);
        DollPreview dollPreview = new DollPreview();
        dollPreview.setArguments(args);
        return dollPreview;
    }

    @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.in, container, false);
        // Binding here sets the three view fields before onViewCreated uses them.
        binding = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback and message, so the delayed close and the
        // runner steps cannot reach a destroyed fragment.
        handler.removeCallbacksAndMessages(null);
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EnterRoomInfo.RoomInfo roomInfo = (EnterRoomInfo.RoomInfo) getArguments().getSerializable("data");
        tvPvDoll.setText(roomInfo.name);
        // 加载娃娃图片，dollCover为空时用icon
        String url = roomInfo.dollCover;
        String icon = TextUtils.isEmpty(url) ? roomInfo.icon : url;
        // The Glide target shows the drawable in the picture view and adds two hooks: close on
        // failure, and a ready step on success.
        Glide.with(getContext()).load(APPUtils.getImgUrl(icon)).into(new DrawableImageViewTarget(ivPvDoll) {
            @Override public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // On failure the picture-ready step is never added, so the delayed close below is
                // what ends the preview.
                super.onLoadFailed(errorDrawable);
                //加载失败，关闭当前界面
                handler.postDelayed(() -> closePreview(), 3000);
            }

            private void closePreview() {
                closeDollPreview();
            }

            @Override public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                super.onResourceReady(resource, transition);
                // Posted rather than run directly, so this step goes through the same handler
                // queue as the two delayed layout steps.
                handler.post(readyRunner.add());
            }
        });

        tvPvDoll.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // The listener removes itself on the first call, so the animator is built only
                // once, from the first laid-out position.
                v.removeOnLayoutChangeListener(this);
                // Slides the name up from the bottom edge of the fragment's view to its laid-out
                // top. For example, with bottom 1920 and top 1200, Y animates from 1920 to 1200.
                nameSlideAnimator = ObjectAnimator.ofFloat(v,
                        View.Y,
                        getView().getBottom(),
                        top);
                nameSlideAnimator.setInterpolator(new DecelerateInterpolator());
                nameSlideAnimator.setDuration(600);
                // The step counts as ready 200 ms after layout.
                handler.postDelayed(readyRunner.add(), 200);
            }
        });
        ivPvDoll.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                v.removeOnLayoutChangeListener(this);
                // Drops the picture in from above: Y goes from minus its height to its laid-out
                // top. For example, a 300 px tall view with top 400 moves from -300 to 400.
                dollSlideAnimator = ObjectAnimator.ofFloat(v,
                        View.Y,
                        -v.getHeight(),
                        top);
                dollSlideAnimator.setDuration(600);
                dollSlideAnimator.setInterpolator(new DecelerateInterpolator());
                // The bubble fade and the wobble wait until the picture has landed.
                dollSlideAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override public void onAnimationEnd(Animator animation) {
                        ObjectAnimator valueAnimator_ = ObjectAnimator.ofFloat(vBubble, View.ALPHA, 0f, 1f);
                        valueAnimator_.setInterpolator(new DecelerateInterpolator());
                        valueAnimator_.setDuration(500);
                        valueAnimator_.start();
                        // Rotation in degrees goes 0, -13, 0, 13, 0 at quarter steps, one swing
                        // left and right back to upright.
                        PropertyValuesHolder holder = PropertyValuesHolder.ofKeyframe(View.ROTATION,
                                Keyframe.ofFloat(0f, 0),
                                Keyframe.ofFloat(.25f, -13),
                                Keyframe.ofFloat(.5f, 0),
                                Keyframe.ofFloat(.75f, 13),
                                Keyframe.ofFloat(1f, 0));
                        ValueAnimator valueAnimator = ObjectAnimator.ofPropertyValuesHolder(ivPvDoll, holder);
                        valueAnimator.setDuration(300);
                        // A repeat count of 2 plays the 300 ms swing three times, 900 ms in all.
                        valueAnimator.setRepeatCount(2);
                        valueAnimator.setInterpolator(new LinearInterpolator());
                        valueAnimator.start();
                    }
                });
                handler.postDelayed(readyRunner.add(), 200);
            }
        });
    }

}
