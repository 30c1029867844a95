/*
 * Notice dialog that closes itself after ten seconds. A countdown starts once the view exists,
 * shows the seconds left, and dismisses the dialog when it runs out. The OK view stops the
 * countdown, logs the click and dismisses at once, and onDestroy also stops it, so no tick reaches
 * a dismissed dialog.
 */
package com.talrera.module.agroa;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.ExposedDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrera.util.APPUtils;
import com.talrera.wawaji.R;

public class AnchorCloseDialog extends ExposedDialogFragment {
    @BindView(R.id.aqg)
    View vBg;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.aof)
    TextView tvTimer;
    @BindView(R.id.yb)
    LinearLayout llOk;

    /**
     * Created in onViewCreated, so it is null if the dialog is destroyed before its view exists;
     * both cancel sites check for that.
     */
    private TimeCount timer;

    public static AnchorCloseDialog newInstance() {

        Bundle args = new Bundle();

        AnchorCloseDialog fragment = new AnchorCloseDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.gs);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hr, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @OnClick(R.id.yb)
    public void onViewClicked() {
        if (timer != null) {
            timer.cancel();
        }
        APPUtils.hitPointClick(this, getSf_msg_title(), "", "close");
        this.dismissAllowingStateLoss();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Started here rather than in onCreate, because every tick writes to tvTimer, which is
        // bound only in onCreateView.
        timer = new TimeCount(10000, 1000);//构造CountDownTimer对象
        timer.start();
    }

    @Override
    protected String getSf_msg_title() {
        return "直播房间已下线弹窗";
    }

    /**
     * Inner rather than static, so its callbacks can reach tvTimer and dismiss the enclosing
     * dialog.
     */
    public class TimeCount extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call to start() until the countdown is done and onFinish() is called.
         * @param countDownInterval The interval along the way to receive onTick(long) callbacks.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Allows state loss, so the dismiss succeeds even if the countdown ends after the host
            // has saved its state.
            AnchorCloseDialog.this.dismissAllowingStateLoss();
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Integer division floors the value: a tick with 9998 ms left shows (9s), and one with
            // 1500 ms left shows (1s).
            tvTimer.setText("(" + millisUntilFinished / 1000 + "s)");
        }
    }
}
