package com.talrera.net.im;

import android.os.Handler;
import android.os.Looper;

import com.talrera.service.LogService;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * @Description: 开始游戏请求的定时重发
 */

@Singleton
public class RestartGameRunner {

    /**
     * Runnables run on the looper of the thread that built this instance, and no field is
     * synchronized.
     */
    private boolean executed;
    private Handler mHandler;
    private Set<Runnable> pendingTask = new HashSet<>();
    private AtomicInteger mCount;
    private long restartCount = 0;//需要重发的次数
    private TaskListener mTaskListener;

    @Inject
    public RestartGameRunner() {
        mHandler = new Handler(Looper.myLooper());
        mCount = new AtomicInteger();
    }

    /**
     * time / 3 because each round is 3 s; e.g. 10 gives 3 runs and 2 gives 0, raised to 1. The
     * last call sets the count for all tasks.
     */
    public void addTask(Runnable task, long time) {
        this.restartCount = time / 3L;
        if (restartCount <= 0) {
            restartCount = 1;
        }
        pendingTask.add(task);
        LogService.writeLogx("channel 重发: 添加游戏重发任务,共需要执行" + restartCount + "次");
    }

    /**
     * 清空
     */
    public void clear() {
        // Removing all callbacks (null token) cancels the pending tick, so the chain stops at
        // once.
        this.executed = false;
        mCount.set(0);
        mHandler.removeCallbacksAndMessages(null);
        pendingTask.clear();
        LogService.writeLogx("channel 重发: 执行完毕,清除游戏重发任务");
    }

    /**
     * 另起一个3秒的循环
     */
    public void execute() {
        this.executed = true;
        // Only reached when addTask was never called, because addTask keeps the count at 1 or
        // more.
        if (restartCount == 0) {
            clear();
            return;
        }

        // Each call queues one tick; calling execute again while running starts a second chain
        // that shares mCount.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                int tick = mCount.incrementAndGet();
                // With restartCount 3, tasks run at 3, 6 and 9 s, and the tick at 12 s clears and
                // notifies.
                if (tick > restartCount) {
                    clear();
                    if (mTaskListener != null) {
                        mTaskListener.taskFinished();
                    }
                    return;
                }
                for (Iterator<Runnable> iterator = pendingTask.iterator(); iterator.hasNext(); ) {
                    Runnable task = iterator.next();
                    task.run();
                    LogService.writeLogx("channel 重发: 执行游戏重发第" + tick + "次");
                }
                // Reschedules itself even when every task has been removed, so it ends only by the
                // count or clear().
                execute();
            }
        }, 3000);
    }

    /**
     * 游戏有回应，移除任务
     */
    public void removeTask(Runnable task) {
        if (pendingTask.isEmpty()) return;
        // Runnables usually keep Object equality, so the same instance given to addTask must be
        // passed here.
        pendingTask.remove(task);
        LogService.writeLogx("channel 重发: 开始游戏有回执,清除游戏重发任务");
    }

    public boolean isExecuting() {
        return executed;
    }

    public void setTaskListener(TaskListener listener) {
        this.mTaskListener = listener;
    }

    public interface TaskListener {
        void taskFinished();
    }
}
