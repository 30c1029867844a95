package com.talrera.recordscreen;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.talrera.service.UploadService;
import com.talrera.util.APPUtils;
import com.talrera.util.LogUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class ScreenCapture {

    public static final int FLAG_CAPTURE = 9753;

    private final Activity activity;
    private MediaProjectionManager projectionManager;
    private VideoEncodeConfig encodeConfig;
    private ScreenRecorder recorder;
    private String captureName;

    /**
     * projectionManager stays null below Lollipop, and every public entry point returns early
     * there.
     */
    public ScreenCapture(Activity activity) {
        this.activity = activity;
        if (APPUtils.sdk(Build.VERSION_CODES.LOLLIPOP)) {
            projectionManager = (MediaProjectionManager) activity.getApplicationContext()
                    .getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        }
    }

    private void selectEncoderConfig() {
        // The encoder choice is computed once and reused for later recordings.
        if (encodeConfig != null) {
            return;
        }
        MediaCodecList list = new MediaCodecList(MediaCodecList.REGULAR_CODECS);
        MediaCodecInfo[] infos = list.getCodecInfos();
        boolean avcSupported = false;
        int kbps = 600;
        String encoderName = null;
        String type = null;
        MediaCodecInfo.CodecCapabilities codecCapabilities;
        for (MediaCodecInfo info : infos) {
            String name = info.getName();
            // Only codecs whose name contains "encoder" are considered; the first one with an AVC
            // type wins.
            if (!name.toLowerCase().contains("encoder")) continue;
            String[] types = info.getSupportedTypes();
            for (String s : types) {
                if (!s.contains(MediaFormat.MIMETYPE_VIDEO_AVC)) continue;
                codecCapabilities = info.getCapabilitiesForType(s);
                codecCapabilities.getVideoCapabilities();
                codecCapabilities.getEncoderCapabilities();
                LogUtil.d("视频def-> " + codecCapabilities.getDefaultFormat());

                String tempName = name.toLowerCase();
                // These name checks are case sensitive except "ilin"; e.g. 300 kbps becomes 300000
                // below.
                if (name.contains("Exynos")) {//三星
                    kbps = 300;
                } else if (name.contains("TOPAZ") || tempName.contains("ilin")) {
                    kbps = 250;
                }
                LogUtil.d("视频编码 " + name + " MineType:" + s);
                type = s;
                avcSupported = true;
                encoderName = name;
                break;
            }
            if (avcSupported) {
                break;
            }
        }

        MediaCodecInfo.CodecProfileLevel profileLevel = new MediaCodecInfo.CodecProfileLevel();
        profileLevel.level = 1;
        profileLevel.profile = 1;

        // If no AVC encoder is found, encoderName and type stay null and kbps stays 600.
        encodeConfig = new VideoEncodeConfig(240, 320, kbps * 1000, 5, 0,
                encoderName, type, -1, profileLevel);
    }

    private void startRecording(MediaProjection mediaProjection) {
        if (!APPUtils.sdk(Build.VERSION_CODES.LOLLIPOP)) return;
        selectEncoderConfig();

        File file = activity.getExternalCacheDir();
        // captureName becomes part of the date pattern, so the same name on the same day gives the
        // same file name.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd" + "-" + captureName);
        final String fileName = sdf.format(new Date()) + ".mp4";
        final File outputFile = new File(file, fileName);
        recorder = new ScreenRecorder(encodeConfig, 1, mediaProjection, outputFile.getAbsolutePath());
        recorder.setCallback(new ScreenRecorder.Callback() {
            @Override
            public void onStart() {
                LogUtil.d("Capture" + captureName + ": 开始录制");
            }

            @Override
            public void onRecording(long presentationTimeUs) {
            }

            @Override
            public void onStop(Throwable error) {
                // Stopping is posted to the UI thread and uses whatever captureName is current
                // when it runs.
                activity.runOnUiThread(() -> stopCaptureFromUi());
                if (error != null) {
                    error.printStackTrace();
                    // A failed recording deletes its partial file; a good one goes to
                    // UploadService with its file name as "key".
                    outputFile.delete();
                } else {
                    Intent intent = new Intent(activity, UploadService.class).setData(Uri.fromFile(outputFile));
                    intent.putExtra("key", fileName);
                    activity.startService(intent);
                }
                LogUtil.d("Capture" + captureName + ": 结束录制");
            }

            private void stopCaptureFromUi() {
                ScreenCapture.this.stopRecorder(captureName);
            }
        });
    }

    private void startRecorder() {
        if (recorder == null) return;
        recorder.start();
    }

    public void startRecord(int resultCode, Intent data, String name) {
        if (!APPUtils.sdk(Build.VERSION_CODES.LOLLIPOP)) return;
        // A null name stops any recorder; captureName is set only after this, so the old name is
        // never compared.
        stopRecorder(null);
        captureName = name;
        MediaProjection mediaProjection = projectionManager.getMediaProjection(resultCode, data);
        // Without a projection no recorder is built, and startRecorder below then does nothing.
        if (mediaProjection == null) {
            Log.e("@@", "media projection is null");
            return;
        }
        startRecording(mediaProjection);
        startRecorder();
    }

    public void stopRecorder(String captureName) {
        if (!APPUtils.sdk(Build.VERSION_CODES.LOLLIPOP)) return;
        // Read as (name equals current) or (name is null); null always stops, a different name
        // does nothing.
        if (captureName != null && captureName.equals(this.captureName) || captureName == null) {

            if (recorder != null) {
                recorder.quit();//结束
            }
            recorder = null;
        }
    }

    /**
     * Its result code and data are what startRecord expects.
     */
    public Intent createIntent() {
        return projectionManager.createScreenCaptureIntent();
    }
}
