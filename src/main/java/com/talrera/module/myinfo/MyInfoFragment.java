/*
 * Shows the signed-in user's profile screen: identity, coin balance, coupons, points, VIP status,
 * unread dots and tiles that open other screens. initData fills the views from the cached global
 * account and starts the seckill and operation-activity requests, while onStart refreshes the full
 * profile from the server each time and bindMyInfo writes VIP fields back into that global
 * account. EventBus drives later updates: the fragment registers itself in onCreate for message,
 * account, profile, coupon and task events, and a separate sticky listener registered at the end
 * of initData shows the time-limited gift dialog. Scrolling fades in the title bar once the header
 * has moved past a threshold measured after the first layout.
 */
package com.talrera.module.myinfo;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrera.bean.account.Account;
import com.talrera.bean.im.TaskFinishIq;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.bean.other.CouponEntity;
import com.talrera.bean.other.Data;
import com.talrera.bean.other.HomeTimeOutIconEntity;
import com.talrera.bean.other.MyInfo;
import com.talrera.bean.other.OpeaData;
import com.talrera.bean.other.OperationAct;
import com.talrera.bean.other.SecBanner;
import com.talrera.bean.other.UnReadTask;
import com.talrera.constant.MyConstants;
import com.talrera.module.address.AddressListActivity;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.BaseFragment;
import com.talrera.module.coin.buycoin.BuyCoinNewActivity;
import com.talrera.module.collection.CollectActivity;
import com.talrera.module.common.TimeLimitDialog;
import com.talrera.module.coupon.CouponActivity;
import com.talrera.module.inviteqrcode.InviteQRCodeActivity;
import com.talrera.module.kefuweb.KefuWeb;
import com.talrera.module.main.DisplayAdsView;
import com.talrera.module.main.HomeActivity;
import com.talrera.module.main.MainFragment;
import com.talrera.module.main.WebViewActivity;
import com.talrera.module.myinfo.act.ActCenterActivity;
import com.talrera.module.myinfo.act.IActCenterModel;
import com.talrera.module.myinfo.personalinfo.PersonalInfoActivity;
import com.talrera.module.myinfo.seckill.SeckillFragment;
import com.talrera.module.myinfo.settings.SettingsActivity;
import com.talrera.module.task.TaskActivity;
import com.talrera.module.vip.NewVipActivity;
import com.talrera.net.DollService;
import com.talrera.net.Tcallback;
import com.talrera.service.LogService;
import com.talrera.util.APPUtils;
import com.talrera.util.FormatUtils;
import com.talrera.util.ToastUtil;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.ObservableScrollView;
import com.talrera.view.TransImageview;
import com.talrera.wawaji.R;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements ScrollViewListener so that obScrollView, wired in initData, reports every scroll
 * offset to onScrollChanged for the title-bar fade.
 */
@Deprecated
public class MyInfoFragment extends BaseFragment implements ObservableScrollView.ScrollViewListener {


