/*
 * Shows a card growing from the container view it was opened from to the middle of the screen,
 * flipping several times while the backdrop darkens. It then plays light, star and border effects,
 * fades in a reward text and enables the close button. newInstance passes in the container, card
 * data and an entry animator. initData copies the container's size and screen position onto the
 * two card faces, loads their images on a disk thread and, back on the main thread, calls
 * prepareLayout, which computes positions, scale steps and colours and starts
 * playCardAnimation(true). The button runs dismissCard, which fades the text out and plays the
 * same animation reversed; EventBus events 2042 and 2040 mark the two phases.
 */
package com.talrera.module.card;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.talrera.bean.card.CardInfo;
import com.talrera.bean.card.CardUpInfo;
import com.talrera.module.app.App;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.base.BaseFragment2;
import com.talrera.repository.AppExecutors;
import com.talrera.util.APPUtils;
import com.talrera.util.MediaPlayerManager;
import com.talrera.util.image.ImageUtil;
import com.talrera.wawaji.R;

import de.greenrobot.event.EventBus;

public class CardAnimationFragment extends BaseFragment2 {


    @BindView(R.id.t2)
    ImageView ivImgBack;
    @BindView(R.id.t5)
    ImageView ivImgFront;
    @BindView(R.id.a73)
    ConstraintLayout root;
    private float startX;
    private float startY;
    private float targetX;
    private float targetY;
    /**
     * Six scale keyframes for the grow animation: 1, 1.5, 2, 2.5, 3, then the factor that makes
     * the card 71.2% of the screen width; prepareLayout fills them in.
     */
    private float[] scaleXSteps = new float[6];
    private float[] scaleYSteps = new float[6];
    /**
     * The same keyframes in reverse order, used when the card shrinks back; index 0 holds the
     * final enlarged scale.
     */
    private float[] reversedScaleX = new float[6];
    private float[] reversedScaleY = new float[6];
    /**
     * getLocationOnScreen in initData fills this with the container's x and y in pixels.
     */
    int[] screenLocation = new int[2];
    @BindView(R.id.ah2)
    TextView tvDesc;
    @BindView(R.id.xz)
    ConstraintLayout llDesc;

    /**
     * The view the card is animated out of; it is hidden while the enlarged copy is shown and
     * shown again after dismiss. Only newInstance sets it.
     */
    private ConstraintLayout cardContainer;
    private CardInfo.CardItemInfo cardItem;
    private CardUpInfo upgradeInfo;
    private ObjectAnimator enterAnimator;

    /**
     * playCardAnimation creates these again on each call; flip retargets and restarts them.
     */
    private AnimatorSet flipInSet;
    private AnimatorSet flipOutSet;
    private Integer transparentColor;
    private Integer dimColor;
    @BindView(R.id.t3)
    ImageView ivImgBorder;
    @BindView(R.id.no)
    FrameLayout flImgFront;
    /**
     * Toggled by each flip call and by the shrink run; it selects which face rotates out next.
     */
    private boolean flipped = false;
    /**
     * Counts flips in the current sequence, starting at 1 for the flip that playCardAnimation
     * starts; it goes back to 1 once the limit is reached.
     */
    private int flipCount = 1;
    /**
     * Flip limits for the grow (up) and shrink (down) sequences; initData lowers upFlipLimit to 4
     * when the card's grade is above 0.
     */
    private int upFlipLimit = 5;
    private int downFlipLimit = 3;
    @BindView(R.id.zh)
    LottieAnimationView lottieLight1;
    @BindView(R.id.zi)
    LottieAnimationView lottieLight2;
    @BindView(R.id.zm)
    LottieAnimationView lottieStart;
    private int cardIndex;
    @BindView(R.id.t4)
    ImageView ivImgBorder2;
    @BindView(R.id.nn)
    FrameLayout flImgBack;
    @BindView(R.id.zn)
    LottieAnimationView lottieUpgradeStar;
    private ObjectAnimator backLightAnimator;
    @BindView(R.id.qo)
    ImageView ivBackLight;
    /**
     * Border images indexed by grade, so grades must stay within 0 to 4. initData shows the
     * previous grade's border, and the star animation swaps in the current one.
     */
    private int[] gradeBorders = new int[]{
            R.drawable.a6e,
            R.drawable.a6f,
            R.drawable.a6g,
            R.drawable.a6h,
            R.drawable.a6i};

