package com.talrera.repository;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The app's executors: one background thread for disk and database work, and the main thread. */
public class AppExecutors {

    private static final ExecutorService DISK_IO = Executors.newSingleThreadExecutor();
    private static final MainThreadExecutor MAIN_THREAD = new MainThreadExecutor();

    public static Executor diskIO() {
        return DISK_IO;
    }

    public static MainThreadExecutor mainThread() {
        return MAIN_THREAD;
    }

    public static class MainThreadExecutor implements Executor {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }

        public void post(Runnable command) {
            handler.post(command);
        }

        public void post(Runnable command, long delayMillis) {
            handler.postDelayed(command, delayMillis);
        }
    }
}
