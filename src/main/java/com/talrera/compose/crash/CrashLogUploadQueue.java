/*
 * Uploads pending crash logs for an id on an executor, allowing at most one queued or running job
 * per id through enqueue. enqueue claims the id in pendingKeys; process reads the store's pending
 * entries, uploads and marks those not yet uploaded, completes each, then releases what it read
 * and frees the id. Submission and processing errors go to onError.
 */
package com.talrera.compose.crash;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class CrashLogUploadQueue {

    @NotNull
    public final CrashLogStore store;

    @NotNull
    public final Executor executor;

    @NotNull
    public final Function1<CrashLogStore.Pending, Unit> onUpload;

    @NotNull
    public final Function1<CrashLogStore.Pending, Unit> onComplete;

    @NotNull
    public final Function1<Exception, Unit> onError;

    /**
     * Ids with a job submitted or running, backed by ConcurrentHashMap so callers and executor
     * threads can add and remove concurrently.
     */
    public final Set<String> pendingKeys = Collections.newSetFromMap(new ConcurrentHashMap<>());

    public CrashLogUploadQueue(
            @NotNull CrashLogStore store,
            @NotNull Executor executor,
            @NotNull Function1<? super CrashLogStore.Pending, Unit> onUpload,
            @NotNull Function1<? super CrashLogStore.Pending, Unit> onComplete,
            @NotNull Function1<? super Exception, Unit> onError) {
        this.store = store;
        this.executor = executor;
        this.onUpload = (Function1<CrashLogStore.Pending, Unit>) onUpload;
        this.onComplete = (Function1<CrashLogStore.Pending, Unit>) onComplete;
        this.onError = (Function1<Exception, Unit>) onError;
    }

    public final void enqueue(@NotNull String id) {
        if (StringsKt.isBlank(id)) return;
        // add returns false when the id is already claimed, so duplicate requests are dropped
        // instead of re-submitted.
        if (!pendingKeys.add(id)) return;

        try {
            executor.execute(() -> process(this, id));
        } catch (Exception e) {
            // A rejected submission frees the id so a later enqueue can retry.
            pendingKeys.remove(id);
            onError.invoke(e);
        }
    }

    public static void process(CrashLogUploadQueue queue, String id) {
        // Starts empty so release gets a list even when pending() throws.
        List<CrashLogStore.Pending> pending = CollectionsKt.emptyList();

        try {
            pending = queue.store.pending(id);
            for (CrashLogStore.Pending p : pending) {
                // Entries already marked uploaded skip onUpload and markUploaded but still go
                // through onComplete and complete.
                if (!p.getUploaded()) {
                    queue.onUpload.invoke(p);
                    queue.store.markUploaded(p);
                }
                queue.onComplete.invoke(p);
                queue.store.complete(p);
            }
        } catch (Exception e) {
            queue.onError.invoke(e);
        } finally {
            try {
                queue.store.release(pending);
            } finally {
                queue.pendingKeys.remove(id);
            }
        }
    }
}
