/*
 * Binds one series' card items for a list inside CollectCardFragment and runs the decomposition
 * flow when a complete card is tapped. convert draws each item's image, grade icon, progress text,
 * wobble animation and click handler. A tap goes through onDecomposeClick's checks to goUpCard's
 * request. A grade 5 or higher card then plays a particle effect that adds the earned chips to the
 * activity's total. A lower grade opens CardAnimationFragment under the tag "card", which
 * CollectCardActivity removes on event 2040. bindFragment must run before any click, because those
 * steps read the fragment.
 */
package com.talrera.module.card;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talrera.bean.card.CardInfo;
import com.talrera.bean.card.CardUpInfo;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.common.adapter.BaseViewHolder;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.net.DollService;
import com.talrera.util.MediaPlayerManager;
import com.talrera.util.NoFastClickUtils;
import com.talrera.util.ToastUtil;
import com.talrera.wawaji.R;

import dagger.hilt.android.qualifiers.ActivityContext;
import dagger.hilt.android.scopes.FragmentScoped;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

import me.samlss.bloom.Bloom;
import me.samlss.bloom.effector.BloomEffector;
import me.samlss.bloom.listener.BloomListener;
import me.samlss.bloom.shape.distributor.StarShapeDistributor;

@FragmentScoped
public class CollectCardChildAdapter extends RecyclerAdapter<CardInfo.CardItemInfo> {

    /**
     * Null until bindFragment; goUpCard and playBloomEffect dereference it.
     */
    private CollectCardFragment fragment;
    /**
     * The running particle effect, cancelled before a new one starts so that only one plays at a
     * time.
     */
    private Bloom bloom;

    /**
     * Indexed by grade - 1, so it covers grades 1 to 5.
     */
    private int[] gradeIcons = {
            R.drawable.a6e,
            R.drawable.a6f,
            R.drawable.a6g,
            R.drawable.a6h,
            R.drawable.a6i
    };

    @Inject
    public CollectCardChildAdapter(@ActivityContext Context context) {
        super(context, R.layout.he);
    }

    /**
     * addAmount is the chip gain from the server reply, added to the activity total when the
     * effect ends. For example, pos 4 gives 105 and pos 3 falls to the default of 90. The anchor
     * sits at the view's width and twice its height.
     */
    private void playBloomEffect(final BaseViewHolder holder, final int pos, ConstraintLayout v, final long addAmount) {
        if (bloom != null) bloom.cancel();

        // acceleration angle of the particles, chosen by item position
        int density;
        switch (pos) {
            case 1:
                density = 100;
                break;
            case 2:
                density = 110;
                break;
            case 4:
                density = 105;
                break;
            case 5:
                density = 115;
                break;
            case 7:
                density = 110;
                break;
            case 8:
                density = 125;
                break;
            default:
                density = 90;
                break;
        }

        bloom = Bloom.with(fragment.getActivity())
                .setParticleRadius(10)
                .setShapeDistributor(new StarShapeDistributor())
                .setEffector(new BloomEffector.Builder()
                        .setDuration(2000L)
                        .setScaleRange(0.5f, 0.8f)
                        .setSkewRange(0.05f, 0.15f)
                        .setRotationSpeedRange(0.01f, 0.05f)
                        .setSpeedRange(0.1f, 0.5f)
                        .setAcceleration(0.0015f, density)
                        .setAnchor(v.getWidth(), v.getHeight() * 2)
                        .setFadeOut(500L, new AccelerateInterpolator())
                        .build())
                .setBloomListener(new BloomListener() {
                    @Override
                    public void onEnd() {
                        CollectCardActivity activity = (CollectCardActivity) fragment.getActivity();
                        // The event carries the holder's position read when the effect ends, and
                        // it is posted even when the activity is already gone.
                        EventBus.getDefault().post(MsgEvent.obtainInt(2042, holder.getLayoutPosition()));
                        if (activity == null) return;
                        // For example, a total of 120 plus a gain of 30 shows 150 with the ticker
                        // scrolling down.
                        activity.flushMyChipAmount(activity.sumAmount + addAmount);
                    }

                    @Override
                    public void onBegin() {
                        // The sound is bound to the activity's lifecycle, so the activity is cast
                        // to BaseActivity.
                        MediaPlayerManager.getInstance()
                                .bindLifeCycle((BaseActivity) fragment.getActivity())
                                .playMusicWithAnimation("broken.mp3", null);
                    }
                });
        bloom.boom(v);

    }

    /**
     * A card of grade 5 or higher needs at least lowestAmount chips; for example, 3 chips against
     * a minimum of 5 only shows a toast. A tap within 1000 ms of the last one is then dropped
     * before any request is sent.
     */
    private void onDecomposeClick(CardInfo.CardItemInfo b, BaseViewHolder holder, int pos, ConstraintLayout v, ObjectAnimator animator, View v1) {
        if (b.grade >= 5) {
            if (b.chipAmount < b.lowestAmount) {
                ToastUtil.show(String.format("没有达到最小分解数目%s，无法分解！", b.lowestAmount));
                return;
            }
        }

        if (NoFastClickUtils.isFastClickNoDelay(1000)) {
            return;
        }

        goUpCard(holder, b, pos, v, animator);

    }


