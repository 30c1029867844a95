/*
 * Shows the gifts sent in one room in two banner slots, and for some item ids also plays a
 * full-screen Lottie animation over a GIF. Gift events arrive through EventBus on the main thread
 * and are filtered by room and sender. Each gift is then merged into a banner already showing the
 * same sender and item, shown in a free banner, or parked in waitQueue until a GiftDismiss event
 * replays it. Qualifying gifts also go on giftShowQueue, which playNextGift drains one at a time
 * by chaining each animation's end to the next start.
 */
package com.talrera.module.agroa;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.talrera.bean.other.EventTypes;
import com.talrera.bean.wawajiLive.GiftIq;
import com.talrera.bean.wawajiLive.GiftModel;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseFragment;
import com.talrera.module.base.MyContext;
import com.talrera.wawaji.R;

import de.greenrobot.event.EventBus;

import java.util.LinkedList;
import java.util.Queue;

public class WaWaSendGiftFragment extends BaseFragment {
    @BindView(R.id.oi)
    GiftLayout gl1;

    @BindView(R.id.oj)
    GiftLayout gl2;

    @BindView(R.id.sc)
    ImageView ivGif;

    @BindView(R.id.tp)
    LottieAnimationView ivLottie;

    @BindView(R.id.sd)
    ImageView ivGif2;

    public Queue<GiftIq> waitQueue = new LinkedList<>();

    public Queue<GiftModel> giftShowQueue = new LinkedList<>();

    private String roomId;

    /**
     * True from the start of a full-screen animation until its end listener runs, so a second call
     * cannot start another animation over the first.
     */
    private boolean isAnimating;


    private void showGift(GiftLayout giftLayout, GiftModel gift) {
        giftLayout.setData(gift);
        giftLayout.startAnimation();
    }


