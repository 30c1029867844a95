/*
 * Sends crash alerts, crash log reports and crash files using blocking calls. reportCrash, report
 * and reportImmediately each run an API call under its own timeout. They first check that the
 * stored account still equals environment.userId, and they succeed only on HTTP success with a
 * body code of 1 or 200. upload posts a ComposeManager upload to the main looper and blocks until
 * a callback arrives or 90 seconds pass. uploadImmediately goes through a lazily built
 * CrashFileUploader that is given uploadCrashFile and a CrashUploadBudget.
 */
package com.talrera.compose.crash

import android.os.Handler
import android.os.Looper
import com.talrera.compose.bean.UploadType
import com.talrera.compose.main.ComposeManager
import com.talrera.compose.net.HttpAdapter
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UploadManager
import java.io.IOException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlin.time.Duration.Companion.seconds

class CrashLogUploader(
    private val environment: CrashEnvironment
) {

    private val uploadHandler = Handler(Looper.getMainLooper())
    /**
     * Built on the first immediate upload, with uploadCrashFile as its key uploader.
     */
    private val fileUploader: CrashFileUploader by lazy {
        CrashFileUploader(
            url = environment.uploadUrl,
            keyUploader = ::uploadCrashFile
        )
    }

    fun reportCrash(crash: CrashAlertStore.Pending) {
        val parameters = crash.parameters
        // getValue throws if a parameter is missing, so an incomplete alert fails before any
        // request is made.
        check(environment.userId == parameters.getValue("user_id")) { "Crash alert account changed" }
        val call = environment.api.reportCrash(
            parameters.getValue("user_id"),
            parameters.getValue("appname"),
            parameters.getValue("downfrom"),
            parameters.getValue("version"),
            parameters.getValue("device_model"),
            parameters.getValue("os"),
            parameters.getValue("reason")
        )
        // Caps the whole call, not only the connect or read phase, at 2,000 ms.
        call.timeout().timeout(2.seconds.inWholeMilliseconds, TimeUnit.MILLISECONDS)
        val response = call.execute()
        if (!response.isSuccessful) {
            // Closes the error body so its connection is released before the call fails.
            response.errorBody()?.close()
            error("Crash alert HTTP ${response.code()}")
        }
        // A missing body gives a null code, which also fails this check.
        check(response.body()?.code in setOf(1, 200)) { "Crash alert not acknowledged" }
    }

    fun upload(crash: CrashLogStore.Pending) {
        // latch, accepting and failure are shared between this blocked thread and the main-thread
        // callbacks; finish writes them at most once.
        val latch = CountDownLatch(1)
        val accepting = AtomicBoolean(true)
        val failure = AtomicReference<Throwable?>()
        val task = Runnable {
            // Skips the upload if the wait already ended before the main looper ran the task.
            if (!accepting.get()) return@Runnable
            try {
                ComposeManager.upload(
                    activity = null,
                    uploadType = UploadType(
                        crash.key,
                        environment.uploadUrl,
                        "PhotoServlet", "", "imeach",
                        crash.file.absolutePath
                    ),
                    callback = object : HttpAdapter() {
                        override fun onHttpSuccess(response: String?) {
                            finish(
                                accepting = accepting,
                                failure = failure,
                                latch = latch,
                                value = if (response == crash.file.name) {
                                    null
                                } else {
                                    IOException("Unexpected uploaded file key")
                                }
                            )
                        }

                        override fun onHttpFail(error: Throwable?) {
                            finish(
                                accepting = accepting,
                                failure = failure,
                                latch = latch,
                                value = error ?: IOException("Crash file upload failed")
                            )
                        }
                    }
                )
            } catch (error: Exception) {
                finish(accepting, failure, latch, error)
            }
        }
        // If upload is called on the main thread, this task stays queued until the 90-second wait
        // below times out.
        check(uploadHandler.post(task)) { "Cannot schedule crash upload" }
        try {
            if (!latch.await(90, TimeUnit.SECONDS)) {
                throw IOException("Crash upload timed out")
            }
            failure.get()?.let { error ->
                throw IOException("Crash file upload failed", error)
            }
        } finally {
            // Runs on success, failure or timeout: it stops late callbacks from recording an
            // outcome and drops the task if it never ran.
            accepting.set(false)
            uploadHandler.removeCallbacks(task)
        }
    }

    fun report(crash: CrashLogStore.Pending) {
        // Uses a fixed 40-second call timeout, with no budget.
        sendReport(crash, 40_000L)
    }

    fun reportImmediately(crash: CrashLogStore.Pending, upload: CrashUploadBudget) {
        // remainingMillis caps this report at 2,000 ms, and it throws InterruptedIOException if
        // the budget is spent or the thread is interrupted.
        sendReport(crash, upload.remainingMillis(2000))
    }

    private fun sendReport(crash: CrashLogStore.Pending, timeoutMillis: Long) {
        // The pending record's user must still be the current account.
        check(environment.userId == crash.userId) { "Crash report account changed" }
        val call = environment.api.reportLog(
            crash.userId,
            environment.appName,
            "Android",
            crash.key
        )
        call.timeout().timeout(timeoutMillis, TimeUnit.MILLISECONDS)
        val response = call.execute()
        if (!response.isSuccessful) {
            response.errorBody()?.close()
            error("Crash report HTTP ${response.code()}")
        }
        // A successful status with no body still fails.
        val body = checkNotNull(response.body()) { "Empty crash report response" }
        check(body.code in setOf(1, 200)) { "Crash report not acknowledged" }
    }

    fun uploadImmediately(crash: CrashLogStore.Pending, upload: CrashUploadBudget) {
        fileUploader.upload(crash, upload)
    }

    companion object {
        /** Only the first outcome is recorded; later callbacks are ignored. */
        private fun finish(
            accepting: AtomicBoolean,
            failure: AtomicReference<Throwable?>,
            latch: CountDownLatch,
            value: Throwable?
        ) {
            // compareAndSet lets only one caller, either a callback or the catch, store a value
            // and release the latch.
            if (accepting.compareAndSet(true, false)) {
                failure.set(value)
                latch.countDown()
            }
        }

        private fun uploadCrashFile(
            crash: CrashLogStore.Pending,
            token: String,
            upload: CrashUploadBudget
        ): String? {
            // Rounds the remaining budget up to whole seconds: 1,500 ms gives 2 and 1 ms gives 1,
            // and the 2,000 ms cap keeps it at most 2.
            val timeoutSeconds = ((upload.remainingMillis(2000) + 999) / 1000).toInt()
            val uploadManager = UploadManager(
                Configuration.Builder()
                    .useHttps(true)
                    .connectTimeout(timeoutSeconds)
                    .responseTimeout(timeoutSeconds)
                    .build()
            )
            // Blocking upload of the file under crash.key with the given token.
            val response = uploadManager.syncPut(
                crash.file,
                crash.key,
                token,
                null
            )
            // On success, returns the response's key field; a failed response throws with its
            // status code.
            return if (response.isOK) {
                response.response?.optString("key") ?: ""
            } else {
                error("Immediate crash file upload failed: ${response.statusCode}")
            }
        }
    }
}
