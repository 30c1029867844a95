package com.talrera.util;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.talrera.module.app.App;

import java.io.IOException;

/**
 * Plays the card-collecting sound effects from the assets, one at a time; bound to a screen's
 * lifecycle, it releases the player when that screen is destroyed.
 */
public class MediaPlayerManager implements DefaultLifecycleObserver {
    private static final MediaPlayerManager INSTANCE = new MediaPlayerManager();

    private MediaPlayer player;

    public static MediaPlayerManager getInstance() {
        return INSTANCE;
    }

    public MediaPlayerManager bindLifeCycle(LifecycleOwner owner) {
        owner.getLifecycle().removeObserver(this);
        owner.getLifecycle().addObserver(this);
        return this;
    }

    public MediaPlayerManager init() {
        if (player == null) {
            player = new MediaPlayer();
        }
        return this;
    }

    public MediaPlayerManager destroy() {
        if (player != null) {
            player.release();
            player = null;
        }
        return this;
    }

    /** Plays an asset sound (for example "identify.mp3"); the listener, if any, hears its end. A sound
     *  that can't be played (setDataSource refuses it) is logged and skipped. */
    public void playMusicWithAnimation(String assetName, MediaPlayer.OnCompletionListener listener) {
        init();
        try (AssetFileDescriptor afd = App.mContext.getAssets().openFd(assetName)) {
            player.reset();
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            player.setOnCompletionListener(listener);
            player.prepare();
            player.start();
        } catch (IOException | IllegalStateException | IllegalArgumentException e) {
            LogUtil.e("play " + assetName + " failed: " + e);
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        owner.getLifecycle().removeObserver(this);
        destroy();
    }
}
