/*
 * Shows the waiting screen for a doll-room live show that has not started, with a reminder toggle,
 * a share action and a link to the doll's details. initData reads the "doll" extra and renders the
 * start time; updateLiveTime arms handler to run refreshAll at the start moment, and onResume
 * polls room status through loadRoomInfo. Once the start time has passed, isLive turns the
 * reminder button into an enter button, whose click checks the broadcast status again through
 * enterLiveRoom before opening the room. Both server checks can end the screen with the
 * anchor-closed dialog.
 */
package com.talrera.module.agroa;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrera.bean.account.Account;
import com.talrera.bean.dolls.DollsDetailsEntity;
import com.talrera.bean.main.WebShareParam;
import com.talrera.bean.other.WaWaListInfo;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.common.MessageDialog;
import com.talrera.module.inviteqrcode.ShareDialog;
import com.talrera.module.wawajiLive.LiveDollDetailActivity;
import com.talrera.util.APPUtils;
import com.talrera.util.T;
import com.talrera.util.ToastUtil;
import com.talrera.util.image.ImageUtil;
import com.talrera.wawaji.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import de.greenrobot.event.EventBus;

import java.util.Calendar;

import org.json.JSONObject;

public class LiveDetailActivity extends BaseActivity {

    @BindView(R.id.rx)
    ImageView ivDollDetail;
    @BindView(R.id.amu)
    TextView tvRoomName;
    @BindView(R.id.ajz)
    TextView tvLiveTime;
    @BindView(R.id.eq)
    TextView bnRemind;
    @BindView(R.id.agn)
    TextView tvCredit;
    @BindView(R.id.alt)
    TextView tvPrice;
    @BindView(R.id.apv)
    TextView tvYue;

    /**
     * Main-thread handler used only to fire refreshTask at the start time.
     */
    private Handler handler = new Handler();
    private Runnable refreshTask = () -> refreshAll();

    /**
     * Read from the intent in initData; every request and click below uses it, so the extra must
     * be present.
     */
    private WaWaListInfo dollInfo;
    /**
     * Set by updateLiveTime; decides whether a bnRemind click enters the room or toggles the
     * reminder.
     */
    private boolean isLive;
    /**
     * Filled by bindDollDetails; while it is empty, the share picture falls back to roomImg.
     */
    private String dollImageUrl;

    public LiveDetailActivity() {
    }

    /**
     * Runs at the start time: redraws the time label, which flips isLive, and asks the server for
     * the room status.
     */
    private void refreshAll() {
        updateLiveTime();
        loadRoomInfo();
    }

    /**
     * The server call toggles the subscription. On success the local subscribeStatus flips between
     * 0 and 1 to match, and event 1027 carries dollInfo to other listeners. The spinner is
     * dismissed after success and failure alike.
     */
    private void toggleRemind() {
        showLoadingProgress();
        Tcallback callback = new Tcallback<BaseEntity<JSONObject>>(this) {
            public void onCallback(BaseEntity<JSONObject> baseEntity, int code) {

                if (code > 0) {
                    if (dollInfo.subscribeStatus > 0) {
                        dollInfo.subscribeStatus = 0;
                    } else {
                        dollInfo.subscribeStatus = 1;
                    }
                    updateRemindButton();
                    MsgEvent msg = MsgEvent.obtain(1027);
                    msg.obj = dollInfo;
                    EventBus.getDefault().post(msg);
                }
                dismissLoadingProgress();
            }
        }.acceptNullData(true);

        getApi().reqRemind(dollInfo.sceneId).enqueue(callback);
    }

