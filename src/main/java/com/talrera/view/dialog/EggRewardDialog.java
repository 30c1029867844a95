/*
 * Shows a color-egg reward pop-up in one of two modes, picked by which factory builds it. With an
 * order id, it plays the opening frames of a Lottie egg and then enables a tap area. A tap
 * requests the reward from DollService, and a successful reply fills in the award and plays the
 * rest of the egg animation. The award panel then scales in, and the two frame animations start.
 * Without an order id, the award passed to the factory is shown at once. The factories set
 * orderId, awardInfo, flow and isLast straight on the instance; the arguments bundle stays empty.
 */
package com.talrera.view.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.ExposedDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.talrera.bean.other.ColorEggAwardInfo;
import com.talrera.bean.other.EventTypes;
import com.talrera.bean.other.ReciveEggInfo;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.module.app.App;
import com.talrera.net.DollService;
import com.talrera.util.APPUtils;
import com.talrera.util.LimitTimer;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.FrameAnimiImage;
import com.talrera.wawaji.R;

import de.greenrobot.event.EventBus;

public class EggRewardDialog extends ExposedDialogFragment {

    @BindView(R.id.hf)
    ConstraintLayout clBase;
    @BindView(R.id.qt)
    ImageView ivBg;
    @BindView(R.id.ah2)
    TextView tvDesc;
    @BindView(R.id.w9)
    ImageView ivWawa;
    @BindView(R.id.re)
    ImageView ivClose;
    @BindView(R.id.qh)
    FrameAnimiImage ivAnimGuang;
    @BindView(R.id.qg)
    FrameAnimiImage ivAnim;
    @BindView(R.id.oh)
    Guideline gl;
    @BindView(R.id.zd)
    LottieAnimationView lottieEgg;
    @BindView(R.id.aqs)
    View vEggClick;
    @BindView(R.id.ag8)
    TextView tvContent;
    private String orderId;
    private ColorEggAwardInfo awardInfo;

    private String flow;

    private boolean isLast;
    /**
     * requestReward returns early whenever limitSpot() is false on this timer, which is built with
     * 1000.
     */
    private LimitTimer clickTimer = new LimitTimer(1000);

    /**
     * Egg-opening mode: flow stays null and isLast false until a successful reply sets isLast, and
     * onViewCreated takes this path because orderId is non-empty.
     */
    public static EggRewardDialog newInstance(String orderId) {
        Bundle args = new Bundle();
        EggRewardDialog fragment = new EggRewardDialog();
        fragment.setArguments(args);
        fragment.orderId = orderId;
        return fragment;
    }

