package com.talrera.compose.crash

import android.content.Context
import android.os.Build
import android.util.Log
import androidx.annotation.Keep
import java.io.File
import java.util.concurrent.Executors

/**
 * The crash reporter (ICrashService, found by ComposeManager.injectCrash through @Helper): an
 * uncaught crash or a recorded exception or WebView exit is written as a log (CrashLogStore) and,
 * for a crash, an alert (CrashAlertStore); logs are uploaded and reported for their account in the
 * background, alerts at the next start.
 */
@Keep
class CrashManager : ICrashService {

    private val executor = Executors.newSingleThreadExecutor { r -> Thread(r, "crash-log").apply { isDaemon = true } }
    private var adapter: CrashAdapter? = null
    private var context: Context? = null
    private var logStore: CrashLogStore? = null
    private var alertStore: CrashAlertStore? = null
    private var queue: CrashLogUploadQueue? = null
    /** The user of the session (onLoginSuccess), for an adapter that knows none. */
    private var loginUserId = ""

    override fun setAdapter(adapter: CrashAdapter) {
        this.adapter = adapter
    }

    override fun registerCrash(context: Context?) {
        val app = context?.applicationContext ?: return
        this.context = app
        val logs = CrashLogStore(File(app.filesDir, "crash_logs"))
        logStore = logs
        alertStore = CrashAlertStore(File(app.filesDir, "crash_alerts"))
        queue = CrashLogUploadQueue(
            logs, executor,
            { pending -> uploader(pending.userId).upload(pending) },
            { pending -> uploader(pending.userId).report(pending) },
            { error -> Log.w(TAG, "crash log upload failed", error) }
        )
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(CrashExceptionHandler(previous, { thread, error ->
            val stack = CrashLogText.stackTrace(error)
            save("crash on ${thread.name}", stack, "")
            alertStore?.save(alertContext().toParameters(CrashLogText.reason(stack)))
        }, {}))
        executor.execute(::sendAlerts)
        queue?.enqueue(userId())
    }

    override fun onLoginSuccess(userId: String) {
        loginUserId = userId
        queue?.enqueue(userId)
    }

    override fun recordException(tag: String, e: Throwable) {
        save(tag, CrashLogText.stackTrace(e), "")
        queue?.enqueue(userId())
    }

    override fun recordMainWebViewExit(isUi: Boolean, highWaterBytes: Int, budgetBytes: Int) {
        recordMainWebViewExit(isUi, highWaterBytes, budgetBytes, "main")
    }

    override fun recordMainWebViewExit(isUi: Boolean, highWaterBytes: Int, budgetBytes: Int, source: String) {
        recordWebViewExit(isUi, highWaterBytes, budgetBytes, "main:$source")
    }

    override fun recordWebViewExit(isUi: Boolean, highWaterBytes: Int, budgetBytes: Int, source: String) {
        save("webview exit", "", "source=$source ui=$isUi memory=$highWaterBytes/$budgetBytes")
        queue?.enqueue(userId())
    }

    override fun recordWebViewSnapshot(source: String, reason: String) {
        save("webview snapshot", "", "source=$source reason=$reason")
    }

    /** Records a test exception (not a crash) to check the reporting path; false before registerCrash. */
    override fun testCrash(): Boolean {
        if (logStore == null) return false
        recordException("test", IllegalStateException("test crash"))
        return true
    }

    private fun save(tag: String, stack: String, detail: String) {
        val store = logStore ?: return
        val meta = linkedMapOf("tag" to tag, "user" to userId(), "app" to (adapter?.appName ?: ""),
            "device" to Build.MODEL, "os" to "Android ${Build.VERSION.RELEASE}",
            "time" to CrashLogText.formatTime(System.currentTimeMillis()))
        val pending = store.save(userId(), CrashLogText.report(meta, stack, detail))
        store.release(listOf(pending))
    }

    private fun sendAlerts() {
        val alerts = alertStore ?: return
        for (alert in alerts.pending()) {
            try {
                uploader(alert.parameters["user_id"] ?: "").reportCrash(alert)
                alerts.complete(alert)
            } catch (e: Exception) {
                Log.w(TAG, "crash alert not sent", e)
            }
        }
    }

    private fun uploader(userId: String): CrashLogUploader {
        val crashAdapter = checkNotNull(adapter) { "crash adapter not set" }
        val retrofit = crashAdapter.retrofit
        return CrashLogUploader(CrashEnvironment(retrofit.create(CrashApiService::class.java),
            retrofit.baseUrl().toString(), userId, crashAdapter.appName))
    }

    private fun userId(): String = adapter?.userId?.takeIf { it.isNotBlank() } ?: loginUserId

    private fun alertContext(): CrashAlertContext {
        val app = context
        val version = try {
            app?.packageManager?.getPackageInfo(app.packageName, 0)?.versionName ?: ""
        } catch (e: Exception) {
            ""
        }
        return CrashAlertContext(userId(), adapter?.appName ?: "", "", version, Build.MODEL, "Android ${Build.VERSION.RELEASE}")
    }

    private companion object {
        const val TAG = "CrashManager"
    }
}
