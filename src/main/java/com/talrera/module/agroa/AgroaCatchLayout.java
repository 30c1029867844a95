/*
 * Banner that announces a catch. setData fills the avatar and one text line, and play then slides
 * the banner across its own width over five seconds and posts an EventTypes.CatchDismiss event
 * when the slide ends. The view starts fully transparent and turns opaque only when the slide
 * starts. shown stays true from then until the slide ends, and isShowing reports it. setData must
 * run before play, because the end of the slide reads the stored info's isBegin.
 */
package com.talrera.module.agroa;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrera.bean.agroa.AgroaCatchInfo;
import com.talrera.bean.other.EventTypes;
import com.talrera.module.app.App;
import com.talrera.util.image.ImageUtil;
import com.talrera.wawaji.R;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Random;

public class AgroaCatchLayout extends FrameLayout {
    public enum BgType {
        Begin, Result
    }

    @BindView(R.id.aqg)
    View vBg;
    @BindView(R.id.kg)
    CircleImageView cvAvatar;
    @BindView(R.id.ag8)
    TextView tvContent;

    private AgroaCatchInfo catchInfo;
    /**
     * Each array holds three string resources, and setData picks one of them with a random index
     * from 0 to 2.
     */
    private int[] failureTexts = new int[]{R.string.cl, R.string.cm, R.string.cn};
    private int[] successTexts = new int[]{R.string.co, R.string.cp, R.string.cq};
    private boolean shown = false;

    public AgroaCatchLayout(@NonNull Context context) {
        super(context);
        initView();
    }

    public AgroaCatchLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AgroaCatchLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.co, this, false);
        ButterKnife.bind(this, view);
        addView(view);

        hide();
    }

    /**
     * Hides by transparency rather than visibility, so the view keeps its place in layout and
     * keeps the width that play reads.
     */
    private void hide() {
        setAlpha(0f);
    }

    private void markShown() {
        shown = true;
        setAlpha(1f);
    }

    public void play() {
        // Moves from one width to the right to one width to the left. With a width of 600 px the
        // offset runs from +600 to -600, so the banner starts wholly right of its laid-out spot
        // and ends wholly left of it.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationX", getWidth(), -getWidth());
        // A null interpolator makes the slide linear.
        animator.setInterpolator(null);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Alpha is left at 1, and the banner stays translated off to the left until the
                // next play.
                shown = false;
                EventTypes.CatchDismiss catchDismiss = new EventTypes.CatchDismiss();
                catchDismiss.isBegin = catchInfo.isBegin;
                EventBus.getDefault().post(catchDismiss);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                markShown();
            }
        });
        animator.setDuration(5000);
        animator.start();
    }

    public boolean isShowing() {
        return shown;
    }

    public void setBgType(BgType type) {
        // A type other than the two constants changes nothing, and a null type throws.
        if (type.equals(BgType.Begin)) {
            vBg.setBackgroundResource(R.drawable.gp);
        } else if (type.equals(BgType.Result)) {
            vBg.setBackgroundResource(R.drawable.gq);
        }
    }

    public void setData(AgroaCatchInfo info) {
        this.catchInfo = info;
        ImageUtil.loadImg(cvAvatar, info.avatar);

        if (info.isBegin) {
            setBgType(BgType.Begin);
            tvContent.setText(App.mContext.getString(R.string.ar, info.nick));
        } else {
            setBgType(BgType.Result);
            // Only the result branch uses the random pick. A success at index 0 uses a string with
            // no nickname argument, indexes 1 and 2 format the nickname in, and failure strings
            // take no argument.
            int index = new Random().nextInt(3);
            if (info.ret) {
                if (index == 0) {
                    tvContent.setText(App.mContext.getString(successTexts[index]));
                } else {
                    tvContent.setText(App.mContext.getString(successTexts[index], info.nick));
                }
            } else {
                tvContent.setText(App.mContext.getString(failureTexts[index]));
            }
        }
    }
}