    private void requestReward() {
        if (!clickTimer.limitSpot()) return;

        // The call is asynchronous, so every view change below runs in the callback, after the
        // first egg stage may already have ended.
        App.mContext.retrofit.create(DollService.class).receiveEggReward(2, orderId).enqueue(new Tcallback<BaseEntity<ReciveEggInfo>>() {
            @Override
            public void onCallback(BaseEntity<ReciveEggInfo> baseEntity, int errcode) {
                // Only a positive errcode counts as success; zero or negative closes the dialog
                // without showing anything.
                if (errcode > 0) {
                    // 播放砸蛋回调
                    vEggClick.setVisibility(View.GONE);

                    // isLast is set before showAward because showAward chooses the tvDesc label
                    // from it, so this path always gets the isLast=true label.
                    isLast = true;
                    awardInfo = baseEntity.data.awardInfo;
                    showAward();

                    // Frames 22 to 79 continue the egg after the first stage, which onViewCreated
                    // capped at frame 16.
                    lottieEgg.setMinAndMaxFrame(22, 79);
                    lottieEgg.playAnimation();

                    lottieEgg.addAnimatorListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // The listener removes itself so a later playAnimation on the same
                            // view does not rerun this reveal.
                            lottieEgg.removeAnimatorListener(this);
                            lottieEgg.setVisibility(View.GONE);

                            // 执行显示的动画
                            ObjectAnimator s1 = ObjectAnimator.ofFloat(clBase, "scaleX", 0, 1.0f);
                            ObjectAnimator s2 = ObjectAnimator.ofFloat(clBase, "scaleY", 0, 1.0f);

                            AnimatorSet set = new AnimatorSet();
                            set.setDuration(500);
                            set.playTogether(s1, s2);
                            set.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    // The frame animations start only once the scale-in has
                                    // finished.
                                    ivAnimGuang.startAnimation();
                                    ivAnim.startAnimation();
                                }
                            });
                            // clBase was set GONE in onViewCreated; it becomes visible here while
                            // both scales start at 0, so it grows from nothing to full size over
                            // 500 ms.
                            clBase.setVisibility(View.VISIBLE);
                            set.start();
                        }
                    });
                } else {
                    dismissAllowingStateLoss();
                }
            }
        });
    }

    // 显示奖励信息
    private void showAward() {
        // Default background, kept when awardType matches none of the cases below.
        int bgId = R.drawable.a1e;

        // With no award the views keep their inflated state, including the guideline and the
        // texts.
        if (awardInfo == null) return;

        // An empty or null resultPic means the server sent no result image, so the type-based
        // local drawable is used further down.
        boolean isResId = TextUtils.isEmpty(awardInfo.resultPic);
        if(!isResId) {
            ImageUtil.loadImg(ivBg,awardInfo.resultPic);
        }

        ConstraintLayout.LayoutParams llp = (ConstraintLayout.LayoutParams) gl.getLayoutParams();
        switch (awardInfo.awardType) {
            case "doll":
                // Doll, point, coin and gold place the guideline at 0.518; vip, charge, express
                // and revive use 0.508.
                llp.guidePercent = 0.518F;
                bgId = R.drawable.a1e;
                // Only the doll type loads a second image, dollPic, with a corner value of 5.
                ImageUtil.loadConnerImg(ivWawa,awardInfo.dollPic,5);
                break;
            case "point":
                llp.guidePercent = 0.518F;
                bgId = R.drawable.a1c;
                break;
            case "coin":
            case "gold":
                llp.guidePercent = 0.518F;
                bgId = R.drawable.a1d;
                break;
            case "vip":
                llp.guidePercent = 0.508F;
                bgId = R.drawable.a1a;
                break;
            case "charge":
                llp.guidePercent = 0.508F;
                bgId = R.drawable.a1b;
                break;
            case "express":
                llp.guidePercent = 0.508F;
                bgId = R.drawable.a19;
                break;
            case "revive":
                llp.guidePercent = 0.508F;
                bgId = R.drawable.a1_;
                break;
        }
        // The guidePercent change takes effect only once the params are set back on the guideline.
        gl.setLayoutParams(llp);

        tvContent.setText(awardInfo.awardDesc);
        // 没有结果图时使用本地背景
        if(isResId) {
            ivBg.setImageResource(bgId);
        }

        tvDesc.setText(isLast ? "领取奖励" : "继续领取");
    }

    /**
     * Direct-show mode: orderId stays null, so onViewCreated shows this award at once and skips
     * the egg.
     */
    public static EggRewardDialog newInstance(ColorEggAwardInfo info, String flow, boolean isLast) {

        Bundle args = new Bundle();
        EggRewardDialog fragment = new EggRewardDialog();
        fragment.awardInfo = info;
        fragment.flow = flow;
        fragment.isLast = isLast;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog and its view are created.
        setStyle(STYLE_NO_TITLE, R.style.gs);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.ei, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @OnClick({R.id.re, R.id.ah2, R.id.aqs})
    public void onViewClicked(View view) {
        // The label is sent only to the click log below; tapping the egg logs one label, and both
        // close paths log "close".
        String str = "";
        switch (view.getId()) {
            case R.id.aqs:
                str = "开彩蛋";
                // The egg tap keeps the dialog open; the request callback either reveals the award
                // or dismisses.
                requestReward();
                break;
            case R.id.ah2:
                str = "close";
                // Listeners receive the flow and isLast this dialog was built with.
                EventTypes.EggShow show = new EventTypes.EggShow();
                show.flow = flow;
                show.isLast = isLast;
                EventBus.getDefault().post(show);
                break;
            case R.id.re:
                str = "close";
                break;
        }

        APPUtils.hitPointClick(this,getSf_msg_title(),"",str);

        // Every view except the egg area closes the dialog after logging.
        if (view.getId() != R.id.aqs) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    protected String getSf_msg_title() {
        return "恭喜您被大奖砸中了";
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A null or empty orderId selects direct-show mode.
        if (TextUtils.isEmpty(orderId)) {
            showAward();
            ivAnimGuang.startAnimation();
            ivAnim.startAnimation();
        } else {
            showView(vEggClick);
            // The tap area stays disabled until frame 16 is reached, so no request can start while
            // the egg is still appearing.
            vEggClick.setEnabled(false);
            clBase.setVisibility(View.GONE);
            lottieEgg.setMaxFrame(16);
            lottieEgg.playAnimation();
            // The listener is attached after playAnimation starts; it removes itself on end so the
            // second-stage play in requestReward does not re-enable the tap area.
            lottieEgg.addAnimatorListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    lottieEgg.removeAnimatorListener(this);
                    vEggClick.setEnabled(true);
                }
            });
        }
    }
}