    @BindView(R.id.adl)
    TextView tvName;
    @BindView(R.id.acq)
    TextView tvLebi;
    @BindView(R.id.aa3)
    TextView tvCoupon;
    @BindView(R.id.ac2)
    TextView tvId;
    @BindView(R.id.j2)
    CircleImageView cvAvatar;
    @BindView(R.id.aek)
    TextView tvPointDesc;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.aa5)
    TextView tvCouponDesc;
    @BindView(R.id.acr)
    TextView tvLebiDesc;
    @BindView(R.id.a_q)
    TextView tvColect;
    @BindView(R.id.a_r)
    TextView tvCollectDesc;
    @BindView(R.id.ag1)
    TextView tvSettingsDot;
    @BindView(R.id.ag2)
    TextView tvSettingsDot2;
    @BindView(R.id.ach)
    TextView tvKefuDot;

    @BindView(R.id.sf)
    ImageView ivRight;
    @BindView(R.id.ab8)
    TextView tvFans;
    @BindView(R.id.abq)
    TextView tvGoVip;
    @BindView(R.id.ahg)
    TextView tvVipTime;
    @BindView(R.id.a99)
    TextView tvAddress;
    @BindView(R.id.ah3)
    TextView tvTitle;


    @BindView(R.id.or)
    ImageView ivBack;
    @BindView(R.id.sm)
    ImageView ivSetting;
    @BindView(R.id.sn)
    ImageView ivSetting2;
    @BindView(R.id.adr)
    TextView tvNameTitle;

    @BindView(R.id.hr)
    ConstraintLayout clTitleBar;
    @BindView(R.id.yj)
    ObservableScrollView obScrollView;

    /**
     * Latest profile from loadUserInfo or a MyInfo event; it stays null until the first one
     * arrives, and the personal-info click then starts the screen without the "info" extra.
     */
    private MyInfo myInfo;
    @BindView(R.id.sx)
    ImageView ivTask;
    @BindView(R.id.aji)
    View vTaskDot;
    @BindView(R.id.gb)
    ConstraintLayout clAddress;
    @BindView(R.id.gr)
    ConstraintLayout clCredit;
    @BindView(R.id.h0)
    ConstraintLayout clHelp;
    @BindView(R.id.h4)
    ConstraintLayout clKefu;
    @BindView(R.id.hp)
    ConstraintLayout clTask;
    @BindView(R.id.hj)
    ConstraintLayout clShitu;
    @BindView(R.id.g_)
    ConstraintLayout clActivity;
    @BindView(R.id.rl)
    ImageView ivPen;
    @BindView(R.id.ai_)
    View vActivityDot;
    @BindView(R.id.ok)
    ImageView ivArrow5;
    @BindView(R.id.ol)
    ImageView ivArrow6;
    @BindView(R.id.om)
    ImageView ivArrow7;
    @BindView(R.id.qs)
    ImageView ivInvite;
    @BindView(R.id.mr)
    Guideline gl7;
    @BindView(R.id.mq)
    Guideline gl6;
    @BindView(R.id.mm)
    Guideline gl;

    @BindView(R.id.t7)
    ImageView ivVip;
    @BindView(R.id.t9)
    ImageView ivVipIcon;
    @BindView(R.id.a1o)
    RelativeLayout rlCoupon;
    @BindView(R.id.a2b)
    RelativeLayout rlPoint;
    @BindView(R.id.a21)
    RelativeLayout rlLebi;
    @BindView(R.id.a2o)
    RelativeLayout rlVip;
    @BindView(R.id.uy)
    LinearLayout llFans;
    @BindView(R.id.ic)
    FrameLayout colectFrame;
    @BindView(R.id.a4j)
    FrameLayout seckillFrame;
    @BindView(R.id.j9)
    DisplayAdsView dav;
    @BindView(R.id.ym)
    RecyclerView opActFrame;

    @BindView(R.id.ga)
    ConstraintLayout clAd;

    private Handler handler = new Handler();

    /**
     * Bottom of vTabBg3 in pixels, captured on the first global layout. It is 0 until then, and
     * with 0 any positive scroll gives y / 0f = Infinity, clamped to a fully opaque title bar.
     */
    private int scrollThreshold;
    /**
     * Kept so that a restart or onDestroyView can cancel the infinitely repeating pulse animators,
     * which would otherwise keep running on views that are no longer bound.
     */
    private AnimatorSet iconAnimators;
    /**
     * Returned by ButterKnife.bind in onCreateView; onDestroyView calls unbind on it to release
     * the bound views.
     */
    Unbinder unbinder;
    @BindView(R.id.aiy)
    TransImageview vHead;
    @BindView(R.id.aje)
    View vTab;
    @BindView(R.id.ajf)
    View vTabBg1;
    @BindView(R.id.ajg)
    View vTabBg2;
    @BindView(R.id.lv)
    FrameLayout flHeader;
    @BindView(R.id.ajh)
    View vTabBg3;
    @BindView(R.id.ajt)
    View vWhiteBg;

    /**
     * 个人中心弹限时礼包
     */
    private Object timeLimitListener = new Object() {

        public void onEventMainThread(HomeTimeOutIconEntity entity) {
            LogService.writeLog(App.mContext, "个人中心弹限时礼包：" + entity.toString());
            // Removing the sticky event keeps it from being delivered again to a later sticky
            // registration, which would reopen the dialog.
            EventBus.getDefault().removeStickyEvent(entity);
            TimeLimitDialog.newInstance(entity).showAllowingLoss(getFragmentManager(),"timeLimitDialog");

            if (getActivity() instanceof HomeActivity) {
                ((HomeActivity) getActivity()).setWelfareViewVisibility(View.VISIBLE);
                ((HomeActivity) getActivity()).setWelfareViewData(entity);
                // Records the entity's last time per user and product, e.g. user id 42 and product
                // id 7 give the key "42_TimeLimitWelfare_7".
                MMKV.defaultMMKV().encode(App.myAccount.data.user_id + "_TimeLimitWelfare_" + entity.getProductId(),
                        entity.getLastTime());
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.ao;
    }

    /**
     * Fetches the operation-activity menu and shows it as a vertical list when the server turns it
     * on. It uses the host's API and does nothing when the host is not a BaseActivity.
     */
    private void loadOperateActs() {
        if (getActivity() instanceof BaseActivity) {

            ((BaseActivity) getActivity()).getApi().reqOperateAct(App.myAccount.data.sid).
                    enqueue(new Tcallback<BaseEntity<OpeaData>>(this) {
                        @Override
                        public void onCallback(BaseEntity<OpeaData> o, int code) {
                            // Non-positive codes end the callback here, so the list stays hidden.
                            if (code <= 0) return;
                            // The on field acts as a switch: zero or a negative value keeps the
                            // menu hidden, as does a missing data body.
                            if (o.data == null || o.data.on <= 0) return;

                            // The reply can arrive after onDestroyView has unbound the views,
                            // which leaves opActFrame null.
                            if (opActFrame == null) return;

                            opActFrame.setVisibility(View.VISIBLE);
                            opActFrame.setLayoutManager(new LinearLayoutManager(getActivity()));

                            // Each OperationAct in o.data.menu becomes one row inflated from
                            // R.layout.ky.
                            final BaseQuickAdapter<OperationAct, BaseViewHolder> adapter = new BaseQuickAdapter<OperationAct,
                                    BaseViewHolder>(R.layout.ky, o.data.menu) {
                                @Override
                                protected void convert(BaseViewHolder helper, final OperationAct item) {
                                    TextView tvAmount = helper.getView(R.id.ade);
                                    TextView tvTitle = helper.getView(R.id.a95);
                                    TextView tvSubtitle = helper.getView(R.id.a93);
                                    ImageView ivIcon = helper.getView(R.id.oa);


                                    // The amount badge appears only for a positive amount,
                                    // formatted through R.string.g1; for example, 5 is passed in
                                    // as "5", while 0 hides the badge.
                                    if (item.getAmount() > 0) {
                                        tvAmount.setVisibility(View.VISIBLE);
                                        tvAmount.setText(App.mContext.getString(R.string.g1, String.valueOf(item.getAmount())));
                                    } else {
                                        tvAmount.setVisibility(View.GONE);
                                    }
                                    ImageUtil.loadImg(ivIcon, item.getIcon());

                                    // Title and subtitle are null-checked because getView returns
                                    // null when the row layout lacks the id.
                                    if (tvTitle != null) {
                                        tvTitle.setText(item.getTitle());
                                    }

                                    if (tvSubtitle != null) {
                                        tvSubtitle.setText(item.getSub_title());
                                    }


                                    // Each row opens its own item's URL through APPUtils.jumpUrl.
                                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            APPUtils.jumpUrl(getContext(), item.getUrl());
                                        }
                                    });
                                }
                            };
                            opActFrame.setAdapter(adapter);
                        }
                    });
        }
    }

    /**
     * Requests the seckill banner list. When the list is not empty, it reveals clAd and embeds a
     * SeckillFragment in the seckillFrame container.
     */
    private void loadSeckill() {
        App.mContext.gamehallRetrofit.create(DollService.class)
                .reqSeckill(App.myAccount.data.sid, "Android", App.curVersion, 0)
                .enqueue(new Tcallback<BaseEntity<SecBanner>>(this) {
                    @Override
                    public void onCallback(BaseEntity<SecBanner> o, int code) {
                        // Any code above -1 counts as success here, so 0 passes, unlike
                        // loadOperateActs, which needs a code above 0.
                        if (code > -1 && !APPUtils.isListEmpty(o.data.getSecKillBanner())) {
                            if (clAd != null) {
                                clAd.setVisibility(View.VISIBLE);
                            }


                            FragmentManager fragmentManager = getChildFragmentManager();
                            // Looking up the container first means a repeated call, with the child
                            // fragment already attached, does not add a second SeckillFragment or
                            // resize the frame again.
                            Fragment fragment = fragmentManager.findFragmentById(R.id.a4j);
                            if (fragment == null) {
                                SeckillFragment seckillActFragment = SeckillFragment.newInstance(o.data);
                                // commitAllowingStateLoss is used because the network reply can
                                // arrive after the fragment's state has been saved, when a plain
                                // commit would throw IllegalStateException.
                                fragmentManager.beginTransaction().add(R.id.a4j, seckillActFragment)
                                        .commitAllowingStateLoss();

                                APPUtils.setPercentSize(seckillFrame, 1, 19);
                                seckillFrame.requestLayout();
                            }
                        }
                    }
                });
    }

    /**
     * 请求用户的数据
     */
    private void loadUserInfo() {
        // Runs on every onStart. It uses a plain retrofit Callback, so the lifecycle checks are
        // done by hand in onResponse.
        App.mContext.retrofit.create(IActCenterModel.class).getUserInfoData(App.myAccount.data.sid)
                .enqueue(new Callback<MyInfo>() {
                    @Override
                    public void onFailure(Call<MyInfo> call, Throwable t) {
                        ToastUtil.showToast(App.mContext, "请求失败");
                    }

                    @Override
                    public void onResponse(Call<MyInfo> call, Response<MyInfo> response) {
                        // The activity being gone or finishing, or tvCoupon being unbound, shows
                        // the screen is no longer usable, so the reply is dropped.
                        if (getActivity() == null || getActivity().isFinishing() || tvCoupon == null) {
                            return;
                        }
                        if (response != null && response.body() != null) {
                            // Only code 200 stores and binds the profile. Codes 302 and 304 are
                            // ignored without a message, and any other code shows the server's msg
                            // text.
                            if (response.body().getCode() == 200) {
                                myInfo = response.body();
                                bindMyInfo();
                            } else if (response.body().getCode() == 302) {

                            } else if (response.body().getCode() == 304) {

                            } else {
                                ToastUtil.showToast(App.mContext, response.body().getMsg());
                            }

                        } else {
                            ToastUtil.showToast(getContext(), "请求失败");
                        }
                    }
                });

    }


    @Override
    protected void initData() {
        APPUtils.checkAccount();

        // Values come from the cached global account, so the header is filled before
        // loadUserInfo's reply arrives.
        String uid = App.myAccount.data.user_id;
        String head = App.myAccount.data.avatar;
        String name = App.myAccount.data.nick;
        String lebi = App.myAccount.data.amount;
        loadSeckill();
        loadOperateActs();

        if (!TextUtils.isEmpty(uid)) {
            tvId.setText(getContext().getResources().getString(R.string.h5, uid));
        }
        if (!TextUtils.isEmpty(head)) {
            ImageUtil.loadImg(cvAvatar, head);
        }
        if (!TextUtils.isEmpty(name)) {
            tvName.setText(name);
        } else {
            // This branch runs only when nick is empty, so the check below always falls to the
            // phone field, and the phone number is shown as the name.
            Data data = App.myAccount.data;
            String nick = TextUtils.isEmpty(data.nick) ? data.phone : data.nick;
            tvName.setText(nick);
        }
        // The title bar's name mirrors whatever the main name view ended up showing.
        tvNameTitle.setText(tvName.getText().toString());
        if (!TextUtils.isEmpty(lebi)) {
            tvLebi.setText(lebi);
        }

        // onResume recomputes both settings dots from "latest_ver", so this stored flag only holds
        // until the first resume.
        boolean dot = MMKV.defaultMMKV().decodeBool("versionDot", false);
        if (dot) {
            tvSettingsDot.setVisibility(View.VISIBLE);
            tvSettingsDot2.setVisibility(View.VISIBLE);

        } else {
            tvSettingsDot.setVisibility(View.GONE);
            tvSettingsDot2.setVisibility(View.GONE);
        }

        // MMKV's decodeInt returns 0 for a missing key. A stored 3 shows a dot reading "3", and 0
        // hides the dot.
        int count = MMKV.defaultMMKV().decodeInt("kefu_m_c30");

        tvKefuDot.setText(count + "");
        tvKefuDot.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        updateDots();

        // Any exception from the MainFragment.floatIconBean.data.userpage chain or from load is
        // caught and printed, so the rest of initData still runs.
        try {
            dav.load(MainFragment.floatIconBean.data.userpage);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The help-desk tile shows only when the account has it and APPUtils.supportKefu() allows
        // it. The same expression is re-evaluated on EVENT_KEFU_VISUAL and when the fragment is
        // shown again.
        clKefu.setVisibility(App.myAccount.data.hasKefu && APPUtils.supportKefu() ? View.VISIBLE : View.GONE);
        obScrollView.setScrollViewListener(this);

        // getBottom is 0 before layout, so the threshold is read in the first global layout
        // callback, and the listener removes itself so this happens once.
        vTabBg3.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                vTabBg3.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                scrollThreshold = vTabBg3.getBottom();
            }
        });

        // Sticky registration comes last, so a pending gift event, which registerSticky delivers
        // right away, finds the views already bound.
        startIconAnimations();
        EventBus.getDefault().registerSticky(timeLimitListener);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Paired with unregister in onDestroy, so the fragment receives events across view
        // re-creation. The MsgEvent handler null-checks its views for that reason.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Also drops the sticky gift listener registered in initData.
        EventBus.getDefault().unregister(timeLimitListener);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout from getLayoutId; binding has to follow so the
        // @BindView fields resolve against that view.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (iconAnimators != null) {
            // Cancelled before unbind so the infinite animators stop together with the view.
            iconAnimators.cancel();
            iconAnimators = null;
        }
        unbinder.unbind();
    }

    /**
     * Dispatches on event.what; for the help-desk message event, arg carries the unread count.
     */
    public void onEventMainThread(MsgEvent event) {
        switch (event.what) {
            case MyConstants.EVENT_KEFU_MSG:
                // 客服消息变化
                if (tvKefuDot != null) {
                    tvKefuDot.setText("" + event.arg);
                    // Only reveals the dot. A count of 0 updates the text but leaves the
                    // visibility unchanged; tapping the tile is what hides it.
                    if (tvKefuDot.getVisibility() == View.GONE && event.arg > 0) {
                        tvKefuDot.setVisibility(View.VISIBLE);
                    }
                }
                if (getActivity() instanceof HomeActivity) {
                    ((HomeActivity) getActivity()).showControllableDot((event.arg > 0));
                }
                break;
            case MyConstants.EVENT_UPDATE_USER:
                if (tvLebi != null) {
                    tvLebi.setText(App.myAccount.data.amount);
                }
                break;
            case MyConstants.EVENT_ACT_DOT:
                updateDots();
                break;
            case MyConstants.EVENT_KEFU_VISUAL:
                if (clKefu != null) {
                    clKefu.setVisibility(App.myAccount.data.hasKefu && APPUtils.supportKefu() ? View.VISIBLE : View.GONE);

                }
                break;
            // Acted on only while this fragment is visible. The log text calls this a successful
            // purchase, and it hides the floating welfare view in HomeActivity and marks it gone.
            case 2030:
                if (isVisible()) {
                    if (getActivity() instanceof HomeActivity) {
                        LogService.writeLog(App.mContext, "个人弹限时礼包：购买成功-关闭悬浮图");
                        ((HomeActivity) getActivity()).setWelfareViewVisibility(View.GONE);
                        ((HomeActivity) getActivity()).setWelfareGone(true);
                    }
                }
                break;
            case 1017:

                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again, help-desk visibility is recomputed, since the account
        // or support state may have changed while it was hidden.
        if (!hidden) {
            clKefu.setVisibility(App.myAccount.data.hasKefu && APPUtils.supportKefu() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Analytics page tracking is on only when ENABLE_DATA_DOT is set; this end call pairs with
        // onPageStart in onResume.
        if (AppConfig.ENABLE_DATA_DOT) {
            MobclickAgent.onPageEnd(getActivity().getLocalClassName());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The current version is the default, so with nothing stored needUpdate is given the
        // running version itself.
        String latestVer = MMKV.defaultMMKV().decodeString("latest_ver", App.curVersion);
        tvSettingsDot.setVisibility(APPUtils.needUpdate(latestVer) ? View.VISIBLE : View.GONE);
        tvSettingsDot2.setVisibility(tvSettingsDot.getVisibility());

        if (AppConfig.ENABLE_DATA_DOT) {
            MobclickAgent.onPageStart(getActivity().getLocalClassName());
        }

        // Only while the task dot is showing, the server's unread-task count is compared with bit
        // 2 of the host's unread flags. For example, flags 3 (3 & 2 = 2, so the bit is set)
        // against unRevTask 0 is a mismatch, so updateDot(2) runs and the dots are redrawn.
        if (vTaskDot.getVisibility() == View.VISIBLE) {
            App.mContext.gamehallRetrofit.create(IActCenterModel.class).getUnReadTask(Account.curSid())
                    .enqueue(new Tcallback<BaseEntity<UnReadTask>>(this) {
                        @Override
                        public void onCallback(BaseEntity<UnReadTask> o, int code) {
                            if (code > 0 && (((((HomeActivity) getActivity()).getUnread() & 2) > 0)) !=
                                    (o.data.unRevTask > 0)) {
                                ((HomeActivity) getActivity()).updateDot(2);
                                updateDots();
                            }
                        }
                    });
        }
    }


    /**
     * One handler serves every tappable area; sm and sn share the settings branch, and gr and a2b
     * share the points branch.
     */
    @OnClick({R.id.hp, R.id.sn, R.id.sm, R.id.hj, R.id.uy, R.id.ic, R.id.gb, R.id.g_, R.id.a1o, R.id.a2b, R.id.a21, R.id.a2o,
            R.id.ajh, R.id.v4, R.id.gr, R.id.or, R.id.h4, R.id.h0})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.hp://任务中心
                TaskActivity.start(getContext());
                MobclickAgent.onEvent(getContext(), "personal_task");

                break;
            case R.id.g_:
                startActivity(new Intent(getContext(), ActCenterActivity.class));
                // The activity dot is cleared, and bit 1 reported through updateDot(1), only when
                // the host is HomeActivity.
                if (vActivityDot.getVisibility() == View.VISIBLE) {
                    if (getActivity() instanceof HomeActivity) {
                        vActivityDot.setVisibility(View.GONE);
                        ((HomeActivity) getActivity()).updateDot(1);
                    }
                }
                MobclickAgent.onEvent(getContext(), "personal_activity");

                break;
            case R.id.sm:
            case R.id.sn:
                startActivity(new Intent(getContext(), SettingsActivity.class));
                MobclickAgent.onEvent(getContext(), "personal_install");

                break;

            case R.id.or:
                getActivity().onBackPressed();

                break;

            case R.id.h4:
                // Resetting the stored count to 0 means the next initData also shows no help-desk
                // dot.
                MMKV.defaultMMKV().encode("kefu_m_c30", 0);
                tvKefuDot.setVisibility(View.GONE);
                if (getActivity() instanceof HomeActivity) {
                    ((HomeActivity) getActivity()).showControllableDot(false);
                }

                KefuWeb.newInstance((BaseActivity) getActivity()).launchKefu(null);
                MobclickAgent.onEvent(getContext(), "personal_service");

                break;
            case R.id.h0://常见问题
                WebViewActivity.toWebView(getContext(),
                        AppConfig.isPlugin ? AppConfig.QUESTION_URL_DUIMIAN : AppConfig.QUESTION_URL);
                MobclickAgent.onEvent(getContext(), "personal_reaction");
                break;

            case R.id.uy:

                // bindMyInfo sets the selected state from getBenefits: selected opens the benefits
                // page, and otherwise the master page opens and is tracked.
                if (tvFans.isSelected()) {
                    WebViewActivity.toWebView(getActivity(), AppConfig.H5_GET_BENIFITS);
                } else {
                    WebViewActivity.toWebView(getActivity(), AppConfig.MASTER_URL);
                    MobclickAgent.onEvent(getContext(), "personal_teacher");
                }

                break;
            case R.id.hj: //师徒
                WebViewActivity.toWebView(getActivity(), AppConfig.MASTER_URL);

                break;
            case R.id.gb: //收货地址
                Intent intent = new Intent(getActivity(), AddressListActivity.class);
                intent.putExtra("enter", 3002);
                startActivity(intent);
                MobclickAgent.onEvent(getActivity(), "personal_address");


                break;

            case R.id.a1o:  //优惠券
                startActivity(new Intent(getContext(), CouponActivity.class));
                MobclickAgent.onEvent(getContext(), "personal_coupon");

                break;
            case R.id.gr:
            case R.id.a2b:  //积分
                WebViewActivity.openShop(getContext());
                MobclickAgent.onEvent(getContext(), "personal_score");

                break;
            case R.id.ic:   //收藏
                startActivity(new Intent(getContext(), CollectActivity.class));
                MobclickAgent.onEvent(getContext(), "personal_collect");

                break;
            case R.id.a21:  //乐币
                BuyCoinNewActivity.start(getActivity());
                MobclickAgent.onEvent(getContext(), "personal_coin");

                break;
            case R.id.a2o:
                NewVipActivity.start(getActivity());
                MobclickAgent.onEvent(getContext(), "personal_vip");

                break;
            case R.id.ajh://个人资料
                Intent i = new Intent(getContext(), PersonalInfoActivity.class);
                // Profile data is passed only after a profile has loaded; before that the
                // personal-info screen opens without it.
                if (myInfo != null && myInfo.getData() != null) {
                    i.putExtra("info", myInfo.getData());
                }
                startActivity(i);
                break;
            case R.id.v4: //邀请好友
                startActivity(new Intent(getContext(), InviteQRCodeActivity.class));
                MobclickAgent.onEvent(getContext(), "personal_invite");

                break;
            default:
                break;
        }
    }

    /**
     * Refreshes name, title, coin balance and avatar from a new Account; when the global account
     * has no avatar, drawable th is shown instead.
     */
    public void onEventMainThread(Account account) {

        if (account != null) {
            tvName.setText(account.getData().getNick());
            tvNameTitle.setText(tvName.getText().toString());
            tvLebi.setText(App.myAccount.data.amount);
            if (!TextUtils.isEmpty(App.myAccount.data.getAvatar())) {
                ImageUtil.loadImg(cvAvatar, account.data.avatar);
            } else {
                cvAvatar.setImageResource(R.drawable.th);
            }
        }
    }

    /**
     * Unlike bindMyInfo, this updates only the coupon count, the VIP time text and the global
     * vipLevel. It also keeps the event's profile for the personal-info click.
     */
    public void onEventMainThread(MyInfo myInfo) {
        if (myInfo != null) {
            int couponCount = myInfo.getData().getCoupon_num();
            tvCoupon.setText(String.valueOf(couponCount));
            this.myInfo = myInfo;
            bindVipTime();
            App.myAccount.data.vipLevel = this.myInfo.getData().vipLevel;
        }
    }

    /**
     * The unused-coupon count from the event replaces the coupon number.
     */
    public void onEventMainThread(CouponEntity couponEntity) {
        if (couponEntity != null) {
            int showCount = couponEntity.getNouse();
            tvCoupon.setText(String.valueOf(showCount));
        }
    }

    /**
     * Needs myInfo to be set. It copies realVip, the expiry time and vipLevel into the global
     * account so that code reading App.myAccount sees the fresh VIP state, then fills the
     * counters.
     */
    private void bindMyInfo() {
        MyInfo.DataBean data = myInfo.getData();
        App.myAccount.data.realVip = data.getVip();
        App.myAccount.data.vip_expiry_time = data.getVip_expiry_time();
        App.myAccount.data.vipLevel = data.vipLevel;
        int couponCount = data.getCoupon_num();
        tvCoupon.setText("" + couponCount);

        int dollCount = data.collectionDollNum;
        tvColect.setText("" + dollCount);

        bindVipTime();
        String amount = data.amount;
        tvLebi.setText(amount);

        int userIntegral = data.userIntegral;
        tvPoint.setText("" + userIntegral);

        // A benefits value of 1 relabels the fans entry "专属福利" and shows the separate master tile;
        // any other value labels it "师徒" and hides that tile.
        if (data.getBenefits() == 1) {
            tvFans.setSelected(true);
            tvFans.setText("专属福利");
            clShitu.setVisibility(View.VISIBLE);
        } else {
            tvFans.setSelected(false);
            tvFans.setText("师徒");
            clShitu.setVisibility(View.GONE);
        }
    }

    /**
     * With no recent VIP description, it shows the k9 and he strings. Otherwise it formats k_ with
     * the description and the expiry date, which is parsed as HTML.
     */
    private void bindVipTime() {
        MyInfo.DataBean data = myInfo.getData();

        String day = data.recent_vip_describe;
        long time = data.recent_vip_expiry_time;

        if (TextUtils.isEmpty(day)) {
            tvVipTime.setText(App.mContext.getString(R.string.k9));
            tvGoVip.setText(App.mContext.getString(R.string.he));
        } else {
            tvVipTime.setText(Html.fromHtml(App.mContext.getString(R.string.k_, day,
                    FormatUtils.transformToDateY_M_D(time * 1000))));
            tvGoVip.setText(App.mContext.getString(R.string.ea));
        }
    }

    /**
     * Reads the host's unread bit flags: bit 1 drives the activity dot and bit 2 the task dot.
     * Flags 3 show both, and 2 shows only the task dot. Outside HomeActivity the dots are left
     * unchanged.
     */
    private void updateDots() {
        if (getActivity() instanceof HomeActivity) {
            int flags = ((HomeActivity) getActivity()).getUnread();
            vActivityDot.setVisibility((flags & 1) > 0 ? View.VISIBLE : View.GONE);
            boolean showTaskDot = (flags & 2) > 0;
            vTaskDot.setVisibility(showTaskDot ? View.VISIBLE : View.GONE);
        }
    }

    public void onEventMainThread(TaskFinishIq iq) {
        if (iq != null) {
            updateDots();
        }
    }

    /**
     * Cancels any previous set first so repeated calls don't stack animators. It then pulses the
     * task and invite icons from 0.8 to full scale.
     */
    private void startIconAnimations() {
        if (iconAnimators != null) {
            iconAnimators.cancel();
        }
        final AnimatorSet animators = new AnimatorSet();
        iconAnimators = animators;

        final ObjectAnimator scaleX = ObjectAnimator.ofFloat(ivTask, "scaleX", 0.8f, 1);
        final ObjectAnimator scaleY = ObjectAnimator.ofFloat(ivTask, "scaleY", 0.8f, 1);
        final ObjectAnimator scaleX6 = ObjectAnimator.ofFloat(ivInvite, "scaleX", 0.8f, 1);
        final ObjectAnimator scaleY6 = ObjectAnimator.ofFloat(ivInvite, "scaleY", 0.8f, 1);
        repeatAnimators(scaleX, scaleY, scaleX6, scaleY6);

        animators.playTogether(scaleX, scaleY, scaleX6, scaleY6);
        // The set's duration is applied to each child, so each pulse lasts 500 ms.
        animators.setDuration(500);
        animators.start();
    }

    private void repeatAnimators(ObjectAnimator... animators) {
        for (ObjectAnimator it : animators) {
            // AnimatorSet does not repeat on its own, so each child repeats forever; RESTART snaps
            // back to 0.8 for each cycle.
            it.setRepeatCount(ValueAnimator.INFINITE);
            it.setRepeatMode(ValueAnimator.RESTART);
        }
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Alpha rises linearly over one threshold's distance past the threshold. With a threshold
        // of 300, y = 450 gives 150 / 300 = 0.5, and y of 600 or more gives 1.
        if (y <= scrollThreshold) {
            clTitleBar.setAlpha(0);
        } else if (y > scrollThreshold) {
            float alpha = Math.min(1f, (y - scrollThreshold) / (float) scrollThreshold);
            clTitleBar.setAlpha(alpha);
            // At the bottom of the content the bar is forced opaque. Short content that cannot
            // scroll far still ends fully visible, e.g. y = 350 gives 1 instead of about 0.17.
            if (scrollView.getChildAt(0).getHeight() <= scrollView.getHeight() + scrollView.getScrollY()) {
                clTitleBar.setAlpha(1);
            }

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads the profile on each start, so counts changed in screens opened from here show on
        // return.
        loadUserInfo();
    }
}