    /**
     * Checks the room status once more before leaving. Status 1 opens the live room and closes
     * this screen, 0 and -1 show a wait toast, and any other value shows the anchor-closed dialog,
     * whose dismissal finishes the activity. A failed request only clears the spinner.
     */
    private void enterLiveRoom() {
        showLoadingProgress();
        final Tcallback callback = new Tcallback<BaseEntity<DollsDetailsEntity>>(this) {

            @Override
            public void onCallback(BaseEntity<DollsDetailsEntity> baseEntity, int code) {
                dismissLoadingProgress();
                if (code > 0) {
                    /**
                     * 房间直播状态，-1：正在维护，0 还未开播，1 已开播
                     */
                    int isOpenBroadcast = baseEntity.data.isOpenBroadcast;
                    if (isOpenBroadcast == 1) {
                        WaWaLiveRoomAgroaActivity.start(LiveDetailActivity.this, dollInfo);
                        finish();
                    } else if (isOpenBroadcast == 0) {
                        ToastUtil.showToast(LiveDetailActivity.this, "主播还未开播，请稍后进入");
                    } else if (isOpenBroadcast == -1) {
                        ToastUtil.showToast(LiveDetailActivity.this, "该房间正在维护中，请稍后进入");
                    } else {
                        AnchorCloseDialog.newInstance().setOnDismissListening(dialog -> finishActivity(dialog))
                                .showAllowingLoss(getSupportFragmentManager(), null);
                    }
                }
            }
        };
        getApi().reqLiveRoomInfo(dollInfo.sceneId).enqueue(callback);
    }

    private void finishActivity(DialogInterface dialog) {
        finish();
    }

    /**
     * 0 means not subscribed, so the button offers a reminder; any positive value reads as already
     * reminded and sets the activated state.
     */
    private void updateRemindButton() {
        bnRemind.setText(dollInfo.subscribeStatus == 0 ? "开播提醒" : "已提醒");
        bnRemind.setActivated(dollInfo.subscribeStatus > 0);
    }

