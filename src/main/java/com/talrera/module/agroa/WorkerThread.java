/*
 * Runs an Agora RtcEngine on its own Looper thread, so that every engine call made through
 * joinChannel, configEngine, preview, leaveChannel and exit happens on that thread. Each of these
 * methods first checks the calling thread. From any other thread, it packs its arguments into a
 * Message for WorkerThreadHandler, which calls the same method again on this thread, where the
 * real work runs. The engine is created lazily by initEngine and shares one EngineConfig with
 * MyEngineEventHandler. Callers must start the thread and call waitForReady first, because the
 * handler and the engine exist only after run has set them up.
 */
package com.talrera.module.agroa;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;

import com.talrera.module.app.App;
import com.talrera.module.base.MyContext;
import com.talrera.util.LogUtil;
import com.talrera.wawaji.R;

import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.video.VideoCanvas;
import io.agora.rtc2.video.VideoEncoderConfiguration;

public class WorkerThread extends Thread{

    private final MyEngineEventHandler engineEventHandler;

    private RtcEngine rtcEngine;

    private EngineConfig engineConfig;

    private WorkerThreadHandler handler;

    /**
     * Written by the worker in run and exit and polled by waitForReady on other threads; volatile
     * makes each write visible to that polling loop.
     */
    private volatile boolean ready;

    private final Context context;

    /**
     * Runs on the creating thread. An empty userId gives uid 0, and "12345" becomes 12345. A
     * non-numeric or out-of-int-range userId makes parseInt throw NumberFormatException.
     * App.myAccount.data must already be set.
     */
    public WorkerThread(Context ctx) {
        this.context = ctx;
        this.engineConfig = new EngineConfig();
        MyContext.init(App.mContext);
        int uid = 0;
        if(!TextUtils.isEmpty(App.myAccount.data.userId)){
            uid = Integer.parseInt(App.myAccount.data.userId);
        }
        engineConfig.mUid = uid;
        this.engineEventHandler = new MyEngineEventHandler(ctx, engineConfig);
    }

