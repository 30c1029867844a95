/*
 * Shows the result popup of the packet rain. A tap on the open button sends the draw request, and
 * the reply fills in a prize view picked by reward type, or a no-prize view. The dialog shares the
 * rain fragment given to newInstance: when its view is destroyed it decides whether the rain may
 * be tapped again, and it stops the rain once a result was shown. The show-off button draws the
 * activity window, the rain view and this dialog into one 750-pixel-wide bitmap, keeps it until
 * onDestroyView recycles it, and hands it to a share dialog.
 */
package com.talrera.module.common;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.ExposedDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talrera.bean.live.RedPacketIq;
import com.talrera.bean.other.UserInfo;
import com.talrera.bean.wawajiLive.LotteryEntity;
import com.talrera.bean.wawajiLive.RedPacketConfig;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.constant.MyConstants;
import com.talrera.module.app.App;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.inviteqrcode.ShareDialog;
import com.talrera.net.DollService;
import com.talrera.service.LogService;
import com.talrera.util.SystemUtil;
import com.talrera.util.ToastUtil;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.FrameAnimiImage;
import com.talrera.wawaji.R;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

public class RedPacketDialog extends ExposedDialogFragment {

    @BindView(R.id.qt)
    ImageView ivBg;
    @BindView(R.id.ek)
    View bnOpen;
    @BindView(R.id.ey)
    TextView bnShowoff;
    @BindView(R.id.jt)
    View contentFrame;
    @BindView(R.id.a49)
    View qrcodeFrame;
    @BindView(R.id.aqf)
    TextView vAwardTitle;
    Unbinder unbinder;
    /**
     * Supplies record_id and redpackage_id for the draw request sent from the open button.
     */
    private RedPacketIq.RedPacket redPacket;
    /**
     * Holds the background image URL for each outcome, the image shown before opening, and the
     * text shown when there is no prize.
     */
    private RedPacketConfig.Bean config;
    /**
     * Built on the first show-off tap only; later taps reuse the same bitmap until the view is
     * destroyed.
     */
    private Bitmap snapshot;
    /**
     * Set once the server answers with either a prize or a no-prize code; onDestroyView reads it
     * to choose between re-enabling the rain and stopping it.
     */
    private boolean opened = false;
    /**
     * True while a draw request is in flight, so repeated taps on the open button send only one
     * request.
     */
    private boolean requesting = false;
    private RedpackFrag redpackFrag;
    private String title = "红包雨开奖弹窗";

    public RedPacketDialog() {
    }

