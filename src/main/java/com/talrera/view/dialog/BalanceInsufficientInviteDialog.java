/*
 * Dialog offering free play when the balance runs out, with two layouts chosen by type. Type 0
 * asks the user to share. Types 1 and 2 start or book a game. It listens on EventBus between
 * onCreate and onDestroy: share results count down sumTotal until it reaches 0 and the dialog
 * closes, and message events can close it or switch it to type 2. Clicks post game events, launch
 * a share, open the coin purchase screen or close the dialog. Each click records a hit point and
 * writes a log line tagged with the dialog name chosen in getLayoutId.
 */
package com.talrera.view.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.talrera.bean.account.Account;
import com.talrera.bean.other.EventTypes;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.bean.ShareParams;
import com.talrera.compose.bean.ShareRespond;
import com.talrera.compose.main.ComposeManager;
import com.talrera.compose.util.LUtils;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.base.CompatDialog;
import com.talrera.module.coin.buycoin.BuyCoinNewActivity;
import com.talrera.module.wawaList.WaWaListActivity;
import com.talrera.net.ServerApi;
import com.talrera.service.LogService;
import com.talrera.util.APPUtils;
import com.talrera.util.NoFastClickUtils;
import com.talrera.wawaji.R;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 余额不足邀请弹窗
 */
public class BalanceInsufficientInviteDialog extends CompatDialog {

    /**
     * Set by newInstance directly on the field, not in the arguments bundle, which stays empty.
     * Event 1006 can change it later.
     */
    public int type;
    @BindView(R.id.re)
    ImageView ivClose;

    @BindView(R.id.a__)
    TextView spRight;

    @BindView(R.id.ah2)
    TextView tvDesc;
    private String dialogName = "";
    /**
     * Successful shares still required before the dialog closes on its own. It is also shown in
     * the description text.
     */
    private int sumTotal = 3;

    public static BalanceInsufficientInviteDialog newInstance(int type) {
        Bundle args = new Bundle();

        BalanceInsufficientInviteDialog fragment = new BalanceInsufficientInviteDialog();
        fragment.setArguments(args);
        fragment.type = type;

        return fragment;
    }

    /**
     * Besides picking the layout, this sets dialogName, which every later log line uses. Any type
     * other than 0 gets the start layout.
     */
    @Override
    protected int getLayoutId() {
        if (type == 0) {
            dialogName = "免费玩分享提示弹窗";
            return R.layout.ds;
        }
        dialogName = "免费玩开始弹窗";
        return R.layout.dt;
    }

