/*
 * Dialog shown after a restart while a game was still in progress, offering to resume it within a
 * countdown. newInstance supplies the saved GameRestore record and the outRoom flag. onViewCreated
 * works out the remaining time and starts a timer that updates the continue button. Continuing
 * opens the room screen and first clears the dismiss listener. Giving up, closing or timing out
 * end in dismissal, where the listener set in onCreate calls releaseRoom to leave the room or give
 * up the kept machine. Giving up and closing also delete the saved record and send a game log.
 */
package com.talrera.module.common;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talrera.compose.bean.BaseEntity;
import com.talrera.bean.other.WaWaListInfo;
import com.talrera.bean.wawajiLive.GiveUpKeepEntity;
import com.talrera.module.agroa.WaWaLiveRoomAgroaActivity;
import com.talrera.module.app.App;
import com.talrera.module.wawajiLive.IWawaMVP;
import com.talrera.module.wawajiLive.WaWaLiveRoomActivity;
import com.talrera.net.DollService;
import com.talrera.net.Tcallback;
import com.talrera.repository.AppDatabase;
import com.talrera.repository.AppExecutors;
import com.talrera.repository.GameRestore;
import com.talrera.service.LogService;
import com.talrera.wawaji.R;

import org.json.JSONObject;

/**
 * 是否进入游戏
 */
@Deprecated
public class RestoreGameDialog extends MessageDialog {

    /**
     * Needed by almost every method, and set only through newInstance.
     */
    private GameRestore gameRestore;

    /**
     * Chooses how releaseRoom frees the game and whether onViewCreated applies the caught and
     * uncaught time limits.
     */
    private boolean outRoom;

    // 倒计时时间
    private long remainingTime;

    /**
     * Cancelled in onDestroyView, so onFinish cannot run against a destroyed view.
     */
    private CountDownTimer countDownTimer;

    private String logPrefix = "游戏中重启应用继续游戏弹窗";


    /**
     * Both requests ignore their response. With outRoom set the user leaves the room; otherwise
     * the kept machine and doll are given up, with the doll id sent as a string.
     */
    private void releaseRoom() {
        if (outRoom) {
            App.mContext.retrofit
                    .create(IWawaMVP.Model.class)
                    .outRoom(App.myAccount.data.sid, gameRestore.getRoom())
                    .enqueue(new Tcallback<BaseEntity<JSONObject>>(){
                        @Override
                        public void onCallback(BaseEntity<JSONObject> entity, int code) {
                        }
                    }.acceptNullData(true));
        } else {
            App.mContext.retrofit
                    .create(IWawaMVP.Model.class)
                    .giveUpKeep(App.myAccount.data.getSid(), gameRestore.getMachineId(), gameRestore.getDollId() + "")
                    .enqueue(new Tcallback<BaseEntity<GiveUpKeepEntity>>() {
                        @Override
                        public void onCallback(BaseEntity<GiveUpKeepEntity> entity, int code) {
                        }
                    });
        }
    }

    /**
     * The values are stored in fields only, and the Bundle passed to setArguments stays empty.
     */
    public static RestoreGameDialog newInstance(GameRestore gameRestore, boolean outRoom) {
        Bundle args = new Bundle();
        RestoreGameDialog fragment = new RestoreGameDialog();
        fragment.setArguments(args);
        fragment.gameRestore = gameRestore;
        fragment.outRoom = outRoom;
        return fragment;
    }

    /**
     * 删除数据库中游戏保存的记录
     */
    private void deleteRestoreRecord() {
        // Sends log code 21 first, then deletes this user's saved record on the disk executor,
        // keeping the database work off the UI thread.
        sendGameLog(21);
        AppExecutors.diskIO().execute(() -> {
            AppDatabase db = AppDatabase.getInstance(App.mContext);
            db.gameRestoreDao().delete(App.myAccount.data.user_id);
        });
    }

    private void onDialogDismissed(DialogInterface dialog) {
        releaseRoom();
    }

