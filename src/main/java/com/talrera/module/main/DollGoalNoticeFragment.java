/*
 * Shows win notices as an overlay fragment tagged "D_G_O" on the activity's content view, one hit
 * at a time. Further hits are pulled from the shared queue returned by MyContext.getHitInfo().
 * Each hit fills either the egg frame or the doll frame, slides in from the right, pauses, slides
 * out to the left and then hands over to showNextHit. Once the queue is empty, the fragment
 * removes itself. The static pushAndShow methods add hits to the shared queue and create an
 * overlay only when none with that tag exists, so a running overlay drains the new entries itself.
 */
package com.talrera.module.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talrera.bean.live.GameResultIq;
import com.talrera.bean.other.GlobalNoticeData;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.CompatFragment;
import com.talrera.module.base.MyContext;
import com.talrera.util.APPUtils;
import com.talrera.util.NickUtils;
import com.talrera.util.image.ImageUtil;
import com.talrera.wawaji.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class DollGoalNoticeFragment extends CompatFragment {

    /**
     * The hit on screen; the click handler builds its room link from it.
     */
    private GameResultIq.Hit currentHit;
    /**
     * The same shared queue that pushAndShow fills, so hits pushed while this overlay runs are
     * still shown.
     */
    private LinkedList<GameResultIq.Hit> hitQueue;
    /**
     * Set from each hit in showHit before it is shown, so every hit gets its own layout choice.
     */
    private boolean hasEgg;
    Unbinder unbinder;

    @BindView(R.id.sm)
    CircleImageView ivHead;
    @BindView(R.id.ako)
    TextView tvName;
    @BindView(R.id.w6)
    ImageView ivVip;
    @BindView(R.id.lb)
    ConstraintLayout dollFrame;

    @BindView(R.id.sn)
    CircleImageView ivHead2;
    @BindView(R.id.akp)
    TextView tvName2;
    @BindView(R.id.s2)
    ImageView ivEgg;
    @BindView(R.id.w7)
    ImageView ivVip2;
    @BindView(R.id.m3)
    ConstraintLayout eggFrame;

    /**
     * Runs the exit and next-hit delays; its callbacks are cleared in onDestroyView.
     */
    private Handler handler = new Handler();

    private void animateIn(final View viewGroup) {
        // Starts at X equal to the view's own width, so the view must already be laid out. On the
        // first show, showHit waits for a layout pass for this reason.
        ObjectAnimator animator
                = ObjectAnimator.ofFloat(viewGroup, View.X, viewGroup.getWidth(), 0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The view may have been destroyed while sliding in.
                if (getView() == null) return;
                scheduleExit(viewGroup);
            }
        });
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(1500);
        animator.start();
    }


    /**
     * 安排一个隔多久的退出动画
     */
    private void scheduleExit(final View viewGroup) {
        // The next hit appears 1800 to 3000 ms after the slide-in ends: a random value in [0,
        // 1200), plus 300, plus 1500.
        long delayMs = (long) ((Math.random() * 1200) + 300);
        delayMs += 1500;
        // The exit starts 800 ms after the slide-in ends and lasts 700 ms. It therefore finishes
        // at 1500 ms, before the earliest next hit at 1800 ms.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ObjectAnimator animator
                        = ObjectAnimator.ofFloat(viewGroup, View.X, viewGroup.getX(), -viewGroup.getWidth());
                animator.setDuration(700);
                animator.setInterpolator(new FastOutLinearInInterpolator());
                animator.start();
            }
        }, 800);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showNextHit();
            }
        }, delayMs);
    }

    /**
     * 取下一个值展示
     */
    private void showNextHit() {
        // An empty queue ends the overlay. commitAllowingStateLoss lets the removal go through
        // even after state has been saved.
        if (hitQueue.isEmpty()) {
            if(getActivity()!=null){
                getActivity().getSupportFragmentManager().beginTransaction().remove(this)
                        .commitAllowingStateLoss();
            }
        }else {
            currentHit = hitQueue.poll();
            showHit(false);
        }
    }

    /**
     * calaViewWeight is true only for the first show, from onViewCreated. In that case the method
     * caps the name widths and delays the slide-in until the frame is laid out. Later hits reuse
     * the laid-out frame and animate at once.
     */
    private void showHit(boolean calaViewWeight) {

        if(getContext() == null) return;

        // A null hit, such as an empty argument with an empty queue, is skipped through a posted
        // showNextHit, which removes the fragment if nothing remains.
        if(currentHit == null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    showNextHit();
                }
            });
            return;
        }

        if(calaViewWeight) {
            tvName.setMaxWidth(APPUtils.getWidth(getContext(), 70));
            tvName2.setMaxWidth(APPUtils.getWidth(getContext(), 60));
        }

        View targetView;
        hasEgg = currentHit.hasEgg > 0;
        // Masks the nick in place on the hit object before it is drawn.
        currentHit.nick = NickUtils.hideUserNick(currentHit.userid, currentHit.nick);
        if(hasEgg) {
            targetView = eggFrame;
            hideViews(dollFrame);
            ImageUtil.loadImg(ivHead2, currentHit.avatar);
            SpannableStringBuilder spanBuilder = new SpannableStringBuilder(currentHit.nick.trim() + "抓中了");
            SpannableString colorSpan = new SpannableString(currentHit.dollname);
            colorSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.f2)), 0, colorSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanBuilder.append(colorSpan);
            spanBuilder.append("并获得意外彩蛋");
            tvName2.setText(spanBuilder);
            APPUtils.setVipIcon(ivVip2, currentHit.pendant);

            ImageUtil.loadImg(ivEgg, currentHit.eggIcon);
        }else {
            targetView = dollFrame;
            hideViews(eggFrame);
            ImageUtil.loadInto(this, currentHit.avatar, ivHead);
            SpannableStringBuilder spanBuilder = new SpannableStringBuilder(currentHit.nick.trim() + "抓到了");
            SpannableString colorSpan = new SpannableString(currentHit.dollname);
            colorSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.f2)), 0, colorSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanBuilder.append(colorSpan);
            tvName.setText(spanBuilder);
            APPUtils.setVipIcon(ivVip, currentHit.pendant);
        }

        if(calaViewWeight) {
            targetView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // The listener removes itself, so the slide-in runs only once, on the first
                    // layout.
                    view.removeOnLayoutChangeListener(this);
                    animateIn(view);
                }
            });
        }else {
            animateIn(targetView);
        }

        showViews(targetView);
    }

    public static DollGoalNoticeFragment newInstance(GameResultIq.Hit hit) {
        Bundle bundle = new Bundle();
        // A null hit leaves the bundle empty, which makes onCreate take the first queued hit
        // instead.
        if (hit != null) {
            bundle.putSerializable("hit", hit);
        }
        DollGoalNoticeFragment fragment = new DollGoalNoticeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hitQueue = MyContext.getHitInfo();
        // newInstance always sets a bundle, and this lookup relies on the fragment being created
        // through it.
        currentHit = (GameResultIq.Hit) getArguments().getSerializable("hit");
        if (currentHit == null && !hitQueue.isEmpty()) { //如果参数为空才从集合里面取
            currentHit = hitQueue.poll();
        }

        if(currentHit != null) {
            hasEgg = currentHit.hasEgg > 0;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.h4, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Drops pending exit and next-hit runnables so they cannot touch views that unbind is
        // about to clear.
        handler.removeCallbacksAndMessages(null);

        unbinder.unbind();
    }

    @OnClick({R.id.c1, R.id.cz})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cz:
            case R.id.c1:
                if (!TextUtils.isEmpty(currentHit.dollId)) {
                    String url = "app://jumpRoom?roomId=" + currentHit.roomid + "&dollId=" + currentHit.dollId;
                    APPUtils.jumpUrl(getActivity(), url);
                }
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showHit(true);
    }

    /**
     * 显示提示layout，所以 在Fragment中添加
     */
    public void show(FragmentActivity activity) {
        // Nothing is added when the activity or its content view is missing, and then the hit
        // handed to this instance is not shown.
        if (activity != null && activity.getWindow() != null && activity.findViewById(android.R.id.content) != null) {
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, this, "D_G_O").commitAllowingStateLoss();
        }
    }


    /**
     * 推送项并且显示
     *
     * @param activity 添加fragment的容器
     * @param hit      中奖项
     */
    public static void pushAndShow(BaseActivity activity, GameResultIq.Hit hit) {
        List<GameResultIq.Hit> mlist = new ArrayList<>();
        if (hit != null)
            mlist.add(hit);
        pushAndShow(activity, mlist);
    }

    public static void pushAndShow2(BaseActivity activity, List<GlobalNoticeData.GloBalInfo> list) {
        List<GameResultIq.Hit> hits = new ArrayList<>();
        // Copies only the room, nick, doll id, doll name and avatar. The other Hit fields are not
        // set from the notice data, so no egg data comes across.
        for (GlobalNoticeData.GloBalInfo info : list) {
            GameResultIq.Hit hit = new GameResultIq.Hit();
            hit.roomid = info.roomId;
            hit.nick = info.nick;
            hit.dollId = info.dollId;
            hit.dollname = info.dollName;
            hit.avatar = info.avatar;
            hits.add(hit);
        }
        pushAndShow(activity, hits);
    }

    /**
     * 显示view
     *
     * @param activity 添加fragment的容器
     */
    public static void showView(BaseActivity activity) {
        // Requires queued hits and no existing overlay. The new fragment gets no argument and
        // takes its first hit from the queue.
        if (MyContext.getHitInfo().isEmpty()) return;
        DollGoalNoticeFragment fragmentExist = (DollGoalNoticeFragment) activity.getSupportFragmentManager().findFragmentByTag("D_G_O");
        if (fragmentExist == null) {
            DollGoalNoticeFragment newFragment = DollGoalNoticeFragment.newInstance(null);
            newFragment.show(activity);
        }
    }


    /**
     * 推送项并且显示
     *
     * @param activity 添加fragment的容器
     * @param mlist    中奖项列表
     */
    public static void pushAndShow(BaseActivity activity, List<GameResultIq.Hit> mlist) {
        if (mlist.isEmpty()) return;
        DollGoalNoticeFragment fragmentExist = (DollGoalNoticeFragment) activity.getSupportFragmentManager().findFragmentByTag("D_G_O");
        LinkedList<GameResultIq.Hit> hisQueue = MyContext.getHitInfo();
        hisQueue.addAll(mlist);
        // Shuffles the whole shared queue, older entries included, so display order is random
        // rather than push order.
        Collections.shuffle(hisQueue);
        // With no overlay, the first queued hit becomes the new fragment's argument. With one
        // already running, that overlay picks up the new hits through showNextHit.
        if (fragmentExist == null) {
            DollGoalNoticeFragment newFragment = DollGoalNoticeFragment.newInstance(hisQueue.poll());
            newFragment.show(activity);
            // Run the add now so the next tag lookup finds this overlay.
            if (!activity.getSupportFragmentManager().isDestroyed()) {
                activity.getSupportFragmentManager().executePendingTransactions();
            }
        }
    }

}