    /**
     * startTime is in seconds. Once the start time has passed, the label and button switch to
     * refresh mode and isLive is set. Otherwise one refreshTask is posted for the exact start and
     * the label shows the start time.
     */
    private void updateLiveTime() {
        long pastTime = dollInfo.startTime * 1000L; /* 秒 */
        long msLeft = Math.max(0, pastTime - System.currentTimeMillis());
        if (pastTime < System.currentTimeMillis()) {
            tvLiveTime.setText("已开播，刷新后进入房间");
            bnRemind.setText("刷新");
            bnRemind.setActivated(false);
            isLive = true;
        } else {
            // Clearing first keeps at most one refresh pending.
            handler.removeCallbacksAndMessages(null);
            if (msLeft > 0) {
                handler.postDelayed(refreshTask, msLeft);
            }
            isLive = false;
            // Midnight two days ahead is the upper bound of the today/tomorrow window; midnight
            // today is the lower bound.
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_YEAR, 2);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            long afterTomorrow = calendar.getTimeInMillis();
            calendar.setTimeInMillis(System.currentTimeMillis());
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            long today = calendar.getTimeInMillis();
            String prefix;
            // Inside the window, comparing the day of month tells today from tomorrow: with now at
            // 15:00 and a start at 09:30 the next day, the label gets the tomorrow prefix and
            // 09:30. Starts two or more days ahead show month and day instead.
            if (pastTime < afterTomorrow && pastTime >= today) {
                calendar.setTimeInMillis(System.currentTimeMillis());
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                calendar.setTimeInMillis(pastTime);
                int targetDay = calendar.get(Calendar.DAY_OF_MONTH);
                if (day == targetDay) {
                    prefix = "今日";
                } else {
                    prefix = "明日";
                }
                T.applyFormat("HH:mm");
                prefix = prefix + T.formatDate(pastTime);
            } else {
                T.applyFormat("MM-dd HH:mm");
                prefix = T.formatDate(pastTime);
            }
            tvLiveTime.setText("开播时间 " + prefix);
            updateRemindButton();
        }
    }

    /**
     * Fills the price panel from the room-info response and keeps the doll image for sharing; the
     * balance comes from the cached account, not from the response.
     */
    private void bindDollDetails(DollsDetailsEntity details) {
        dollImageUrl = details.dollImage;
        ImageUtil.loadRoundImg(ivDollDetail, dollImageUrl);
        tvCredit.setText(getString(R.string.fm, details.score));
        tvPrice.setText(getString(R.string.d2, details.price));
        tvYue.setText("余额：" + App.myAccount.data.amount);
    }

    @Override
    protected void initData() {
        dollInfo = (WaWaListInfo) getIntent().getSerializableExtra("doll");
        findViewById(R.id.c4_live).setVisibility(View.VISIBLE); // c4 also holds pay for me's views: only the show's are shown
        tvRoomName.setText(dollInfo.getDollName());
        // Renders the time and arms the start-time refresh; room details arrive later through
        // onResume.
        updateLiveTime();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.c4;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending refreshTask so it cannot touch views after destroy.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, so a show that went live or closed in the meantime
        // is noticed.
        loadRoomInfo();
    }

    @OnClick({R.id.vj, R.id.rx, R.id.eq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.eq:
                if (isLive) {
                    enterLiveRoom();
                } else {
                    toggleRemind();
                }
                break;
            case R.id.rx:
                Bundle bundle = new Bundle();
                bundle.putSerializable("doll", dollInfo);
                APPUtils.startActivity(this, LiveDollDetailActivity.class, bundle);
                break;
            case R.id.vj:
                // The link carries the sharer's uid, the room id, the current time in Unix
                // seconds, a fixed app version and fromPage 1.
                final String mShareUrl = String.format("%s?share_username=%s&room_id=%s&from_type=android&share_time=%s&version=v%s&fromPage=%s",
                        AppConfig.H5_AGROA_LIVE_SHARE, Account.curUid(), dollInfo.getRoomId(),
                        "" + System.currentTimeMillis() / 1000L, "3.18.1", "1");

                final WebShareParam p = new WebShareParam();
                p.setTitle("抓娃娃秘诀就在" + dollInfo.roomName + "，快点来");
                p.setContent("边学技能边抓娃，" + dollInfo.roomName + "正在直播抓娃技能，快点去围观！");
                p.setLinkurl(mShareUrl);
                p.setShareAll(true);

                // Prefers the doll image from the last room-info response and falls back to the
                // room image.
                final String imgPath = TextUtils.isEmpty(dollImageUrl) ? dollInfo.roomImg : dollImageUrl;
                // The share dialog waits for the picture; if loading fails, it still opens, only
                // without the custom icon.
                ImageLoader.getInstance().loadImage(APPUtils.getImgUrl(imgPath), new
                        SimpleImageLoadingListener() {
                            @Override
                            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                final ShareDialog dialog = ShareDialog.newInstance(LiveDetailActivity.this, p, true)
                                        .setDollId(String.valueOf(dollInfo.dollId))
                                        .setCustomIcon(loadedImage);
                                dialog.showAllowingLoss(getSupportFragmentManager(), null);
                            }

                            @Override
                            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                                final ShareDialog dialog = ShareDialog.newInstance(LiveDetailActivity.this, p, true)
                                        .setDollId(String.valueOf(dollInfo.dollId));
                                dialog.showAllowingLoss(getSupportFragmentManager(), null);
                            }
                        });
                break;
        }
    }

    /**
     * Uses the same endpoint as enterLiveRoom but reads the result differently. Status 1 brings up
     * a refresh dialog whose button goes through enterLiveRoom, a status above 1 ends the screen
     * with the anchor-closed dialog, and any lower status fills the doll details. A failure with
     * code 8103, of either sign, also ends the screen; other failures are ignored.
     */
    private void loadRoomInfo() {
        final Tcallback callback = new Tcallback<BaseEntity<DollsDetailsEntity>>(this) {

            @Override
            public void onCallback(BaseEntity<DollsDetailsEntity> baseEntity, int code) {
                if (code > 0) {
                    /**
                     * 房间直播状态，1 已开播，大于 1 主播已关播
                     */
                    int isOpenBroadcast = baseEntity.data.isOpenBroadcast;
                    if (isOpenBroadcast == 1) {
                        MessageDialog.newCleanIns()
                                .singleButton()
                                .setMsg("主播已开播，请刷新后进入房间")
                                .setButton("", "刷新")
                                .setOnClickListener(view -> refreshRoom(view))
                                .show(getSupportFragmentManager(), null);
                    } else if (isOpenBroadcast > 1) {
                        AnchorCloseDialog.newInstance().setOnDismissListening(dialog -> finishActivity(dialog))
                                .showAllowingLoss(getSupportFragmentManager(), null);
                    } else {
                        bindDollDetails(baseEntity.data);
                    }
                } else if (Math.abs(code) == 8103) {
                    AnchorCloseDialog.newInstance().setOnDismissListening(dialog -> finishActivity(dialog))
                            .showAllowingLoss(getSupportFragmentManager(), null);
                }
            }

            // Checks the status again through enterLiveRoom rather than opening the room directly.
            private void refreshRoom(View view) {
                enterLiveRoom();
            }
        };
        getApi().reqLiveRoomInfo(dollInfo.sceneId).enqueue(callback);
    }
}