    /**
     * Busy-waits in 20 ms steps until run has created the handler and the engine; an interrupt is
     * only printed, and the loop keeps waiting.
     */
    public final void waitForReady() {
        while (!ready) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            LogUtil.d("wait for " + WorkerThread.class.getSimpleName());
        }
    }

    @Override
    public void run() {
        LogUtil.d("start to run");
        // The looper must exist before WorkerThreadHandler is built, since the no-argument Handler
        // constructor binds to the current thread's looper.
        Looper.prepare();

        this.handler = new WorkerThreadHandler(this);

        initEngine();

        // Set only after the engine is created, so callers released by waitForReady can post
        // messages and reach rtcEngine.
        ready = true;

        // Blocks here, dispatching messages, until exit quits the looper.
        Looper.loop();
    }

    public final void joinChannel(final String channel, final int uid) {
        if (Thread.currentThread() != this) {
            LogUtil.d("joinChannel() - worker thread asynchronously " + channel + " " + uid);
            Message envelop = new Message();
            envelop.what = WorkerThreadHandler.ACTION_WORKER_JOIN_CHANNEL;
            // The channel is wrapped in a one-element array, which the handler unpacks as data[0].
            envelop.obj = new String[]{channel};
            envelop.arg1 = uid;
            handler.sendMessage(envelop);
            return;
        }

        initEngine();

        // Joins with no token and no extra info; the channel name is stored only after the call is
        // issued.
        rtcEngine.joinChannel(null, channel, null, uid);
        engineConfig.mChannel = channel;

        // Masking prints the uid as unsigned, so -1 is logged as 4294967295.
        LogUtil.d("joinChannel " + channel + " " + (uid & 0xFFFFFFFFL));
    }

    /**
     * Runs on the calling thread, not through the handler, so rtcEngine must already exist or this
     * throws NullPointerException.
     */
    public void setRole(boolean isBroadCaster){
        int role;
        if(isBroadCaster){
            role = 1; // broadcaster
        }else {
            role = 2; // audience
        }
        rtcEngine.setClientRole(role);
    }

    public final void configEngine(int role, VideoEncoderConfiguration.VideoDimensions videoDimension) {
        if (Thread.currentThread() != this) {
            LogUtil.d("configEngine() - worker thread asynchronously " + role + " " + videoDimension);
            Message envelop = new Message();
            envelop.what = WorkerThreadHandler.ACTION_WORKER_CONFIG_ENGINE;
            // The role is autoboxed to Integer here and unboxed by the handler's cast.
            envelop.obj = new Object[]{role, videoDimension};
            handler.sendMessage(envelop);
            return;
        }

        initEngine();

        // Kept in the shared config so that leaveChannel can log the role later.
        engineConfig.mClientRole = role;
        engineConfig.mVideoDimension = videoDimension;

        //配置参数
        VideoEncoderConfiguration configuration = new VideoEncoderConfiguration(videoDimension,
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_24,
                0,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE);
        rtcEngine.setVideoEncoderConfiguration(configuration);

        rtcEngine.setClientRole(role);

        LogUtil.d("configEngine " + role + " " + engineConfig.mVideoDimension);
    }

    public final void preview(boolean start, SurfaceView view, int uid) {
        if (Thread.currentThread() != this) {
            LogUtil.d("preview() - worker thread asynchronously " + start + " " + view + " " + (uid & 0xFFFFFFFFL));
            Message envelop = new Message();
            envelop.what = WorkerThreadHandler.ACTION_WORKER_PREVIEW;
            envelop.obj = new Object[]{start, view, uid};
            handler.sendMessage(envelop);
            return;
        }

        initEngine();

        // Stopping only halts the preview; the local canvas set when starting is left in place.
        if (start) {
            rtcEngine.setupLocalVideo(new VideoCanvas(view, 1, uid));
            rtcEngine.startPreview();
        } else {
            rtcEngine.stopPreview();
        }
    }

    public final void leaveChannel(String channel) {
        if (Thread.currentThread() != this) {
            LogUtil.d("leaveChannel() - worker thread asynchronously " + channel);
            Message envelop = new Message();
            envelop.what = WorkerThreadHandler.ACTION_WORKER_LEAVE_CHANNEL;
            envelop.obj = channel;
            handler.sendMessage(envelop);
            return;
        }

        // Unlike the other actions, this does not create the engine, so leaving before any engine
        // exists only resets the config.
        if (rtcEngine != null) {
            rtcEngine.leaveChannel();
        }

        // Read before reset so that the log reports the role held while in the channel.
        int role = engineConfig.mClientRole;

        engineConfig.reset();

        LogUtil.d("leaveChannel " + channel + " " + role);
    }

    public final void exit() {
        if (Thread.currentThread() != this) {
            LogUtil.d("exit() - exit app thread asynchronously");
            handler.sendEmptyMessage(WorkerThreadHandler.ACTION_WORKER_THREAD_QUIT);
            return;
        }

        ready = false;

        LogUtil.d("exit() > start");

        // Looper.quit drops any messages still queued, and Looper.loop in run returns once the
        // current message finishes.
        Looper.myLooper().quit();

        // Drops the handler's reference to this thread; handleMessage then logs and ignores any
        // message it receives.
        handler.release();

        RtcEngine.destroy();

        LogUtil.d("exit() > end");
    }

    public MyEngineEventHandler eventHandler() {
        return this.engineEventHandler;
    }

    public final EngineConfig getEngineConfig() {
        return this.engineConfig;
    }

    public RtcEngine getRtcEngine() {
        return rtcEngine;
    }
    /**
     * Creates the engine once and returns the same instance on every later call. An empty
     * agora_app_id string resource, or any exception from RtcEngine.create, ends in a
     * RuntimeException. The new engine starts in the live-broadcast profile as audience, with
     * video enabled but local capture off.
     */
    private RtcEngine initEngine() {
        if (rtcEngine == null) {
            String appId = context.getString(R.string.agora_app_id);
            if (TextUtils.isEmpty(appId)) {
                throw new RuntimeException("appid为空");
            }
            try {
                rtcEngine = RtcEngine.create(context, appId, engineEventHandler.engineListener);
            }catch (Exception e){

                LogUtil.d(Log.getStackTraceString(e));
                throw new RuntimeException("sdk初始化失败:\n" + Log.getStackTraceString(e));
            }
            rtcEngine.setChannelProfile(1); // live broadcasting
            setRole(false);
            rtcEngine.enableVideo();
            rtcEngine.enableLocalVideo(false);
            rtcEngine.setParameters("{\"che.audio.enable.ns\":true}");
        }

        return rtcEngine;
    }

    public void openCloseAudio(boolean isOpen){
        rtcEngine.enableLocalAudio(!isOpen);
    }

    /**
     * Static, so it holds no hidden reference to the thread; its only link is mWorkerThread, which
     * release clears.
     */
    private static final class WorkerThreadHandler extends Handler {

        static final int ACTION_WORKER_THREAD_QUIT  = 0X1010; // quit

        static final int ACTION_WORKER_JOIN_CHANNEL = 0X2010;

        static final int ACTION_WORKER_LEAVE_CHANNEL = 0X2011;

        static final int ACTION_WORKER_CONFIG_ENGINE = 0X2012;

        static final int ACTION_WORKER_PREVIEW = 0X2014;

        private WorkerThread mWorkerThread;

        WorkerThreadHandler(WorkerThread thread) {
            this.mWorkerThread = thread;
        }

        public void release() {
            mWorkerThread = null;
        }

        @Override
        public void handleMessage(Message msg) {
            if(mWorkerThread == null){
                LogUtil.d("handler is already released! " + msg.what);
                return;
            }

            switch (msg.what) {
                case ACTION_WORKER_JOIN_CHANNEL: {
                    String[] data = (String[]) msg.obj;
                    mWorkerThread.joinChannel(data[0], msg.arg1);
                    break;
                }
                case ACTION_WORKER_LEAVE_CHANNEL: {
                    String channel = (String) msg.obj;
                    mWorkerThread.leaveChannel(channel);
                    break;
                }
                case ACTION_WORKER_CONFIG_ENGINE: {
                    Object[] data = (Object[]) msg.obj;
                    mWorkerThread.configEngine((Integer) data[0], (VideoEncoderConfiguration.VideoDimensions) data[1]);
                    break;
                }
                case ACTION_WORKER_PREVIEW: {
                    Object[] data = (Object[]) msg.obj;
                    mWorkerThread.preview((Boolean) data[0], (SurfaceView) data[1], (Integer) data[2]);
                    break;
                }
                case ACTION_WORKER_THREAD_QUIT: {
                    mWorkerThread.exit();
                    break;
                }
            }
        }
    }
}