    /**
     * All three values are assigned to fields directly, not through the arguments bundle; config
     * is read in onViewCreated and redPacket on the open tap.
     */
    public static RedPacketDialog newInstance(RedPacketIq.RedPacket redPacket,
                                              RedpackFrag redpackFrag,
                                              RedPacketConfig.Bean config) {
        Bundle args = new Bundle();
        RedPacketDialog fragment = new RedPacketDialog();
        fragment.setArguments(args);
        fragment.redPacket = redPacket;
        fragment.redpackFrag = redpackFrag;
        fragment.config = config;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.h7);
        // Back presses and outside taps do not close it; it closes only through code.
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.it, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Result codes split three ways: above -1 is a prize, below -2 is no prize, and -1 or -2 only
     * shows a network toast.
     */
    private Tcallback<BaseEntity<LotteryEntity>> lotteryCallback = new Tcallback<BaseEntity<LotteryEntity>>() {
        @Override
        public void onCallback(BaseEntity<LotteryEntity> item, int code) {
            // Cleared before the view check, so a reply that arrives after the view is gone still
            // allows a new request.
            requesting = false;
            if (getActivity() instanceof BaseActivity) {
                ((BaseActivity) getActivity()).dismissLoadingProgress();
            }
            if (getView() == null) { // view 已经走了
                return;
            }
            View rootView = getView();
            // The open button gives way to the show-off button and the award title, and `opened`
            // is set, so this dialog's close will stop the rain.
            if (code > -1) {
                opened = true;
                bnOpen.setVisibility(View.GONE);
                bnShowoff.setVisibility(View.VISIBLE);
                vAwardTitle.setVisibility(View.VISIBLE);
                String type = item.data.type;
                // The prize name is split on "/": "A/B" gives name A and desc B; a name without a
                // slash gives an empty desc.
                String[] names = item.data.name.split("/");
                String name = names.length > 0 ? names[0] : "";
                String desc = names.length > 1 ? names[1] : "";
                // Coin prizes show the numeric value and reload the user's balance, since the coin
                // total has changed.
                if (TextUtils.equals("coin", type)) {
                    ImageUtil.loadImg(ivBg, config.open_img_coin);
                    rootView.findViewById(R.id.jf).setVisibility(View.VISIBLE);
                    ((TextView) rootView.findViewById(R.id.ag2)).setText(item.data.value + "");
                    refreshUserInfo();
                } else if (TextUtils.equals("vip", type)) {
                    ImageUtil.loadImg(ivBg, config.open_img_vip);
                    rootView.findViewById(R.id.ash).setVisibility(View.VISIBLE);
                    ((TextView) rootView.findViewById(R.id.ako)).setText(name);
                    ((TextView) rootView.findViewById(R.id.ap6)).setText(desc);
                    refreshUserInfo();
                } else if (TextUtils.equals("charge", type)
                        || TextUtils.equals("express", type)) {
                    rootView.findViewById(R.id.k3).setVisibility(View.VISIBLE);
                    TextView tvName1 = rootView.findViewById(R.id.agm);
                    TextView tvName2 = rootView.findViewById(R.id.agk);
                    TextView tvName3 = rootView.findViewById(R.id.agj);
                    tvName1.setText(name);
                    tvName2.setText(desc);

                    if (TextUtils.equals("express", type)) {
                        ImageUtil.loadImg(ivBg, config.open_img_express);
                        tvName3.setText("包邮劵");
                    } else {
                        ImageUtil.loadImg(ivBg, config.open_img_charge);
                        tvName3.setText("充值加成劵");
                    }

                } else if (TextUtils.equals("revive", type)) {
                    EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_FLUSH_COUPON));
                    rootView.findViewById(R.id.k3).setVisibility(View.VISIBLE);
                    TextView tvName1 = rootView.findViewById(R.id.agm);
                    TextView tvName2 = rootView.findViewById(R.id.agk);
                    TextView tvName3 = rootView.findViewById(R.id.agj);
                    tvName1.setText(name);
                    tvName2.setText(desc);
                    tvName3.setText(item.data.title);
                    ImageUtil.loadImg(ivBg, config.open_img_reward);
                } else {
                    rootView.findViewById(R.id.k3).setVisibility(View.VISIBLE);
                    TextView tvName1 = rootView.findViewById(R.id.agm);
                    TextView tvName2 = rootView.findViewById(R.id.agk);
                    TextView tvName3 = rootView.findViewById(R.id.agj);
                    tvName1.setText(name);
                    tvName2.setText(desc);
                    tvName3.setText(item.data.title);
                    ImageUtil.loadImg(ivBg, config.open_img_reward);
                }
                //开奖动画
                FrameAnimiImage imgAnim = rootView.findViewById(R.id.aqb);
                imgAnim.startAnimation();
            }
            else if (code < -2) {
                opened = true;
                bnOpen.setVisibility(View.GONE);
                bnShowoff.setVisibility(View.VISIBLE);
                vAwardTitle.setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.acv).setVisibility(View.VISIBLE);
                ((TextView) rootView.findViewById(R.id.ao8)).setText(config.no_text);
                ImageUtil.loadImg(ivBg, config.open_img_unreward);
            }
            else {
                // For -1 and -2 `opened` stays false and the open button stays visible, so the
                // user can tap again.
                ToastUtil.showToast(App.mContext, "网络不给力");
            }
        }
    };

    /**
     * Fetches fresh user info and stores the amount as a string on the shared account. It then
     * posts user-update and coin-refresh events; a failed reply changes nothing.
     */
    private void refreshUserInfo() {
        App.mContext.retrofit.create(DollService.class)
                .reqUserInfo(App.myAccount.data.sessionId)
                .enqueue(new Tcallback<BaseEntity<UserInfo>>() {
                    @Override
                    public void onCallback(BaseEntity<UserInfo> item, int code) {
                        if (code > -1) {
                            App.myAccount.data.amount = item.data.getAmount() + "";
                            EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_UPDATE_USER));
                            EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_FLUSH_COIN));
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        if (snapshot != null) {
            snapshot.recycle();
            snapshot = null;
        }
        // If no result came back, the rain becomes tappable again so another packet can open a new
        // dialog; after a result, taps stay blocked and the rain is stopped.
        if (redpackFrag != null) {
            redpackFrag.setEnable(!opened); //打开以后还定住
            if (opened) {
                redpackFrag.stopRain();
                redpackFrag = null; //帮助gc
            }
        }
        super.onDestroyView();
    }

    @OnClick({R.id.ek, R.id.ey})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ek:
                if (!(getActivity() instanceof BaseActivity)) {
                    dismiss();
                }
                lotteryCallback.showToast(false);
                ((BaseActivity) getActivity()).showLoadingProgress();
                // The loading progress is shown before this check, so a second tap during a
                // pending request shows it again but sends nothing.
                if (requesting) return;
                ((BaseActivity) getActivity()).getApi()
                        .reqRedPacket(App.myAccount.getData().sessionId,
                                redPacket.record_id,
                                redPacket.redpackage_id,
                                SystemUtil.getIMEI(getContext()))
                        .enqueue(lotteryCallback);
                requesting = true;
                LogService.writeLog(App.mContext, title + "：点击拆开");
                break;
            case R.id.ey:
                // The screenshot is built on the first tap only; later taps share the stored
                // bitmap.
                if (getActivity() != null && snapshot == null) {  //获取截屏
                    View content = getView();
                    if (content != null) {
                        View docView = getActivity().getWindow().getDecorView();
                        // The QR frame is shown and the share button hidden only while drawing, so
                        // the image carries the QR code and not the button; both are restored
                        // right after.
                        qrcodeFrame.setVisibility(View.VISIBLE);
                        bnShowoff.setVisibility(View.INVISIBLE);

                        int width = docView.getWidth();
                        int height = docView.getHeight();
                        // Output is always 750 pixels wide with the window's aspect ratio: for a
                        // 1080x2340 window the scale is about 0.694 and the height 2340*750/1080 =
                        // 1625.
                        float scale = 750f / width;
                        int mWidth = 750;
                        int mHeight = height * 750 / width;
                        snapshot = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(snapshot);
                        canvas.scale(scale, scale);
                        docView.draw(canvas);
                        // Dialog fragments draw in their own windows, so the rain view and this
                        // dialog's content are drawn over the activity's decor view, in that
                        // order, to rebuild the stacked screen.
                        if (redpackFrag != null && redpackFrag.getView() != null) {
                            redpackFrag.getView().draw(canvas);
                        }
                        content.draw(canvas);

                        qrcodeFrame.setVisibility(View.INVISIBLE);
                        bnShowoff.setVisibility(View.VISIBLE);
                    }
                }
                LogService.writeLog(App.mContext, title + "：点击炫耀");
                // The share dialog is added through this fragment's child manager and allows state
                // loss.
                ShareDialog.newInstance(getContext(), snapshot, 0).showAllowingLoss(getChildFragmentManager(), null);
                MobclickAgent.onEvent(getContext(), " box_packet");
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The pre-open background comes from config.catch_img and is replaced by an outcome image
        // once the draw result arrives.
        ImageUtil.loadImg(ivBg, config.catch_img);
        ImageView ivtQrcd = view.findViewById(R.id.ul);
        // The QR image URL is read from the default MMKV store under "ivt_qrcd", with an empty
        // default.
        ImageUtil.loadImg(ivtQrcd, MMKV.defaultMMKV().decodeString("ivt_qrcd", ""));
    }

    @Override
    protected String getSf_msg_title() {
        return "红包雨开奖弹窗";
    }
}
