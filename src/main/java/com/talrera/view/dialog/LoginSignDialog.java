/*
 * Shows a seven-day sign-in dialog as a grid of cards and, after a sign-in, a reward panel.
 * onViewCreated builds one list item per day, each carrying the current sign-in day from the
 * LoginSignInfo given to newInstance, and each card compares that day with its own position to
 * draw itself as signed, today or locked. Tapping today's card sends the sign request once; on
 * success the dialog either hands off to a charge dialog or updates the account balances and calls
 * showSignAwardResult, which hides the grid and animates the reward panel in. A result set through
 * setSignResultInfo before the view is created skips the grid and shows that result at once.
 */
package com.talrera.view.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.ExposedDialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrera.bean.SignAwardInfo;
import com.talrera.bean.main.LoginSignInfo;
import com.talrera.bean.main.MainSignLocalInfo;
import com.talrera.bean.other.EventTypes;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.constant.MyConstants;
import com.talrera.module.adapter.Gdm;
import com.talrera.module.app.App;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.common.MessageDialog;
import com.talrera.module.common.adapter.BaseViewHolder;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.net.DollService;
import com.talrera.service.LogService;
import com.talrera.util.APPUtils;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.FrameAnimiImage;
import com.talrera.wawaji.R;
import com.makeramen.roundedimageview.RoundedImageView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class LoginSignDialog extends ExposedDialogFragment {

    @BindView(R.id.cz)
    ImageView base;
    @BindView(R.id.a86)
    RecyclerView rvSign;

    @BindView(R.id.vo)
    ImageView ivSuccessLight;
    @BindView(R.id.qh)
    FrameAnimiImage ivAnimGuang;
    @BindView(R.id.qt)
    ImageView ivBg;

    @BindView(R.id.v4)
    ImageView ivReward;
    @BindView(R.id.u_)
    ImageView ivPic;
    @BindView(R.id.w9)
    RoundedImageView ivWawa;
    @BindView(R.id.ah2)
    TextView tvDesc;

    @BindView(R.id.afb)
    TextView tvButton;

    @BindView(R.id.in)
    ConstraintLayout clSignReward;
    @BindView(R.id.re)
    ImageView ivClose;

    @BindView(R.id.cl_root)
    ConstraintLayout clRoot;

    /**
     * Sign-in result; when it is non-null at onViewCreated the reward panel is shown instead of
     * the grid. Both showSignAwardResult and setSignResultInfo write it.
     */
    private SignAwardInfo signAwardInfo; //签到结果
    String logTag = "翻牌签到弹窗";
    /**
     * Data passed to newInstance; read for the current sign-in day and for the purchase item that
     * decides the charge path.
     */
    private LoginSignInfo signInfo;

    public interface CardClickListener {
        void onClick(int position);
    }

    private CardClickListener cardClickListener;

    /**
     * Stores the info and the listener straight into fields; the arguments bundle stays empty.
     */
    public static LoginSignDialog newInstance(LoginSignInfo fromDolllist, CardClickListener cardClickListener) {
        Bundle args = new Bundle();
        LoginSignDialog fragment = new LoginSignDialog();
        fragment.signInfo = fromDolllist;
        fragment.cardClickListener = cardClickListener;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.gs);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f5, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.re, R.id.afb})
    public void onViewClicked(View view) {
        // Taps that come too soon after the last one are dropped before anything runs, including
        // the click report below.
        if (APPUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.afb:
                dismissAllowingStateLoss();
                break;
            case R.id.re:   //关闭
                dismissAllowingStateLoss();
                LogService.writeLogx(logTag + "：点击关闭");
                break;
        }
        // Runs for either button, so the report always uses "close" as its action.
        APPUtils.hitPointClick(this, getSf_msg_title(), "", "close");


    }

    /**
     * Labels for the seven cards, read by position 0 to 6 to build each card's date text.
     */
    private String[] dayNames = new String[]{"一", "二", "三", "四", "五", "六", "七"};

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        APPUtils.reportEvent("newuser_signin");
        List<MainSignLocalInfo> mSignItemLists = new ArrayList<>();
        // Four spans per row: positions 0 to 5 take one span each and position 6 takes two, so the
        // first row holds days one to four and the second holds days five and six plus the wide
        // seventh card.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position < 6 ? 1 : 2;
            }
        });
        rvSign.setLayoutManager(gridLayoutManager);
        // Every item gets the same current day; each card works out its own state from its
        // position. When signInfo is null the items get neither day nor label.
        for (int i = 0; i < 7; i++) {
            MainSignLocalInfo info = new MainSignLocalInfo();
            if (signInfo != null) {
                info.day = signInfo.signCurDay;
                info.date = String.format("第%s天", dayNames[i]);
            }
            mSignItemLists.add(info);
        }
        int dp10 = APPUtils.getWidth(App.mContext, 1.1f);
        int dp18 = APPUtils.getWidth(App.mContext, 1.8f);
        Gdm gdm = new Gdm(dp10, 0, dp18, dp18, 0);
        rvSign.addItemDecoration(gdm);
        RecyclerAdapter adapter = signAdapter = new RecyclerAdapter<MainSignLocalInfo>(getContext(), R.layout.f6, mSignItemLists) {


            @Override
            protected void convert(final BaseViewHolder holder, final MainSignLocalInfo info) {
                // The layout position is the zero-based day index, so the card's day number is
                // index + 1.
                final int index = holder.getLayoutPosition();
                holder.setText(R.id.agv, info.date);
                // Example with signCurDay 3: positions 0 and 1 are before (3 > 1, 3 > 2), position
                // 2 is today (3 == 3), and positions 3 to 6 are future cards drawn at half alpha.
                boolean isBefore = info.day > index + 1;
                final boolean today = info.day == index + 1;
                // The seventh card uses a different pair of images from the first six.
                if (index < 6) {
                    holder.setImageResource(R.id.u1, R.drawable.a1m);
                    holder.setImageResource(R.id.sl, R.drawable.a1n);
                } else {
                    holder.setImageResource(R.id.u1, R.drawable.a1o);
                    holder.setImageResource(R.id.sl, R.drawable.a1p);
                }
                if (isBefore) {  //签到过
                    holder.setVisible(R.id.u1, false);
                    holder.setVisibleNotGone(R.id.sl, true);
                } else {       //未签到过
                    if (today) {
                        holder.setVisible(R.id.u1, true);
                        holder.setVisibleNotGone(R.id.sl, false);
                    } else {
                        holder.setVisible(R.id.u1, true);
                        holder.setVisibleNotGone(R.id.sl, false);
                        holder.setAlpha(R.id.u1, 0.5f);
                    }
                }
                // The flags are captured when the card is bound, so a click acts on the state the
                // card showed at that time.
                holder.setOnItemClickListener(view -> handleSignClick(isBefore, today, holder, view));
            }

            @Override
            public int getItemViewType(int position) {
                // Returns the layout id itself as the view type, and onCreateItemViewHolder
                // inflates it directly; only the seventh card uses the second layout.
                return position == 6 ? R.layout.f7 : R.layout.f6;
            }

            @Override
            public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
                return new BaseViewHolder(context, inflater.inflate(viewType, parent, false));
            }

            private void handleSignClick(boolean before, boolean today, BaseViewHolder holder, View view) {
                if (before) {
                    return;
                }
                if (today) {
                    // Blocks repeat taps while a request is in flight; it stays true after a
                    // success, so today's card cannot send a second request.
                    if (signRequested) {
                        return;
                    }
                    signRequested = true;
                    // The card switches to its signed image before the server answers; the
                    // callback does not change the images again.
                    holder.setVisible(R.id.u1, false);
                    holder.setVisible(R.id.sl, true);
                    App.mContext.retrofit.create(DollService.class).mainSign(MyConstants.IMEI)
                            .enqueue(new Tcallback<BaseEntity<SignAwardInfo>>() {
                                @Override
                                public void onCallback(BaseEntity<SignAwardInfo> bean, int code) {
                                    // A code of zero or less clears the flag so the user can tap
                                    // again.
                                    if (code <= 0) {
                                        signRequested = false;
                                    }
                                    if (code > 0) {
                                        if (bean != null && bean.data != null) {
                                            // With a purchase item id configured, the dialog
                                            // content is hidden and a charge dialog is shown
                                            // instead of the reward panel; balances are not
                                            // updated on this path.
                                            if (signInfo.purchaseItem != null && !TextUtils.isEmpty(signInfo.purchaseItem.purchaseItemId)) { //有充值配置时直接充值
                                                hideView(clRoot);
                                                SignChargeDialog.newInstance(signInfo).showAllowingLoss(getChildFragmentManager(), null);
                                            } else {
                                                // Balances are stored as strings on the shared
                                                // account object.
                                                App.myAccount.data.amount = bean.data.amount + "";
                                                App.myAccount.data.silverCoin = bean.data.silverAmount + "";

                                                if (!bean.data.signAwardVos.isEmpty()) {
                                                    showSignAwardResult(bean.data);
                                                }
                                            }

                                            // Posted on every successful response that carries
                                            // data, whichever branch ran.
                                            EventBus.getDefault().post(MsgEvent.obtain(2024));
                                        }
                                    }
                                }
                            }.acceptNullData(true));
                    LogService.writeLogx(logTag + "：开始签到");

                } else {
                    // Tapping a future card only shows a notice that rewards go in order and that
                    // seven straight days open the final reward.
                    MessageDialog.newCleanIns().setMsg("请按序获得奖励哦\n连续签到七天可开最终奖励")
                            .hideClose().singleButton().setButton("", "好的")
                            .showAllowingLoss(getChildFragmentManager(), null);
                }
            }
        };
        // A result supplied through setSignResultInfo replaces the grid, and the adapter is then
        // never attached.
        if (signAwardInfo == null) {
            rvSign.setAdapter(adapter);
        } else {
            showSignAwardResult(signAwardInfo);
        }
        LogService.writeLogx("弹出" + logTag);


    }

    /**
     * Shows only the first award, so the list needs at least one entry. It records the result,
     * hides the base image, the grid and the close button, picks an image by award type, then
     * fades the reward panel in while scaling it from 0 past full size to 1.15 and back to 1 over
     * 350 ms.
     */
    public void showSignAwardResult(SignAwardInfo signAwardInfo) {
        APPUtils.reportEvent("newuser_signin_receive");
        this.signAwardInfo = signAwardInfo;
        SignAwardInfo.SignAwardVosDTO signAwardVosDTO = signAwardInfo.signAwardVos.get(0);
        tvDesc.setText(signAwardVosDTO.awardContext);
        base.setVisibility(View.INVISIBLE);
        rvSign.setVisibility(View.GONE);
        ivClose.setVisibility(View.GONE);
        int res = 0;
        // Types not listed leave ivWawa unchanged; "doll" loads the award's own image and keeps
        // res at 0 so the check below does not override it.
        switch (signAwardVosDTO.awardType) {
            case "gold":  //金币
                res = R.drawable.a28;
                break;
            case "mall_coupon":  //代金券
                res = R.drawable.a2c;
                break;
            case "vip": //体验vip
                res = R.drawable.rn;
                break;
            case "coin": //与金币同图
                res = R.drawable.a28;
                break;
            case "doll": //娃娃
                ImageUtil.loadImg(ivWawa, signAwardVosDTO.awardImg);
                break;
            case "express":
                res = R.drawable.ri;  //快递券
                break;
            case "charge":  //充值
                res = R.drawable.rk;
                break;
            case "point":
                res = R.drawable.rl;
                break;
            case "revive":  //复活卡
                res = R.drawable.rj;
                break;
        }
        if (res != 0) {
            ivWawa.setImageResource(res);
        }
        ObjectAnimator objectAnimatorA = ObjectAnimator.ofFloat(clSignReward, "alpha", 0, 1f);
        ObjectAnimator objectAnimatorScaleX = ObjectAnimator.ofFloat(clSignReward, "scaleX", 0, 1.15f, 1);
        ObjectAnimator objectAnimatorScaleY = ObjectAnimator.ofFloat(clSignReward, "scaleY", 0, 1.15f, 1);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(350);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.play(objectAnimatorA).with(objectAnimatorScaleX).with(objectAnimatorScaleY);
        animatorSet.start();
    }

    private RecyclerAdapter<MainSignLocalInfo> signAdapter;

    /**
     * Set on the first tap of today's card and cleared only when the request fails.
     */
    private boolean signRequested;

    @Override
    protected String getSf_msg_title() {
        return "签到";
    }

    /**
     * Called by EventBus on the main thread when a PaySuccess event is delivered, and closes the
     * dialog.
     */
    public void onEventMainThread(EventTypes.PaySuccess event) {
        dismissAllowingStateLoss();
    }

    /**
     * Takes effect on first display only when called before the view is created; returns this for
     * chaining.
     */
    public LoginSignDialog setSignResultInfo(SignAwardInfo signAwardInfo) {
        this.signAwardInfo = signAwardInfo;
        return this;
    }

}
