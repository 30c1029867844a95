/*
 * Shows one gift banner that slides in from the left, counts a gift combo up on a pulsing "xN"
 * label, and fades upward after a quiet spell. startAnimation must follow setData: it plays the
 * banner and gift-icon slide-ins together, then the count animation. Later hits for the same
 * banner enter through addGiftNumHit into queue. Each count animation's end takes one queued hit
 * or, when none is left, marks the layout idle and arms a 2-second timer on timeoutHandler. The
 * timer runs giftOutAnimation, whose end restores the position, clears all state through reset and
 * posts a GiftDismiss event on EventBus.
 */
package com.talrera.module.agroa;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrera.bean.other.EventTypes;
import com.talrera.bean.wawajiLive.GiftModel;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.MarqueeText;
import com.talrera.wawaji.R;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.LinkedList;
import java.util.Queue;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class GiftLayout extends FrameLayout {

    /**
     * Filled by GiftLayout_ViewBinding from the child inflated in initView; these fields are null
     * before that and after unbind.
     */
    @BindView(R.id.a_d)
    Space space;
    @BindView(R.id.aqg)
    View vBg;
    @BindView(R.id.kg)
    CircleImageView cvAvatar;
    @BindView(R.id.ako)
    MarqueeText tvName;
    @BindView(R.id.aih)
    TextView tvGiftName;
    @BindView(R.id.se)
    ImageView ivGift;
    @BindView(R.id.agg)
    TextView tvCount;
    @BindView(R.id.hx)
    ConstraintLayout clGift;

    private Context context;
    private GiftModel giftData;
    /**
     * Pixel form of 20dp, set in initView; the fade-out lifts the banner by this much.
     */
    private int slideDistance;
    /**
     * Count shown on tvCount; starts at 1, rises once per animation repeat, and rises once more at
     * the start of each queued hit's animation.
     */
    private int giftCount = 1;
    /**
     * Hits waiting for the running count animation to end; only addGiftNumHit and the end of
     * scaleGiftNum take from it.
     */
    public Queue<GiftModel> queue = new LinkedList<>(); //缓冲区
    /**
     * True once a count animation has ended with an empty queue and the dismiss timer is pending,
     * so the next hit must start its own animation.
     */
    private boolean idle; //当前缓冲区状态
    /**
     * SHOWING from slide-in start, PRE_MISS during the fade-out, OVER before the first show and
     * again after reset.
     */
    private GiftState state = GiftState.OVER;

    public GiftLayout(@NonNull Context context) {
        super(context);
        this.context = context;

        initView();
    }

    public GiftLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        initView();
    }

    public GiftLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        initView();
    }

    /**
     * Returns to the state before any show; any hits still queued at this point are discarded.
     */
    private void reset() {
        state = GiftState.OVER;
        giftCount = 1;
        idle = false;
        queue.clear();
    }

    private ObjectAnimator createSlideInAnimator() {
        // Slides from one full width left of its place to 0, using the width at the moment of the
        // call, so the view must already be laid out for a slide to be seen.
        ObjectAnimator animator = ObjectAnimator.ofFloat(clGift, "translationX", -getWidth(), 0);
        animator.setInterpolator(new OvershootInterpolator());
        animator.setDuration(400);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The banner has been transparent since hideViews, so it becomes visible only as
                // the slide begins.
                showLayout();
                state = GiftState.SHOWING;
            }
        });

        return animator;
    }

    private void hideViews() {
        // Used at construction and after the fade-out so an unused layout stays blank; ivGift and
        // tvCount come back through giftEnterInAnimation.
        clGift.setAlpha(0);
        ivGift.setVisibility(INVISIBLE);
        tvCount.setVisibility(INVISIBLE);
    }

    private void showLayout() {
        clGift.setAlpha(1);
    }

    public boolean isPreMiss(){
        return state == GiftState.PRE_MISS;
    }

    public boolean isShowing() {
        // PRE_MISS still counts as showing because the banner is fading but has not yet been
        // reset.
        return state == GiftState.SHOWING || state == GiftState.PRE_MISS;
    }

    private enum GiftState {
        SHOWING,
        PRE_MISS,
        OVER
    }

    private void initView() {
        // Inflated without attaching so ButterKnife binds against this child, which is then added
        // as the layout's content.
        View view = LayoutInflater.from(context).inflate(R.layout.k3, this, false);
        ButterKnife.bind(this, view);
        addView(view);
        hideViews();
        slideDistance = UIUtil.dip2px(context, 20);
    }

    /**
     * While a count animation runs, a hit only waits in queue. When idle, the queue was empty, so
     * the poll removes this very model; the pending dismiss timer is cancelled and this hit's
     * count starts at once.
     */
    public void addGiftNumHit(GiftModel giftModel) {
        queue.add(giftModel); //入队列
        if (idle) {
            idle = false;
            timeoutHandler.removeCallbacksAndMessages(null);
            queue.poll(); //出队列
            scaleGiftNum(giftModel.num, true);
        }
    }

    public void backToInitAnimation() {
        // Zero-length jump that leaves clGift at translationY 0 after the fade lifted it. Only
        // once the position is restored do reset and the GiftDismiss post run.
        PropertyValuesHolder transPropertyHolder = PropertyValuesHolder.ofFloat("translationY", slideDistance, 0);

        ObjectAnimator transAnimator = ObjectAnimator.ofPropertyValuesHolder(clGift, transPropertyHolder);
        transAnimator.setDuration(0);
        transAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                reset();
                EventBus.getDefault().post(new EventTypes.GiftDismiss());
            }
        });
        transAnimator.start();
    }

    public GiftModel getData() {
        // Never returns null: before setData a blank GiftModel is created and kept.
        if (giftData == null) giftData = new GiftModel();
        return giftData;
    }

    public ObjectAnimator giftEnterInAnimation() {
        // The gift icon slides in over 420 ms at constant speed, since a null interpolator means
        // linear, next to the 400 ms banner slide; tvCount appears only when the icon lands.
        ObjectAnimator giftAnim = ObjectAnimator.ofFloat(ivGift, "translationX", -getWidth(), 0);
        giftAnim.setInterpolator(null);
        giftAnim.setDuration(420);
        giftAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                ivGift.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                tvCount.setVisibility(View.VISIBLE);
            }
        });

        return giftAnim;
    }

    /**
     * Moves clGift from fromY to toY while fading it out; the timer passes 0 to -slideDistance
     * over 300 ms, which is 20dp upward.
     */
    public void giftOutAnimation(float fromY, float toY, int time) {
        PropertyValuesHolder transPropertyHolder = PropertyValuesHolder.ofFloat("translationY", fromY, toY);
        PropertyValuesHolder alphaPropertyHolder = PropertyValuesHolder.ofFloat("alpha", 1f, 0f);

        ObjectAnimator transAnimator = ObjectAnimator.ofPropertyValuesHolder(clGift, transPropertyHolder, alphaPropertyHolder);
        transAnimator.setDuration(time);
        transAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                state = GiftState.PRE_MISS;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Blanks the banner, drops any leftover timer message, then backToInitAnimation
                // restores the position and resets.
                hideViews();
                timeoutHandler.removeCallbacksAndMessages(null);
                backToInitAnimation();
            }
        });

        transAnimator.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler timeoutHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                giftOutAnimation(0f, -slideDistance, 300);
            }
        }
    };

    /**
     * Pulses tvCount at scale 1.7, then 0.8, then 1 over 480 ms, num + 1 times, adding one to
     * giftCount on each repeat. With needAnim false (the first show), the start keeps the current
     * count: giftCount 1 and num 2 show x1, x2, x3, which matches the x(num+1) set by setData.
     * With needAnim true (a queued hit), the start adds one more and the animator starts itself:
     * from 3, num 1 shows x4, x5.
     */
    public ObjectAnimator scaleGiftNum(int num, boolean needAnim) {
        ObjectAnimator countAnim;
        PropertyValuesHolder scalePropertyHolderX = PropertyValuesHolder.ofFloat("scaleX", 1.7f, 0.8f, 1f);
        PropertyValuesHolder scalePropertyHolderY = PropertyValuesHolder.ofFloat("scaleY", 1.7f, 0.8f, 1f);
        countAnim = ObjectAnimator.ofPropertyValuesHolder(tvCount, scalePropertyHolderX, scalePropertyHolderY).setDuration(480);
        countAnim.setRepeatCount(num);
        countAnim.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationRepeat(Animator animation) {
                tvCount.setText("x" + (++giftCount));
            }

            @Override
            public void onAnimationStart(Animator animation) {
                if (needAnim) {
                    ++giftCount;
                }
                tvCount.setText("x" + giftCount);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Cleared first so that at most one dismiss timeout is ever pending.
                timeoutHandler.removeCallbacksAndMessages(null);
                if (!queue.isEmpty()) {
                    idle = false;
                    GiftModel poll = queue.poll();
                    // poll is null only if a null entry was queued; then only the timeout is
                    // armed, and idle is not set.
                    if (poll != null) {
                        scaleGiftNum(poll.num, true);
                    } else {
                        timeoutHandler.sendEmptyMessageDelayed(0, 2000);
                    }
                } else {
                    // Idle lets addGiftNumHit restart counting while the 2-second timer is still
                    // pending.
                    idle = true;
                    timeoutHandler.sendEmptyMessageDelayed(0, 2000);
                }
            }
        });
        // Left unstarted when needAnim is false, because startAnimation runs it inside an
        // AnimatorSet.
        if (needAnim) countAnim.start();
        return countAnim;
    }

    public void setData(GiftModel giftData) {
        this.giftData = giftData;

        // An empty nick leaves the previous name text in place.
        if (!TextUtils.isEmpty(giftData.nick)) {
            tvName.setSelected(true);
            tvName.setText(giftData.nick);
        }

        tvGiftName.setText(giftData.itemName);
        // Shows the final count up front; when the count animation starts, the label restarts from
        // giftCount and counts up again.
        tvCount.setText("x" + (giftData.num + 1));

        ImageUtil.loadImg(cvAvatar, giftData.sendAvatar);
        ImageUtil.loadImg(ivGift, giftData.itemPic);
    }

    /**
     * setData must run first, since giftData.num is read here. The banner and icon slide in
     * together, and the count pulses begin once the icon has landed.
     */
    public void startAnimation() {
        ObjectAnimator slideInAnimator = createSlideInAnimator();
        ObjectAnimator enterInAnimator = giftEnterInAnimation();
        ObjectAnimator scaleGiftNum = scaleGiftNum(giftData.num, false);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(slideInAnimator).with(enterInAnimator);
        animatorSet.play(scaleGiftNum).after(enterInAnimator);
        animatorSet.start();
    }
}