    /*
     * 缩放图片
     */
    public Bitmap createBitmapThumbnail(Bitmap bitMap) {
        // Scales both axes independently to 99 x 99 pixels, ignoring aspect ratio. For example,
        // 198 x 396 gives scales 0.5 and 0.25.
        int width = bitMap.getWidth();        //获取位图的宽
        int height = bitMap.getHeight();      //获取位图的高
        int newWidth = 99;
        int newHeight = 99;
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);    //缩放图片动作
        bitMap = Bitmap.createBitmap(bitMap, 0, 0, width, height, matrix, true);
        return bitMap;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.gs);
        // Registration is paired with the unregister in onDestroy, so events are only received
        // during the fragment's lifetime.
        EventBus.getDefault().register(this);
        setOnDismissListening(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Resets the shared click timestamp in NoFastClickUtils whenever this dialog is
                // dismissed.
                NoFastClickUtils.lastNoDelayClickTime = 0;
            }
        });
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Only code 1 counts as a success. Each success posts a SendShareToServer event with shareType
     * -1. With the default of 3, the third success dismisses the dialog.
     */
    public void onEventMainThread(ShareRespond respond) {
        if (respond != null) {
            if (respond.code == 1) {
                sumTotal--;

                EventTypes.SendShareToServer event = new EventTypes.SendShareToServer();
                event.shareType = -1;
                EventBus.getDefault().post(event);

                if (sumTotal == 0) {
                    dismissAllowingStateLoss();
                }
            }
        }
    }

    @OnClick({R.id.re, R.id.a_7, R.id.a__})
    @Optional
    public void onViewClicked(View view) {
        // Stays empty if the clicked id matches no case, and is still reported below.
        String hitPoint = "";
        switch (view.getId()) {
            case R.id.re:
                // The give-up request is sent without waiting, since both callbacks are empty. The
                // dialog closes right away whatever the response is.
                App.mContext.retrofit.create(ServerApi.class).giveUpFreePlay().enqueue(new Callback<BaseEntity>() {
                    @Override
                    public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {

                    }

                    @Override
                    public void onFailure(Call<BaseEntity> call, Throwable t) {

                    }
                });
                dismissAllowingStateLoss();
                LogService.writeLog(App.mContext, dialogName + "：点击关闭");
                hitPoint = "close";
                break;
            case R.id.a__:
                if (type == 1 || type == 2) {
                    MobclickAgent.onEvent(getContext(), "box_freegames");
                    // Inside the list screen, type 1 posts StartGame and type 2 posts
                    // SubscribeGame, and both close the dialog. Elsewhere SubscribeGame is posted
                    // for both types, and only type 2 closes the dialog.
                    if (getActivity() instanceof WaWaListActivity) {
                        if (type == 1) {
                            EventTypes.StartGame event = new EventTypes.StartGame();
                            EventBus.getDefault().post(event);
                        } else {
                            EventTypes.SubscribeGame event = new EventTypes.SubscribeGame();
                            EventBus.getDefault().post(event);
                        }
                        dismissAllowingStateLoss();
                    } else {
                        EventTypes.SubscribeGame event = new EventTypes.SubscribeGame();
                        EventBus.getDefault().post(event);
                        if (type == 2) {
                            dismissAllowingStateLoss();
                        }
                    }
                    LogService.writeLog(App.mContext, dialogName + "：点击开始游戏");
                    hitPoint = "点击开始游戏";
                } else {
                    LogService.writeLog(App.mContext, dialogName + "：点击分享游戏");
                    MobclickAgent.onEvent(getContext(), "box_share");
                    String[] shareTitleContent = getContext().getResources().getStringArray(R.array.f);
                    String[] shareContent = getContext().getResources().getStringArray(R.array.e);

                    // One random index picks both the title and the text, so the text array must
                    // be at least as long as the title array.
                    int index = new Random().nextInt(shareTitleContent.length);
                    String title = shareTitleContent[index];
                    String text = shareContent[index];

                    String shareUrl = "";
                    // For any environment other than the two checked here, the share link stays an
                    // empty string.
                    if (AppConfig.environment == AppConfig.Environment.TEST) {
                        shareUrl = "https://share-test.example:1443/live?downform=apk.360.cn";
                    } else if (AppConfig.environment == AppConfig.Environment.OPERATION) {
                        shareUrl = "https://share.example/live?downfrom=apk.360.cn";
                    }

                    ShareParams shareParams = new ShareParams();
                    shareParams.shareType = "wx";
                    shareParams.setTitle(title);
                    shareParams.setText(text);
                    shareParams.setSiteUrl(shareUrl);
                    shareParams.setFlag(0);

                    // Uses the launcher icon, scaled to 99 x 99 by createBitmapThumbnail, as the
                    // share thumbnail bytes.
                    Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.app_launcher);
                    bitmap = createBitmapThumbnail(bitmap);
                    byte[] thumbByte = LUtils.bmpToByteArray(bitmap, true);
                    shareParams.setImageData(thumbByte);

                    ComposeManager.share(getContext(), shareParams);

                    hitPoint = "点击分享游戏";
                }
                break;
            case R.id.a_7:
                startActivity(new Intent(getContext(), BuyCoinNewActivity.class));
                hitPoint = BuyCoinNewActivity.class.getName();
                LogService.writeLog(App.mContext, dialogName + "：我要充值");
                break;
        }
        APPUtils.hitPointClick(this, "", "", hitPoint);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reads sumTotal when the view is created, so setSumTotal must be called before the dialog
        // is shown for the text to match.
        tvDesc.setText(Html.fromHtml(App.mContext.getString(R.string.e_, sumTotal)));
        if (type == 1) {
            spRight.setText("开始");
        } else if (type == 2) {
            spRight.setText("预约");
        }
        // The right button is hidden only for the share variant when Account.isHwPackage is true.
        if (type == 0 && Account.isHwPackage()) {
            hideView(spRight);
        }

        LogService.writeLog(App.mContext, "弹出" + dialogName);
    }


    /**
     * What 1002 dismisses the dialog. What 1006 switches it to type 2, so later clicks on the
     * right button take the type 2 path and its label becomes the booking text.
     */
    public void onEventMainThread(MsgEvent event) {
        switch (event.what) {
            case 1002:
                dismissAllowingStateLoss();
                break;
            case 1006:
                type = 2;
                spRight.setText("预约");
                break;
        }
    }

    @Override
    protected String getSf_msg_title() {
        return type == 0 ? "嗯哼，乐币不够哦~-弹窗" : "开森，免费玩咯-弹窗";
    }

    /**
     * Returns this so it can be chained after newInstance.
     */
    public BalanceInsufficientInviteDialog setSumTotal(int sumTotal) {
        this.sumTotal = sumTotal;
        return this;
    }
}
