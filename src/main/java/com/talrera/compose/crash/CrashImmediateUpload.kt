/*
 * Runs the upload and finish steps for one crash log on a daemon thread, with both callbacks
 * sharing one CrashUploadBudget created per submit. The worker skips onUpload when the pending
 * entry is already marked uploaded, and it calls markUploaded only after onUpload returns. It then
 * calls onFinish and completes the entry, and it always releases the pending entry at the end.
 * postSubmit runs on the caller's thread whether or not the worker started. In blocking mode the
 * caller then waits for the worker and interrupts it if it is still running.
 */
package com.talrera.compose.crash

import java.io.InterruptedIOException

internal class CrashImmediateUpload(
    private val store: CrashLogStore,
    private val onUpload: (CrashLogStore.Pending, CrashUploadBudget) -> Unit,
    private val onFinish: (CrashLogStore.Pending, CrashUploadBudget) -> Unit,
    private val onError: (Throwable) -> Unit,
    private val timeoutMillis: Long = 4500L
) {
    fun submit(
        pending: CrashLogStore.Pending,
        blocking: Boolean,
        postSubmit: () -> Unit
    ) {
        val budget = CrashUploadBudget(timeoutMillis)
        val uploadThread = Thread(
            {
                try {
                    budget.remainingMillis()
                    if (!pending.uploaded) {
                        onUpload(pending, budget)
                        store.markUploaded(pending)
                    }
                    budget.remainingMillis()
                    onFinish(pending, budget)
                    store.complete(pending)
                } catch (error: Throwable) {
                    handleError(error)
                } finally {
                    releasePending(pending)
                }
            },
            "crash-log-immediate"
        )
        // Marking the thread as a daemon keeps a stalled upload from stopping the JVM from
        // exiting.
        uploadThread.isDaemon = true
        val uploadStarted = try {
            uploadThread.start()
            true
        } catch (error: Throwable) {
            // When start fails, the worker's finally block never runs, so the pending entry is
            // released here instead.
            releasePending(pending)
            handleError(error)
            false
        }
        try {
            postSubmit()
        } catch (error: Throwable) {
            handleError(error)
        } finally {
            if (blocking && uploadStarted) {
                try {
                    // The wait is limited by the same budget the worker uses.
                    uploadThread.join(budget.remainingMillis())
                } catch (e: InterruptedException) {
                    // Restores the caller's interrupt flag, because catching the exception cleared
                    // it.
                    Thread.currentThread().interrupt()
                } catch (e: InterruptedIOException) {
                    // Nothing to do; the thread is interrupted below if still alive.
                } finally {
                    // A worker still alive after the wait is interrupted so that it stops
                    // blocking.
                    if (uploadThread.isAlive) uploadThread.interrupt()
                }
            }
        }
    }

    private fun releasePending(pending: CrashLogStore.Pending) {
        runCatching { store.release(listOf(pending)) }.onFailure(::handleError)
    }

    /**
     * runCatching keeps a throwing onError from escaping submit or the worker thread.
     */
    private fun handleError(error: Throwable) {
        runCatching { onError(error) }
    }
}