    @Override
    public void onClick(View v) {
        // This path removes the dismiss listener before calling dismiss(), so releaseRoom does not
        // free the room the user is being sent back into.
        if (v.getId() == R.id.a31) {
            // With less than a second left the tap is ignored. For example, 800 ms remaining shows
            // 0s and the timer is about to expire.
            if (remainingTime < 1000) {
                return;
            }
            setOnDismissListening(null);
            // 继续游戏
            WaWaListInfo info = new WaWaListInfo();
            info.setRoomId(gameRestore.getRoom());
            info.setDollId(gameRestore.getDollId());
            // 根据是否agora直播选择房间页面
            if (gameRestore.getIsArgoaLive() > 0) {
                Intent intent = new Intent();
                intent.setClass(getContext(), WaWaLiveRoomAgroaActivity.class);
                intent.putExtra("info", info).putExtra("restore", true);
                getContext().startActivity(intent);
            } else {
                WaWaLiveRoomActivity.start(getContext(), info);
            }
            dismiss();
            LogService.writeLog(App.mContext, logPrefix + "：点击继续游戏");
        } else if (v.getId() == R.id.a1o) {  // 放弃按钮
            // 放弃 先做放弃处理，再做弹框消失处理
            LogService.writeLog(App.mContext, logPrefix + "：点击下次再来");
            // Cleanup starts before the parent class handles the click.
            deleteRestoreRecord();
            super.onClick(v);
        } else if (v.getId() == R.id.j_) {  // 关闭按钮
            LogService.writeLog(App.mContext, logPrefix + "：点击关闭");
            deleteRestoreRecord();
            super.onClick(v);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutRes(R.layout.e3);
        setMsg("您有正在进行中的游戏\n是否继续?");
        // The button text starts at 10s, and onTick overwrites it once the timer runs.
        setButton("放弃游戏", "继续游戏(10s)");
        setOnDismissListening(dialog -> onDialogDismissed(dialog));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Measures the time elapsed since the record was saved. The clamp to zero stops a clock
        // that moved backwards from lengthening the window.
        long interval = System.currentTimeMillis() - gameRestore.getTime();
        // 限制10s内未开始重启以后强制退房

        interval = Math.max(interval, 0);
        remainingTime = 10 * 1000;
        // Without outRoom, the window is also capped by what is left of an 18 s limit if something
        // was caught or a 48 s limit if not. Not caught with 40 s elapsed gives min(8000, 10000) =
        // 8000 ms; caught with 20 s elapsed gives 0.
        if (!outRoom) {
            // 游戏已经进行过，重启以后的操作时间
            remainingTime = Math.min(gameRestore.isCatched() ? Math.max(18 * 1000 - interval, 0) : Math.max(48 * 1000 - interval, 0), remainingTime);
        }

        View close = view.findViewById(R.id.j_);
        close.setVisibility(View.GONE);
        // The continue button doubles as the countdown label. The timer runs 200 ms longer than
        // remainingTime and ticks every second, so 10000 ms starts at 10200 and the first tick
        // still shows 10s.
        TextView countText = view.findViewById(R.id.a31);

        // 加上200毫秒的缓冲时间
        countDownTimer = new CountDownTimer(remainingTime + 200, 1000) {

            @Override
            public void onFinish() {
                // Zeroing remainingTime makes the continue guard reject any late tap. Log 22 is
                // sent, and dismissAllowingStateLoss avoids an exception if state was already
                // saved.
                remainingTime = 0;
                countText.setText(String.format("继续游戏(%ds)", (remainingTime / 1000)));
                sendGameLog(22);
                // 超时自动放弃
                dismissAllowingStateLoss();
                LogService.writeLog(App.mContext, logPrefix + "：超时自动放弃");
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Keeps remainingTime in step with the timer so the guard in onClick sees the live
                // value. Integer division rounds down, so 9999 ms shows 9s.
                remainingTime = millisUntilFinished;
                countText.setText(String.format("继续游戏(%ds)", (remainingTime / 1000)));
            }
        };
        countDownTimer.start();
        LogService.writeLog(App.mContext, "弹出" + logPrefix);
    }


    /**
     * Sent only when the record has a non-empty flow id, and the response is ignored.
     */
    public void sendGameLog(int gameLog) {
        if (!TextUtils.isEmpty(gameRestore.getFlow())) {
            App.mContext.gamehallRetrofit
                    .create(DollService.class)
                    .sendGameLog(gameRestore.getFlow(), gameLog, "")
                    .enqueue(new Tcallback<BaseEntity<JSONObject>>() {
                        @Override
                        public void onCallback(BaseEntity<JSONObject> entity, int code) {
                        }
                    }.acceptNullData(true));
        }
    }
}