    private void playNextGift() {

        // While the game is in its whole-playing state, pending animations are discarded rather
        // than delayed.
        if (MyContext.gameState.isWholePlaying()) {
            giftShowQueue.clear();
            return;
        }

        if (isAnimating) return;
        GiftModel giftModel = giftShowQueue.poll();
        if (giftModel == null) return;
        isAnimating = true;
        // These defaults cover every item id except 5 and 10, which switch to the alternate
        // drawable, Lottie file, asset folder and second GIF view.
        int resId = R.drawable.tj;
        String json = "jiangbei.json";
        String imgPath = "jiangbei/";

        boolean isGif2 = false;
        if (TextUtils.equals(giftModel.itemid, "5") || TextUtils.equals(giftModel.itemid, "10")) {
            resId = R.drawable.a6s;
            json = "zhuashen.json";
            imgPath = "zhuashen/";
            isGif2 = true;
        }
        Glide.with(this)
                .asGif()
                .load(resId)
                .into(isGif2 ? ivGif2 : ivGif);
        ivLottie.setAnimation(json);
        ivLottie.setImageAssetsFolder(imgPath);

        // The listener removes itself before recursing, so listeners do not pile up on the shared
        // Lottie view. The recursive call then either starts the next queued gift or returns when
        // the queue is empty.
        ivLottie.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                isAnimating = false;
                ivGif.setImageDrawable(null);
                ivGif2.setImageDrawable(null);
                ivLottie.removeAnimatorListener(this);
                ivLottie.cancelAnimation();
                playNextGift();
            }
        });
        ivLottie.playAnimation();
    }

    /**
     * The num++ offsets the decrement that the replay applies once GiftDismiss clears isAddQueen.
     * A gift with num 3 drops to 2 on arrival, goes back to 3 when queued, and drops to 2 again on
     * replay, so it is shown with the same count.
     */
    private void enqueueGift(GiftIq giftIq) {
        if (gl2.isShowing()) {
            if (gl2.isPreMiss()) {
                giftIq.gift.num++;
                giftIq.gift.isAddQueen = true;
                waitQueue.add(giftIq);
            } else {
                if (isSameGiftFrom(giftIq.gift, gl2.getData())) {
                    gl2.addGiftNumHit(giftIq.gift);
                } else {
                    giftIq.gift.num++;
                    giftIq.gift.isAddQueen = true;
                    waitQueue.add(giftIq);
                }
            }
        } else {
            showGift(gl2, giftIq.gift);
        }
    }


    public static WaWaSendGiftFragment newInstance(String roomId) {
        Bundle args = new Bundle();
        WaWaSendGiftFragment fragment = new WaWaSendGiftFragment();
        fragment.setArguments(args);
        fragment.roomId = roomId;
        return fragment;
    }

    /**
     * Item ids 4, 5, 9 and 10 get the full-screen animation; every other id gets only a banner.
     */
    public boolean isAddToGiftQuene(GiftModel gift) {
        return TextUtils.equals(gift.itemid, "4") || TextUtils.equals(gift.itemid, "5") || TextUtils.equals(gift.itemid, "9") || TextUtils.equals(gift.itemid, "10");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.id;
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // A copy the system restores is removed before its view (and ivLottie) is made.
        if (ivLottie != null) ivLottie.cancelAnimation();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onEventMainThread(GiftIq giftIq) {
        if (!TextUtils.equals(giftIq.gift.roomId, roomId)) return;//不是这个机器的礼物
        if (TextUtils.equals(giftIq.gift.sendUserId, App.myAccount.data.userId) && !giftIq.gift.isMySend) {
            return;//自己送的礼物只处理本地发出的
        }

        // A gift that is still marked as queued keeps its num; any other gift loses one, with the
        // result floored at zero.
        if (!giftIq.gift.isAddQueen) {
            giftIq.gift.num--;
        }
        if (giftIq.gift.num < 0) giftIq.gift.num = 0;

        // gl1 is tried first: the gift is merged there if gl1 shows the same sender and item and
        // is not about to dismiss, otherwise it is handed to enqueueGift. When gl1 is free, a
        // matching live gl2 is merged instead, and any other gift goes to gl1.
        if (gl1.isShowing()) {
            if (gl1.isPreMiss()) {
                enqueueGift(giftIq);
            } else {
                if (isSameGiftFrom(giftIq.gift, gl1.getData())) {
                    gl1.addGiftNumHit(giftIq.gift);
                } else {
                    enqueueGift(giftIq);
                }
            }
        } else {
            if (gl2.isShowing()) {
                if (gl2.isPreMiss()) {
                    showGift(gl1, giftIq.gift);
                } else {
                    if (isSameGiftFrom(giftIq.gift, gl2.getData())) {
                        gl2.addGiftNumHit(giftIq.gift);
                    } else {
                        showGift(gl1, giftIq.gift);
                    }
                }
            } else {
                showGift(gl1, giftIq.gift);
            }
        }

        if (MyContext.gameState.isWholePlaying()) {
            giftShowQueue.clear();
        } else {
            // isAddQueen is still true here only when enqueueGift parked the gift during this
            // call. Its animation is left for the replay, so the gift is not queued twice.
            if (giftIq.gift.isAddQueen) return;
            if (isAddToGiftQuene(giftIq.gift)) {
                giftShowQueue.add(giftIq.gift);
            }

            // The chain starts only when the queue goes from empty to one item. If an animation is
            // already running, playNextGift returns at once and the running animation's end
            // listener picks the gift up later.
            if (giftShowQueue.size() == 1) playNextGift();
        }
    }

    public boolean isSameGiftFrom(GiftModel giftModel1, GiftModel giftModel) {
        return TextUtils.equals(giftModel1.sendUserId, giftModel.sendUserId) && TextUtils.equals(giftModel1.itemid, giftModel.itemid);
    }


    /**
     * Each dismiss event replays at most one waiting gift. isAddQueen is cleared first, so the
     * count decrement and the animation queueing apply to it as to a fresh gift.
     */
    public void onEventMainThread(EventTypes.GiftDismiss event) {
        if (!waitQueue.isEmpty()) {
            GiftIq gift = waitQueue.poll();
            if (gift != null) {
                gift.gift.isAddQueen = false;
                onEventMainThread(gift);
            }
        }
    }
}
