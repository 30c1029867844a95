/*
 * Application subclass whose onCreate sets the shared App.context and an empty Account, then runs
 * delayRun only when the stored privacy_policy flag is true. delayRun initializes ComposeManager
 * first, reads the channel and version, gives secondary processes their own WebView data
 * directory, starts the third-party SDK bridge, and registers crash and payment adapters. Those
 * adapters read account, version and App.context when called, so they see later changes to these
 * fields.
 */
package com.zalnelin.quzhua

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Application
import android.content.pm.PackageManager
import android.os.Build
import android.os.Process
import android.webkit.WebView
import androidx.multidex.MultiDexApplication
import com.zalnelin.quzhua.bean.Account
import com.zalnelin.quzhua.network.RetrofitClient
import com.zalnelin.quzhua.thirdparty.ThirdPartySdkBridge
import com.zalnelin.quzhua.util.MMKVUtils
import com.talrera.compose.bean.PayReqV2
import com.talrera.compose.crash.CrashAdapter
import com.talrera.compose.main.ComposeManager
import com.talrera.compose.pay.PayAdapter
import com.talrera.compose.util.LUtils
import retrofit2.Retrofit

open class App : MultiDexApplication() {
    var channel: String? = null
    var account: Account? = null
    var oaid: String = ""
    /**
     * Holds a single space until delayRun sets it to "V" plus the versionName, e.g. "V1.2.0"; the
     * payment adapter copies it into each request.
     */
    var version: String = " "

    fun getCurrentProcessName(): String {
        // On API 28+ the platform answers directly; older versions scan running processes for this
        // pid and fall back to packageName when none matches or the lookup throws.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName()
        }

        try {
            val pid = Process.myPid()
            val am = getSystemService(ACTIVITY_SERVICE) as ActivityManager
            am.runningAppProcesses?.forEach { processInfo ->
                if (processInfo.pid == pid) {
                    return processInfo.processName
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return packageName
    }

    fun delayRun() {
        ComposeManager.init(DelayRunInitCallback())
        channel = ComposeManager.getChannel()
        version = "V${getAppVersion()}"

        // 获取当前进程名称
        val currentProcessName = getCurrentProcessName()
        // setDataDirectorySuffix exists only on API 28+; secondary processes get a suffix named
        // after their process, while the main process keeps the default directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                // 检查当前进程是否与主进程名称不同
                if (packageName != currentProcessName) {
                    // 使用进程名称作为 WebView 数据目录后缀
                    WebView.setDataDirectorySuffix(currentProcessName)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // 初始化第三方 SDK
        ThirdPartySdkBridge.INSTANCE.init(this)

        ///注入日志上传
        ComposeManager.injectCrash(object : CrashAdapter() {
            override fun getAppName(): String {
                return getString(R.string.app_name_en)
            }

            override fun getUserId(): String {
                return account?.userId ?: ""
            }

            override fun getRetrofit(): Retrofit {
                return RetrofitClient.phpRetrofit
            }
        })

        ///注入支付
        ComposeManager.injectPay(
            object : PayAdapter() {
                override fun onPayBeforeV2Params(v: PayReqV2?) {
                    super.onPayBeforeV2Params(v)
                    v?.apply {
                        appname = context.getString(R.string.app_name_en)
                        downFrom = ComposeManager.getChannel()
                        version = context.version
                        // Current millis, an underscore and a space, then the output of
                        // LUtils.getRandomCharAndNum(2), e.g. "1700000000000_ a7".
                        requestId = "${System.currentTimeMillis()}_ ${LUtils.getRandomCharAndNum(2)}"
                        isOpenPost = true
                    }
                }
            },
            RetrofitClient.retrofit,
            Account::class.qualifiedName
        )


    }

    /**
     * Falls back to "Unknown" when versionName is null or the package lookup fails.
     */
    fun getAppVersion(): String {
        try {
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            return packageInfo.versionName ?: "Unknown"
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            return "Unknown"
        }
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    override fun onCreate() {
        super.onCreate()
        // Set before delayRun because the payment adapter and ManifestConfig read App.context.
        context = this
        account = Account()

        // Without the stored flag, none of the delayed startup runs from onCreate.
        if (MMKVUtils.getBoolean("privacy_policy", false)) {
            delayRun()
        }
    }

    companion object {

        /**
         * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
         */
        lateinit var context: App

        /**
         * 待处理的推送信息
         */
        var pendingPushInfo: Pair<String, Boolean>? = null
    }
}
