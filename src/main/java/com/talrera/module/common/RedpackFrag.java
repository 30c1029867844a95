/*
 * Runs the falling-packet rain as a dialog. It feeds the given bitmaps to the rain view, starts
 * the rain after the first layout, and closes when the rain's animation ends or a timer fires. A
 * packet tap runs the listener from setRedpackListener once; later taps are ignored until
 * setEnable(true) is called. On view destroy it halts the rain, drops pending timer tasks and
 * posts a rain-end event.
 */
package com.talrera.module.common;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.ExposedDialogFragment;

import com.talrera.constant.MyConstants;
import com.talrera.module.app.App;
import com.talrera.module.app.MsgEvent;
import com.talrera.service.LogService;
import com.talrera.util.APPUtils;
import com.talrera.view.rain.RedPacketView;
import com.talrera.view.rain.RedpackDrawable;
import com.talrera.wawaji.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class RedpackFrag extends ExposedDialogFragment {

    /**
     * Packets added with flag true; a null or empty list dismisses the dialog as soon as its view
     * is created.
     */
    private List<Bitmap> bitmaps;
    /**
     * Packets added with flag false; null is replaced by an empty list.
     */
    private List<Bitmap> extraBitmaps;
    private long durationMillis;
    private RedPacketView rainView;
    private Handler handler = new Handler();
    /**
     * Cleared after the first handled tap so the open listener runs only once; RedPacketDialog
     * sets it back through setEnable.
     */
    private boolean clickable = true;
    private Runnable onOpen;

    private String title = "红包雨开奖弹窗";

    public RedpackFrag() {
    }

    public static RedpackFrag newInstance(List<Bitmap> bitmaps, List<Bitmap> extraBitmaps, long durationSeconds) {
        Bundle args = new Bundle();
        RedpackFrag fragment = new RedpackFrag();
        fragment.setArguments(args);
        fragment.bitmaps = bitmaps;
        fragment.extraBitmaps = extraBitmaps;
        // A duration of 0 seconds means the 10-second default (10000 ms); 8 seconds gives 8000 ms.
        fragment.durationMillis = durationSeconds == 0 ? 10 * 1000 : durationSeconds * 1000;
        fragment.setCancelable(false);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.h7);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.iu, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (rainView != null) {
            rainView.stopRainNow();
        }
        // Removes the pending auto-close task so it cannot run after the view is torn down.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_RAIN_END));
    }

    /**
     * Fires after the rain's duration: if packets are still falling it only stops the rain;
     * otherwise it dismisses the dialog.
     */
    private Runnable autoCloseTask = new Runnable() {
        @Override
        public void run() {
            if (rainView.isRuning()) { //雨还没下完
                stopRain();
            } else { // 雨已下完
                tryClose();
            }
        }
    };

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rainView = view.findViewById(R.id.a4s);
        if (APPUtils.isListEmpty(bitmaps)) {
            dismissAllowingStateLoss();
            return;
        }
        for (Bitmap b : bitmaps) {
            rainView.addPacketBitmap(b, true);
        }
        // An empty list lets the loop below run without a null check.
        if (extraBitmaps == null) {
            extraBitmaps = new ArrayList<>();
        }
        for (Bitmap b : extraBitmaps) {
            rainView.addPacketBitmap(b, false);
        }
        rainView.setOnRedPacketClickListener(new RedPacketView.OnRedPacketClickListener() {
            @Override
            public void onRedPacketClickListener(RedpackDrawable redpacketDrawable) {
                // With no listener set, taps do nothing and `clickable` stays true.
                if (onOpen != null && clickable) {
                    onOpen.run();
                    clickable = false;
                }
            }

            @Override
            public void onAnimationEnd() {
                tryClose();
            }
        });
        // startRain waits for the first layout, when the view has its size, and the listener
        // removes itself so the rain starts only once.
        rainView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                rainView.removeOnLayoutChangeListener(this);
                rainView.startRain();
            }
        });
        // The timer fires 500 ms after the nominal duration, for example 10500 ms for the
        // 10-second default.
        handler.postDelayed(autoCloseTask, durationMillis + 500);
        LogService.writeLog(App.mContext, "弹出" + title);
    }

    public void stopRain() {
        if (rainView != null) {
            rainView.stopRainNow();
        }
    }

    /**
     * Errors from dismissal are printed, not thrown, since this runs from timer and animation
     * callbacks.
     */
    public void tryClose() {
        try {
            dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setEnable(boolean b) {
        clickable = b;
    }

    /**
     * Returns this so it can be chained after newInstance.
     */
    public RedpackFrag setRedpackListener(Runnable onOpen) {
        this.onOpen = onOpen;
        return this;
    }
}
