/*
 * Shows a full-screen video dialog that plays the clip at url from seekPosition, with a play/pause
 * toggle, a seek bar and two ways to close it. Playback starts only after asynchronous preparation
 * finishes. From then on a handler copies the player position into the seek bar every 100 ms, and
 * it stops while the user drags the thumb. Tapping the view with id v8 posts the current position
 * on the EventBus before closing. Dismissing the dialog stops the updater and releases the player.
 */
package com.talrera.module.wawajiLive;

import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrera.bean.other.EventTypes;
import com.talrera.module.base.CompatDialog;
import com.talrera.module.main.welcome.ScalableVideoView;
import com.talrera.util.LogUtil;
import com.talrera.view.AutoToolbar;
import com.talrera.wawaji.R;

import de.greenrobot.event.EventBus;

@Deprecated
public class VideoFullDialog extends CompatDialog implements SeekBar.OnSeekBarChangeListener {
    @BindView(R.id.ua)
    ImageView     ivPlay;
    @BindView(R.id.v8)
    ImageView     ivScale;
    @BindView(R.id.arr)
    ScalableVideoView video;
    @BindView(R.id.adc)
    AutoToolbar       toolbar;
    @BindView(R.id.a94)
    SeekBar seekBar;

    private Handler  progressHandler = new Handler();
    /**
     * Moves the thumb to the player position and reschedules itself every 100 ms until its
     * callbacks are removed, either at the start of a drag or on dismiss.
     */
    private Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            long seek = video.getCurrentPosition();
            seekBar.setProgress((int) seek);
            LogUtil.d("VideoFullDialog自动读取" + seekBar.getProgress());
            progressHandler.postDelayed(this, 100);
        }
    };
    private String url;
    private int seekPosition;

    public VideoFullDialog() {
    }

    /**
     * The start position is in the player's milliseconds and is applied in onPrepared, where zero
     * means play from the beginning.
     */
    public static VideoFullDialog newInstance(String url, int seek) {
        Bundle args = new Bundle();
        VideoFullDialog fragment = new VideoFullDialog();
        fragment.setArguments(args);
        fragment.url = url;
        fragment.seekPosition = seek;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.gs);
        setOnDismissListening(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Callbacks are removed before the release so the updater cannot query a released
                // player.
                progressHandler.removeCallbacksAndMessages(null);
                video.release();
            }
        });
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stops polling so the updater does not pull the thumb away while the user drags it.
        progressHandler.removeCallbacks(progressUpdater);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        LogUtil.d("VideoFullDialog" + seekBar.getProgress());
        // Progress is in milliseconds because the bar's max is the clip duration, so it can go
        // straight to seekTo. Polling resumes after a one-second delay rather than at once.
        video.seekTo(seekBar.getProgress());
        progressHandler.postDelayed(progressUpdater, 1000);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.b8;
    }

    @OnClick({R.id.re, R.id.ua, R.id.v8})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.re:
                dismissAllowingStateLoss();
                break;
            case R.id.v8:
                EventTypes.LiveVideoPlay event = new EventTypes.LiveVideoPlay();
                // Passes the current position in milliseconds to EventBus subscribers of
                // LiveVideoPlay, then closes the dialog.
                event.seek = video.getCurrentPosition();
                EventBus.getDefault().post(event);
                dismissAllowingStateLoss();
                break;
            case R.id.ua:
                // Toggles playback, and the icon's activated state follows whether the video is
                // playing.
                if (video.isPlaying()) {
                    video.pause();
                    ivPlay.setActivated(false);
                } else {
                    video.start();
                    ivPlay.setActivated(true);
                }
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            this.video.setDataSource(getContext(), Uri.parse(url));
            this.video.prepareAsync(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    LogUtil.d("VideoFullDialog 最大时长" + mediaPlayer.getDuration());
                    // The max is the duration in milliseconds, so progress and seekTo use the same
                    // units; for example, in a 90000 ms clip, position 45000 puts the thumb
                    // halfway.
                    seekBar.setMax(mediaPlayer.getDuration());
                    video.start();
                    // The seek is applied after start, and a stored position of 0 skips it.
                    if (seekPosition != 0) {
                        video.seekTo(seekPosition);
                    }
                    progressHandler.post(progressUpdater);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // If the source cannot be set or preparation cannot begin, the dialog closes and the
            // completion and seek listeners below are never attached.
            dismissAllowingStateLoss();
            return;
        }
        video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Rewinds to the start and shows the icon as stopped; the updater keeps running
                // and reads position 0.
                video.pause();
                video.seekTo(0);
                seekBar.setProgress(0);
                ivPlay.setActivated(false);
            }
        });
        // Shown as playing before preparation completes because onPrepared starts playback itself.
        ivPlay.setActivated(true);
        seekBar.setOnSeekBarChangeListener(this);
    }
}