    @Override
    protected void convert(BaseViewHolder holder, CardInfo.CardItemInfo b) {
        // Captured at bind time and used both for the particle direction and by
        // CardAnimationFragment.
        final int pos = holder.getLayoutPosition();

        final String textGrade;
        // Graded cards show the plain image below grade 5 and the shining image from 5 up, plus a
        // grade icon. Grade 0 shows the back image with no icon. The label text differs between
        // the two cases.
        if (b.grade > 0) {
            holder.setImageUrl(R.id.t2, b.grade < 5 ? b.img : b.shiningImg);
            holder.setVisible(R.id.qy, true);
            holder.setImageResource(R.id.qy, gradeIcons[b.grade - 1]);
            textGrade = "升级啦！";
        } else {
            holder.setVisible(R.id.qy, false);
            holder.setImageUrl(R.id.t2, b.backImg);
            textGrade = "解锁啦！";
        }
        holder.setText(R.id.aov, textGrade);


        final boolean isCompleteIdentify;
        // Below target the label is hidden and a count such as "3/10" is shown. At or above
        // target, grade 5 and up still shows the count, while lower grades show the label instead.
        // Either way the card counts as complete.
        if (b.chipAmount < b.targetAmount) {
            holder.setVisibleNotGone(R.id.aov, false);
            holder.setVisible(R.id.a_a, true);
            holder.setText(R.id.a_a, String.format("%d/%d", b.chipAmount, b.targetAmount));
            isCompleteIdentify = false;
        } else {
            if (b.grade >= 5) {
                holder.setVisibleNotGone(R.id.aov, false);
                holder.setVisible(R.id.a_a, true);
                holder.setText(R.id.a_a, String.format("%d/%d", b.chipAmount, b.targetAmount));

            } else {
                holder.setVisibleNotGone(R.id.aov, true);
                holder.setVisible(R.id.a_a, false);
            }
            isCompleteIdentify = true;

        }


        // The animator is kept in the view's tag because holders are reused; ending the old one
        // stops an endless wobble from carrying over to another item.
        final ConstraintLayout v = (ConstraintLayout) holder.getView(R.id.i0);
        ObjectAnimator animator = (ObjectAnimator) v.getTag();
        if (animator != null) animator.end();
        // The card tilts back and forth around the Y axis. The wobble runs endlessly, 1500 ms per
        // cycle, only for complete cards below grade 5. Otherwise the animator is stored
        // unstarted, so goUpCard still has one to end or hand on.
        animator = ObjectAnimator.ofFloat(v, "rotationY", 0, 20, -20, 20, -20, 0);
        if (isCompleteIdentify && b.grade < 5) {
            animator.setDuration(1500);
            animator.setRepeatCount(-1);
            if (!animator.isStarted())
                animator.start();
        }
        v.setTag(animator);

        // Only complete cards react to taps; passing null removes a listener left from an earlier
        // item bound to this holder.
        if (isCompleteIdentify) {
            final ObjectAnimator finalAnimator = animator;
            holder.setOnItemClickListener(v1 -> {
                onDecomposeClick(b, holder, pos, v, finalAnimator, v1);
            });
        } else {
            holder.setOnItemClickListener(null);
        }

    }

    /**
     * Sends the card and series ids and returns early on failure or when the fragment has no
     * activity. Grade 5 and up stops the wobble and plays the particle effect with the reply's
     * chip gain. Lower grades show CardAnimationFragment in R.id.o5 under the tag "card",
     * committed at once. If a "card" fragment is already present, the reply is ignored.
     */
    private void goUpCard(BaseViewHolder holder, CardInfo.CardItemInfo info, int pos, ConstraintLayout v, ObjectAnimator animator) {
        fragment.retrofit.create(DollService.class)
                .reqCardGoUp(info.cardId, fragment.seriesInfo.seriesId)
                .enqueue(new Tcallback<BaseEntity<CardUpInfo>>() {
                    @Override
                    public void onCallback(BaseEntity<CardUpInfo> result, int code) {
                        if (code <= 0) return;
                        final CollectCardActivity activity = (CollectCardActivity) fragment.getActivity();
                        if (activity == null) return;
                        if (info.grade >= 5) {
                            if (animator != null) animator.end();
                            playBloomEffect(holder, pos, v, result.data.addChipAmount);
                        } else {
                            if (activity.getSupportFragmentManager().findFragmentByTag("card") != null)
                                return;
                            CardAnimationFragment newFragment = CardAnimationFragment.newInstance(pos, v, info, result.data, animator);
                            activity.getSupportFragmentManager().beginTransaction().replace(R.id.o5, newFragment, "card").commitNowAllowingStateLoss();
                        }
                    }
                });

    }

    public void bindFragment(CollectCardFragment fragment) {
        this.fragment = fragment;
    }


}
