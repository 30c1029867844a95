/*
 * Holds Runnables to be run later in one batch, as a single shared injected instance; execute runs
 * every queued task, then empties the set.
 */
package com.talrera.net.im;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class OnStreamOpenRunner {

    /**
     * Being a HashSet, the same Runnable added twice runs only once, and run order need not match
     * the order of adding.
     */
    public Set<Runnable> pendingTask = new HashSet<>();

    @Inject
    public OnStreamOpenRunner() {
    }

    public void addTask(Runnable runnable) {
        pendingTask.add(runnable);
    }

    public void execute() {
        for (Runnable runnable : pendingTask) {
            runnable.run();
        }
        pendingTask.clear();
    }

    public void removeTask(Runnable runnable) {
        pendingTask.remove(runnable);
    }

}