    // shiningImg的Gif加载失败、改用静态图时为true
    private boolean useFallbackShining = false;

    /**
     * Index 0 plays on every flip, index 1 when the upgrade star starts.
     */
    private String[] soundNames = {
            "flip.mp3",
            "addStar.mp3"};

    /**
     * Both the button and the root are bound here, but only the button id has a case, so taps on
     * the root do nothing.
     */
    @OnClick({R.id.afb, R.id.a73})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.afb:
                dismissCard();
                break;
        }
    }

    /**
     * Fades the description block in when isInverted is true and out otherwise, over 300 ms, with
     * the caller's listener attached for the follow-up steps.
     */
    private void fadeDesc(boolean isInverted,AnimatorListenerAdapter listenerAdapter) {
        float start = isInverted ? 0f : 1f;
        float end = isInverted ? 1f : 0f;
        ObjectAnimator alpha = ObjectAnimator.ofFloat(llDesc, "alpha", start, end);
        alpha.setDuration(300);
        alpha.addListener(listenerAdapter);
        alpha.start();
    }


    /**
     * Closing runs in two steps: at fade start the pulse and light animations stop and the button
     * is disabled so it can't fire twice; at fade end the card shrinks back.
     */
    private void dismissCard() {
       fadeDesc(false,new AnimatorListenerAdapter() {
           @Override
           public void onAnimationEnd(Animator animator) {
               super.onAnimationEnd(animator);
               playCardAnimation(false);
           }

           @Override
           public void onAnimationStart(Animator animator) {
               super.onAnimationStart(animator);
               if (backLightAnimator!=null) backLightAnimator.end();
               lottieLight1.cancelAnimation();
               lottieLight2.cancelAnimation();
               lottieStart.cancelAnimation();
               tvButton.setEnabled(false);
           }
       });

    }

    /**
     * Swaps which face rotates out and which rotates in, then restarts the shared flip sets; the
     * flipIn listener added in playCardAnimation calls this again until the limit is reached.
     */
    private void flip() {
        flipCount++;
        if (!flipped) {
            flipOutSet.setTarget(flImgBack);
            flipInSet.setTarget(flImgFront);
        } else {
            flipOutSet.setTarget(flImgFront);
            flipInSet.setTarget(flImgBack);
        }
        flipped = !flipped;
        flipOutSet.start();
        flipInSet.start();
    }

    /**
     * Runs the grow animation when isInverted is true and the shrink animation otherwise.
     * Translation between the container position and the screen centre, scaling through the
     * keyframe arrays and a backdrop colour fade share one AnimatorSet, while a separate chain of
     * flips runs beside it. The end listener then either starts the light, star and text sequence
     * or restores the container and posts event 2040.
     */
    @SuppressLint({"ObjectAnimatorBinding"})
    private void playCardAnimation(boolean isInverted) {
        final AnimatorSet cardAnimatorSet = new AnimatorSet();
        //位移
        float startXValue = isInverted ? startX : targetX;
        float endXValue = isInverted ? targetX : startX;
        float startYValue = isInverted ? startY : targetY;
        float endYValue = isInverted ? targetY : startY;
        //合集
        AnimatorSet moveSet = new AnimatorSet();
        // Both faces move and scale identically, so whichever face is visible after a flip stays
        // in place.
        ObjectAnimator moveBackX = ObjectAnimator.ofFloat(flImgBack, "translationX", startXValue, endXValue);
        ObjectAnimator moveBackY = ObjectAnimator.ofFloat(flImgBack, "translationY", startYValue, endYValue);
        ObjectAnimator moveFrontX = ObjectAnimator.ofFloat(flImgFront, "translationX", startXValue, endXValue);
        ObjectAnimator moveFrontY = ObjectAnimator.ofFloat(flImgFront, "translationY", startYValue, endYValue);
        moveSet.playTogether(moveBackX, moveBackY, moveFrontX, moveFrontY);

        //缩放
        float[] scaleXDatas = isInverted ? scaleXSteps : reversedScaleX;
        float[] scaleYDatas = isInverted ? scaleYSteps : reversedScaleY;
        //缩放合集
        AnimatorSet scaleSet = new AnimatorSet();
        ObjectAnimator scaleFrontX = ObjectAnimator.ofFloat(flImgFront, "scaleX", scaleXDatas);
        ObjectAnimator scaleFrontY = ObjectAnimator.ofFloat(flImgFront, "scaleY", scaleYDatas);
        ObjectAnimator scaleBackX = ObjectAnimator.ofFloat(flImgBack, "scaleX", scaleXDatas);
        ObjectAnimator scaleBackY = ObjectAnimator.ofFloat(flImgBack, "scaleY", scaleYDatas);
        scaleSet.setInterpolator(new DecelerateInterpolator());
        scaleSet.playTogether(scaleFrontX, scaleFrontY, scaleBackX, scaleBackY);

        //翻转合集
        flipOutSet = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.a);
        flipInSet = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.b);

        // 相机距离按屏幕密度缩放
        float scale = App.mContext.getResources().getDisplayMetrics().density * 16000;
        flImgFront.setCameraDistance(scale);
        flImgBack.setCameraDistance(scale);

        // The grow run always rotates the front face out first; the shrink run picks the face by
        // flipped and then toggles it.
        flipOutSet.setTarget(isInverted || flipped ? flImgFront : flImgBack);
        flipInSet.setTarget(isInverted || flipped ? flImgBack : flImgFront);
        if (!isInverted) flipped = !flipped;
        flipInSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Chains the next flip until the count reaches this direction's limit. With a grow
                // limit of 5, this run's flip plus four from flip make five flips, after which
                // flipCount returns to 1 for the next run.
                if (flipCount < (isInverted ? upFlipLimit : downFlipLimit)) {
                    flip();
                } else {
                    flipCount = 1;
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                MediaPlayerManager.getInstance().playMusicWithAnimation(soundNames[0], null);
                super.onAnimationStart(animation);
            }
        });
        flipOutSet.setDuration(150);
        flipInSet.setDuration(150);
        flipOutSet.start();
        flipInSet.start();
        //底色
        Integer start = isInverted ? transparentColor : dimColor;
        Integer end = isInverted ? dimColor : transparentColor;
        ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                root.setBackgroundColor((Integer) valueAnimator.getAnimatedValue());
            }
        });
        // This duration is applied to every child, overriding their own, so grow takes 800 ms and
        // shrink 600 ms; the flip sets run outside this set at 150 ms each.
        cardAnimatorSet.setDuration(isInverted ? 800 : 600);
        cardAnimatorSet.playTogether(moveSet, scaleSet, animator);
        cardAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (isInverted) {
                    // Order after grow: light 1, then the back light pulse and the star, then on
                    // star end the border change, the optional extra lights and the text fade-in
                    // that finally enables the button.
                    lottieLight1.addAnimatorListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);

                            startBackLightPulse();

                            lottieUpgradeStar.addAnimatorListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    // Removes itself so a later star play won't repeat the border
                                    // change and the extra lights.
                                    lottieUpgradeStar.removeAnimatorListener(this);
                                    lottieUpgradeStar.setProgress(0);

                                    // A grade above 0 puts the new grade's border on ivImgBorder2;
                                    // grade 0 puts gradeBorders[0] on ivImgBorder.
                                    if (cardItem.grade > 0) {
                                        ivImgBorder2.setImageResource(gradeBorders[cardItem.grade]);
                                    } else {
                                        ivImgBorder.setImageResource(gradeBorders[cardItem.grade]);
                                    }


                                    // From grade 4 these lights play only when the gif back image
                                    // failed and a still image is shown.
                                    if (cardItem.grade < 4 || useFallbackShining) {
                                        //跟星星起飞的动画绑定
                                        lottieLight2.playAnimation();
                                        lottieStart.playAnimation();
                                    }

                                }

                                @Override
                                public void onAnimationStart(Animator animation) {
                                    super.onAnimationStart(animation);
                                    MediaPlayerManager.getInstance().playMusicWithAnimation(soundNames[1], null);
                                }
                            });
                            lottieUpgradeStar.addAnimatorListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    fadeDesc(true, new AnimatorListenerAdapter() {
                                        @Override
                                        public void onAnimationEnd(Animator animation) {
                                            super.onAnimationEnd(animation);
                                            tvButton.setEnabled(true);
                                        }
                                    });
                                }
                            });
                            lottieUpgradeStar.playAnimation();

                        }

                    });
                    lottieLight1.playAnimation();
                } else {
                    showViews(cardContainer);
                    EventBus.getDefault().post(MsgEvent.obtain(2040));
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The container is hidden as soon as the enlarged copy starts moving, and event
                // 2042 carries cardIndex.
                if (isInverted) {
                    invisibleViews(cardContainer);
                    EventBus.getDefault().post(MsgEvent.obtainInt(2042, cardIndex));
                }
            }
        });
        cardAnimatorSet.start();
    }

    /**
     * Fades the back light in and out every 2 s without end; dismissCard stops it with end().
     */
    private void startBackLightPulse() {
        backLightAnimator = ObjectAnimator.ofFloat(ivBackLight, "alpha", 0f, 1f, 0f);
        backLightAnimator.setDuration(2000);
        backLightAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        backLightAnimator.start();
    }

    /**
     * Needs laid-out views and cardItem; it runs on the main thread after the images are set.
     */
    private void prepareLayout(){
        // startX/Y are where initData placed the back face, the container's screen position;
        // targetX/Y centre a container-sized card on the screen.
        startX = flImgBack.getX();
        startY = flImgBack.getY();

        targetX = (float) (App.screen_width / 2 - cardContainer.getWidth() / 2);
        targetY = (float) (App.screen_height / 2 - cardContainer.getHeight() / 2);

        transparentColor = Color.parseColor("#00000000");
        dimColor = Color.parseColor("#99000000");

        // Moves the upgrade star right by one step per grade; grade 1 uses a slightly wider step
        // (34.5 instead of 34 out of 375).
        if (cardItem.grade > 0) {
            float width1080p=34;
            if (cardItem.grade==1){
                width1080p=34.5f;
            }
            int width = APPUtils.getWidth(App.mContext, (width1080p / 375) * 100);
            ((ConstraintLayout.LayoutParams) lottieUpgradeStar.getLayoutParams()).leftMargin = width * cardItem.grade;
        }

        for (int i = 0; i < 6; i++) {
            if (i == 5) {
                // The last keyframe sizes the card to 71.2% of screen width, with height 1.5018727
                // times that width. For example, screen width 1080 and container width 200 give
                // scaleX = 768.96 / 200 ≈ 3.84.
                scaleXSteps[i] = (App.screen_width * 0.712f) / cardContainer.getWidth();
                scaleYSteps[i] = (App.screen_width * 0.712F * 1.5018727F) / cardContainer.getHeight();
            } else {
                scaleXSteps[i] = 1 + i * 0.5f;
                scaleYSteps[i] = 1 + i * 0.5f;
            }
        }

        for (int i = 0; i < scaleXSteps.length; i++) {
            reversedScaleX[i] = scaleXSteps[5 - i];
            reversedScaleY[i] = scaleYSteps[5 - i];
        }

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) llDesc.getLayoutParams();
        // Places the text under the centred card: targetY plus 0.69 of the back face height times
        // the final Y scale.
        layoutParams.topMargin = (int) ((int) targetY + flImgBack.getHeight() * reversedScaleY[0] * 0.69f);
        llDesc.setLayoutParams(layoutParams);

        playCardAnimation(true);
    }

    @BindView(R.id.afb)
    TextView tvButton;

    /**
     * Views and data are passed as plain fields, and the argument Bundle stays empty;
     * enterAnimator may be null.
     */
    public static CardAnimationFragment newInstance(int cardIndex, ConstraintLayout cardContainer, CardInfo.CardItemInfo cardItem, CardUpInfo upgradeInfo, ObjectAnimator enterAnimator) {
        Bundle args = new Bundle();
        CardAnimationFragment fragment = new CardAnimationFragment();
        fragment.setArguments(args);
        fragment.cardContainer = cardContainer;
        fragment.cardItem = cardItem;
        fragment.upgradeInfo = upgradeInfo;
        fragment.cardIndex = cardIndex;
        fragment.enterAnimator = enterAnimator;
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.h9;
    }

    @Override
    protected void initData() {
        // Stays disabled until the text fade-in after the star animation ends.
        tvButton.setEnabled(false);
        final CardInfo.CardItemInfo cardItemInfo = cardItem;

        // Grades below 4 use one template with a title word for unlocking (grade 0) or upgrading;
        // grade 4 and above use another. Both read the first reward, so upgradeInfo.reward must
        // hold at least one entry.
        if (cardItem.grade < 4) {
            String upTitle = "解锁";
            if (cardItem.grade > 0) {
                upTitle = "升级";
            }
            tvDesc.setText(Html.fromHtml(getString(R.string.ce, upTitle, cardItemInfo.name, upgradeInfo.reward.get(0).body)));
        } else {
            tvDesc.setText(Html.fromHtml(getString(R.string.ch, cardItemInfo.name, upgradeInfo.reward.get(0).body)));
        }

        // Gives both faces the container's size and screen position so the animation starts
        // exactly over it.
        cardContainer.getLocationOnScreen(screenLocation);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) flImgBack.getLayoutParams();
        layoutParams.width = cardContainer.getWidth();
        layoutParams.height = cardContainer.getHeight();
        flImgBack.setX(screenLocation[0]);
        flImgBack.setY(screenLocation[1]);


        ConstraintLayout.LayoutParams frontLayoutParams = (ConstraintLayout.LayoutParams) flImgFront.getLayoutParams();
        frontLayoutParams.width = cardContainer.getWidth();
        frontLayoutParams.height = cardContainer.getHeight();
        flImgFront.setX(screenLocation[0]);
        flImgFront.setY(screenLocation[1]);

        // The images load synchronously, so the loading runs off the main thread and the results
        // are applied on the main thread.
        AppExecutors.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                // Grade 0 shows img on the front face and backImg on the back; higher grades swap
                // them.
                Drawable frontDrawable = ImageUtil.loadOnlyDrawableSync(getContext(), cardItem.grade == 0 ? cardItem.img : cardItem.backImg);

                String useImg = cardItem.grade == 0 ? cardItem.backImg : cardItem.img;

                Drawable backDrawable;
                // From grade 4 a gif shiningImg becomes the back image. If it fails to load, img
                // is used instead and useFallbackShining is set for the later light animation.
                if (cardItem.grade >= 4 && cardItem.shiningImg.endsWith(".gif")) {
                    backDrawable = ImageUtil.loadOnlyGifSync(getContext(), cardItem.shiningImg);
                    if (backDrawable == null) {
                        // Gif加载失败，用图片替代
                        useFallbackShining = true;
                        String fallbackImg = cardItem.img;
                        backDrawable = ImageUtil.loadOnlyDrawableSync(getContext(), fallbackImg);
                    }
                } else {
                    backDrawable = ImageUtil.loadOnlyDrawableSync(getContext(), useImg);
                }

                int borderResId = 0;
                // A card above grade 0 gets 4 flips on grow and shows the previous grade's border
                // until the star animation.
                if (cardItem.grade > 0) {
                    upFlipLimit = 4;
                    downFlipLimit = 3;
                    borderResId = gradeBorders[cardItem.grade - 1];

                }
                Drawable finalBackDrawable = backDrawable;
                int finalBorderResId = borderResId;
                AppExecutors.mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        ivImgFront.setImageDrawable(frontDrawable);
                        ivImgBack.setImageDrawable(finalBackDrawable);
                        if (finalBackDrawable instanceof GifDrawable)
                            ((GifDrawable) finalBackDrawable).start();
                        if (finalBorderResId != 0) {
                            ivImgBorder2.setImageResource(finalBorderResId);
                        }
                        // The entry animator is finished before the card animation starts.
                        if (enterAnimator != null) {
                            enterAnimator.end();
                        }
                        prepareLayout();
                    }
                });
            }
        });

    }
}
