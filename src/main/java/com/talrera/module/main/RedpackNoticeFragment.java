/*
 * Shows a banner that slides across the activity for each red-packet catcher (avatar, nickname and
 * a text with a highlighted part), one at a time from a static queue. pushAndShow adds a catcher
 * to the queue and adds a fragment tagged "R_N_G" only when no such fragment is attached. onCreate
 * takes the head of the queue, or the "hit" argument if the queue is empty. Each item runs
 * slideIn, an 800 ms pause in scheduleSlideOut, a slide-out, then showNextOrDismiss. That method
 * either polls the next catcher and binds it into the same view, or removes the fragment when the
 * queue is empty, so one fragment drains the whole queue.
 */
package com.talrera.module.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.talrera.bean.live.RedPacketIq;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.CompatFragment;
import com.talrera.util.image.ImageUtil;
import com.talrera.wawaji.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.LinkedList;

public class RedpackNoticeFragment extends CompatFragment {

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the fragment. onDestroy clears it so a pending slide-out never runs after destruction.
     */
    private Handler handler = new Handler();
    /**
     * The catcher now on screen, replaced each time showNextOrDismiss polls the queue; bindContent
     * reads every field from it.
     */
    private RedPacketIq.Catcher currentCatcher;
    /**
     * Kept from onViewCreated because the animators and bindContent need the view and its measured
     * width after onCreateView returns.
     */
    private View rootView;
    /**
     * Shared by every instance and kept across fragment recreation. Items are added in pushAndShow
     * and removed by poll in onCreate and showNextOrDismiss; onDestroy drops them all when the host
     * activity is finishing.
     */
    private static LinkedList<RedPacketIq.Catcher> pendingCatchers = new LinkedList<>();

    /**
     * The catcher stored under "hit" is read back in onCreate only if the queue is empty at that
     * point.
     */
    public static RedpackNoticeFragment newInstance(RedPacketIq.Catcher catcher) {

        Bundle args = new Bundle();
        args.putSerializable("hit", catcher);

        RedpackNoticeFragment fragment = new RedpackNoticeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Trace: with an empty queue and no fragment, pushing A makes the size 1 and shows a fragment,
     * whose onCreate polls A and empties the queue again. Pushing B while A is on screen also
     * makes the size 1, but a fragment is found, so B waits until showNextOrDismiss polls it.
     */
    public static void pushAndShow(BaseActivity activity, RedPacketIq.Catcher catcher) {
        // Looked up before the add; the tag matches the one show uses, so a null result means no
        // banner is attached.
        RedpackNoticeFragment fragment = (RedpackNoticeFragment) activity.getSupportFragmentManager().findFragmentByTag("R_N_G");
        pendingCatchers.add(catcher);
        if (pendingCatchers.size() == 1) {
            if (fragment == null) {
                newInstance(catcher).show(activity);
            }
        } else {
            // The forced fragment's onCreate polls the oldest queued item, not necessarily the
            // catcher just passed in.
            if (pendingCatchers.size() > 8 && fragment == null) { // 堆积太多，强行显示
                newInstance(catcher).show(activity);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!pendingCatchers.isEmpty()) { // 重建时取以前未显示过的
            currentCatcher = pendingCatchers.poll();
        } else { // 取创建时传入的
            currentCatcher = (RedPacketIq.Catcher) getArguments().getSerializable("hit");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending runnable and message, including the delayed
        // slide-out.
        handler.removeCallbacksAndMessages(null);
        // The queue is cleared only when the activity is finishing, so a recreated fragment, for
        // example after a configuration change, still continues the backlog.
        if (getActivity() != null && getActivity().isFinishing()) {
            pendingCatchers.clear();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        bindContent(true);
    }

    /**
     * Adds the fragment over the activity's content view with the "R_N_G" tag that pushAndShow
     * searches for. commitAllowingStateLoss lets this run even after the activity's state has been
     * saved. Nothing is added if the activity, its window or its content view is missing.
     */
    public void show(FragmentActivity activity) {
        if (activity != null && activity.getWindow() != null && activity.findViewById(android.R.id.content) != null) {
            activity.getSupportFragmentManager()
                    .beginTransaction()
                    .add(android.R.id.content, this, "R_N_G")
                    .commitAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment transaction attaches the view itself.
        return inflater.inflate(R.layout.h5, container, false);
    }

    /**
     * Runs once for each slide-in: after 800 ms the view moves from X 0 to minus its width over
     * 1500 ms, speeding up, so it leaves to the left.
     */
    private void scheduleSlideOut() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                ObjectAnimator slideOut = ObjectAnimator.ofFloat(rootView, View.X, 0, -rootView.getWidth());
                slideOut.setDuration(1500);
                slideOut.setInterpolator(new AccelerateInterpolator());
                slideOut.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Skipped when the fragment is already detached, so no transaction or
                        // rebind runs without a host.
                        if (getContext() != null) {
                            showNextOrDismiss();
                        }
                    }
                });
                slideOut.start();
            }
        }, 800);
    }

    /**
     * When the queue is empty the fragment removes itself. Otherwise it polls the next catcher and
     * rebinds, which starts the next slideIn.
     */
    private void showNextOrDismiss() {
        if (pendingCatchers.isEmpty()) {
            if (getActivity() != null) {
                getActivity().getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        } else {
            currentCatcher = pendingCatchers.poll();
            // false because the view is already laid out, so its width is known and slideIn can
            // start at once.
            bindContent(false);
        }
    }

    private void slideIn() {
        // Moves X from the full width to 0 over 700 ms, slowing down, so the banner enters from
        // the right. Its end starts scheduleSlideOut, which closes the slideIn, slide-out and
        // showNextOrDismiss loop.
        ObjectAnimator slideIn = ObjectAnimator.ofFloat(rootView, View.X, rootView.getWidth(), 0f);
        slideIn.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                scheduleSlideOut();
            }
        });
        slideIn.setInterpolator(new DecelerateInterpolator());
        slideIn.setDuration(700);
        slideIn.start();
    }

    private void bindContent(boolean animation) {
        //  @formatter:off
        if (getContext() == null) return;
        CircleImageView avatar = rootView.findViewById(R.id.kg);
        TextView nick = rootView.findViewById(R.id.alg);
        TextView doll = rootView.findViewById(R.id.aha);
        ImageUtil.loadImg(avatar,   currentCatcher.avatar);
        nick.setText                                   (currentCatcher.nick);
        // The catcher's doll value is put into a string resource.
        String text = App.mContext.getString            (R.string.ly  , currentCatcher.doll);
        SpannableString spannableString = new SpannableString(text);
        // The highlight starts one character after the first "在" and stops just before "房间洒下". For
        // example, "在" at index 3 and "房间洒下" at index 8 give the span 4 to 8, which colors
        // characters 4 through 7. The formatted text must contain both markers for this range to
        // be valid.
        int colorSpanStart = text.indexOf("在") +1;
        int colorSpanEnd = text.indexOf("房间洒下");
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FFE700"));

        spannableString.setSpan(span        , colorSpanStart,colorSpanEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        doll.setText                                   (spannableString);
        ImageView icon = rootView.findViewById(R.id.w6);
        // For the first bind the width is still 0, so the slide-in waits for the first layout. The
        // listener removes itself, so the animation starts only once.
        if (animation) {
            rootView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    v.removeOnLayoutChangeListener(this);
                    slideIn( );
                }
            });
        } else {
            slideIn();
        }
        //  @formatter:on
    }
}
