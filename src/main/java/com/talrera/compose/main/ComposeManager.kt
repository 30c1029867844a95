package com.talrera.compose.main

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.hjq.http.listener.OnHttpListener
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.PayReq
import com.talrera.compose.bean.PayReqV2
import com.talrera.compose.bean.PrepayResp
import com.talrera.compose.bean.QueryOrderResp
import com.talrera.compose.bean.ShareConfig
import com.talrera.compose.bean.ShareParams
import com.talrera.compose.bean.ShareRespond
import com.talrera.compose.bean.ThirdPartyRespond
import com.talrera.compose.bean.ThirdPartyUser
import com.talrera.compose.bean.UploadType
import com.talrera.compose.crash.CrashAdapter
import com.talrera.compose.crash.ICrashService
import com.talrera.compose.huawei.HwHelper
import com.talrera.compose.im.IMClient
import com.talrera.compose.anotation.Helper
import com.talrera.compose.bean.Lock
import com.talrera.compose.net.HttpAdapter
import com.talrera.compose.net.HttpDownloadAdapter
import com.talrera.compose.net.Tcallback
import com.talrera.compose.oaid.AppIdsUpdater
import com.talrera.compose.pay.HuaweiPay
import com.talrera.compose.pay.PayAdapter
import com.talrera.compose.pay.PayService
import com.talrera.compose.share.WxShareActivity
import com.talrera.compose.util.LogUtil
import com.talrera.compose.util.ToastUtil
import com.talrera.constant.MyConstants
import com.talrera.bean.account.Account
import com.sina.weibo.sdk.auth.AuthInfo
import com.sina.weibo.sdk.auth.Oauth2AccessToken
import com.sina.weibo.sdk.auth.WbAuthListener
import com.sina.weibo.sdk.common.UiError as WbUiError
import com.sina.weibo.sdk.openapi.WBAPIFactory
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import de.greenrobot.event.EventBus
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response
import org.json.JSONObject
import retrofit2.Retrofit
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * The app's door to the outside services: pay (payV2), share and third-party sign-in, file upload
 * and download, plain GET requests, the IM connection, device ids and the crash reporter.
 * Sign-in and pay services are stand-ins here: sign-in answers "not signed in", a payment is never
 * completed.
 */
object ComposeManager {

    /** The application context, set by init (or by the first call that brings a context). */
    @JvmField
    var mContext: Context? = null

    /** A picture to share; ShareParams carries no bitmap across screens. */
    @JvmField
    var shareBitmap: Bitmap? = null

    private val main = Handler(Looper.getMainLooper())
    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).build()
    }
    private val shareManager = ShareManager()
    private var payAdapter: PayAdapter? = null
    private var payRetrofit: Retrofit? = null
    private var crashService: ICrashService? = null
    private var lowImei: String? = null

    /** What the compose layer needs from the app when it starts. */
    interface InitCallback {
        fun getContext(): Context
    }

    /** Result of a Huawei or Honor account sign-in. */
    interface HwAuthListener {
        fun onLoginSuccess(accessToken: String, openId: String, unionId: String, displayName: String, avatarUri: String)
        fun onLoginFail(errorCode: Int)
    }

    /** The keys of the share and sign-in platforms ("wx", "qq", "sina"). */
    class ShareManager {
        val shareMap: MutableMap<String, ShareConfig> = LinkedHashMap()

        init {
            shareMap["wx"] = config("YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET", "")
            shareMap["qq"] = config("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY", "")
            shareMap["sina"] = config("YOUR_SINA_APP_KEY", "YOUR_SINA_APP_SECRET", "https://api.weibo.com/oauth2/default.html")
        }

        private fun config(appId: String, secret: String, redirect: String) = ShareConfig().apply {
            this.appId = appId
            this.appSecret = secret
            this.redirectUrl = redirect
        }

        /** True when WeChat is installed and recent enough to share or pay. */
        fun checkWxConfig(): Boolean = WxShareActivity.checkWxConfig()
    }

    @JvmStatic
    fun getInstance(): ComposeManager = this

    fun getWechatAppId(): String? = shareManager.shareMap["wx"]?.appId

    @JvmStatic
    fun getShareManager(): ShareManager = shareManager

    @JvmStatic
    fun init(callback: InitCallback) {
        mContext = callback.getContext().applicationContext
    }

    private fun attach(context: Context?) {
        if (mContext == null && context != null) mContext = context.applicationContext
    }

    /** The channel the package was built for (manifest meta-data CHANNEL); null when none. */
    @JvmStatic
    fun getChannel(): String? {
        val context = mContext ?: return null
        return try {
            val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            info.metaData?.get("CHANNEL")?.toString()?.takeIf { it.isNotBlank() }
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    // ------------------------------------------------------------------ crash and pay injection

    /**
     * Starts the crash reporter: the ICrashService implementation named by its @Helper.
     */
    @JvmStatic
    fun injectCrash(adapter: CrashAdapter) {
        val name = ICrashService::class.java.getAnnotation(Helper::class.java)?.value ?: return
        val service = Class.forName(name).getDeclaredConstructor().newInstance() as ICrashService
        service.setAdapter(adapter)
        service.registerCrash(mContext)
        crashService = service
    }

    @JvmStatic
    fun getCrashService(): ICrashService? = crashService

    /** The app's pay defaults (onPayBeforeV2Params), its pay server and its account class. */
    @JvmStatic
    fun injectPay(adapter: PayAdapter, retrofit: Retrofit, accountClass: String?) {
        payAdapter = adapter
        payRetrofit = retrofit
        LogUtil.d("pay injected for $accountClass")
    }

    @JvmStatic
    fun injectBuglyInfo(imei: String?, userId: String?) {
        val context = mContext ?: return
        CrashReport.setUserId(context, userId ?: "")
        CrashReport.putUserData(context, "imei", imei ?: "")
        if (!TextUtils.isEmpty(userId)) crashService?.onLoginSuccess(userId!!)
    }

    // ------------------------------------------------------------------ pay

    /**
     * Pays req: fills the app's parameters, creates the order on the pay server, then pays it in
     * the channel of req.payType. Only Huawei has a channel here (a stand-in that never charges);
     * WeChat, Alipay and the H5 page are billing stand-ins that end unpaid; then the server is
     * asked whether the order is paid (a free order, price "0", is settled by the server).
     */
    @JvmStatic
    fun payV2(activity: FragmentActivity?, req: PayReqV2, callback: PayAdapter?) {
        attach(activity)
        payAdapter?.onPayBeforeV2Params(req)
        callback?.onPayBeforeV2Params(req)
        val retrofit = payRetrofit
        if (activity == null || retrofit == null) {
            callback?.onPayDone(false, "支付未初始化", null)
            return
        }
        val payReq = PayReq().apply {
            productId = req.productId
            productType = req.productType
            sessionId = req.sessionId ?: Account.curSid()
            appname = req.appname
            downFrom = req.downFrom
            version = req.version
            requestId = req.requestId
        }
        if (callback?.onPayInterrupt(activity, payReq) == true) return
        val service = retrofit.create(PayService::class.java)
        if (req.payType == PAY_HUAWEI) {
            HuaweiPay(activity, service, payReq).apply { payCallback = callback }.createOrder()
            return
        }
        service.createPayV2(params(req)).enqueue(object : Tcallback<BaseEntity<PrepayResp>>() {
            override fun onCallback(entity: BaseEntity<PrepayResp>?, code: Int) {
                val order = entity?.data
                if (code <= 0 || order == null) {
                    callback?.onPayDone(false, entity?.msg ?: "下单失败", null)
                    return
                }
                callback?.onCreateOrder(payReq, order.orderId, "0" != order.rmb)
                // The paying app (WeChat, Alipay, the H5 page) is a stand-in: the user comes back
                // without having paid, and the server says whether the order is paid.
                checkPaid(service, order.orderId, callback)
            }
        })
    }

    private fun checkPaid(service: PayService, orderId: String?, callback: PayAdapter?) {
        service.checkOrderV2(orderId).enqueue(object : Tcallback<BaseEntity<QueryOrderResp>>() {
            override fun onCallback(entity: BaseEntity<QueryOrderResp>?, code: Int) {
                val paid = code > 0 && entity?.data != null && entity.data.status != 0
                callback?.onPayDone(paid, if (paid) orderId else if (code > 0) "支付未完成" else entity?.msg ?: "未支付", entity?.data)
            }
        }.acceptNullData(true))
    }

    private fun params(req: PayReqV2): Map<String, String> {
        val map = LinkedHashMap<String, String>()
        fun put(key: String, value: Any?) {
            if (value != null && value.toString().isNotEmpty()) map[key] = value.toString()
        }
        put("productId", req.productId); put("productType", req.productType); put("payType", req.payType)
        put("orderIdList", req.orderIdList); put("activityOrderIdList", req.activityOrderIdList)
        put("addressId", req.addressId); put("couponRecordId", req.couponRecordId)
        put("machineId", req.machineId); put("ios_id", req.ios_id); put("rmb", req.rmb)
        put("sessionId", req.sessionId ?: Account.curSid()); put("appname", req.appname)
        put("downFrom", req.downFrom); put("version", req.version); put("requestId", req.requestId)
        return map
    }

    private const val PAY_HUAWEI = 4

    // ------------------------------------------------------------------ share and sign-in

    /**
     * Shares to the platform of params.shareType; WeChat goes through WxShareActivity, QQ and
     * Weibo are not available here and report a failed share.
     */
    @JvmStatic
    fun share(context: Context, params: ShareParams) {
        attach(context)
        shareBitmap = params.bitmap
        if (params.shareType == null || params.shareType == "wx") {
            WxShareActivity.start(context, params)
        } else {
            EventBus.getDefault().post(ShareRespond().apply {
                code = 3
                msg = "未安装应用"
                sharePlatform = params.shareType
            })
        }
    }

    /**
     * Third-party sign-in: WeChat through its OAuth screen, QQ ("qq") and Weibo ("sina") through
     * their SDKs. The result goes out as a ThirdPartyRespond on the EventBus; a missing app or a
     * failed sign-in is told to the user.
     */
    @JvmStatic
    fun login(activity: Activity, platform: String) {
        attach(activity)
        when (platform) {
            "wx" -> WxShareActivity.start(activity)
            "qq" -> {
                val qq = Tencent.createInstance(shareManager.shareMap["qq"]?.appId, activity)
                if (!qq.isQQInstalled(activity)) {
                    ToastUtil.show("请先安装QQ")
                    respond(platform, ThirdPartyRespond.CODE_NOT_INSTALL, null)
                    return
                }
                qq.login(activity, "all", object : IUiListener {
                    override fun onComplete(response: Any?) {
                        val json = response as? JSONObject
                        respond(platform, ThirdPartyRespond.CODE_SUCCESS, ThirdPartyUser().apply {
                            openId = json?.optString("openid")
                            unionId = json?.optString("unionid", openId)
                            accessToken = json?.optString("access_token")
                        })
                    }

                    override fun onError(error: UiError?) {
                        ToastUtil.show("QQ登录失败")
                        respond(platform, ThirdPartyRespond.CODE_FAIL, null)
                    }

                    override fun onCancel() = respond(platform, ThirdPartyRespond.CODE_CANCEL, null)

                    override fun onWarning(code: Int) {}
                })
            }
            "sina" -> {
                val sina = shareManager.shareMap["sina"]
                val weibo = WBAPIFactory.createWBAPI(activity)
                weibo.registerApp(activity, AuthInfo(activity, sina?.appId, sina?.redirectUrl, "all"))
                weibo.authorize(activity, object : WbAuthListener {
                    override fun onComplete(token: Oauth2AccessToken) {
                        respond(platform, if (token.isSessionValid) ThirdPartyRespond.CODE_SUCCESS else ThirdPartyRespond.CODE_FAIL,
                                ThirdPartyUser().apply {
                                    openId = token.uid
                                    unionId = token.uid
                                    accessToken = token.accessToken
                                    nick = token.screenName
                                })
                    }

                    override fun onError(error: WbUiError?) {
                        ToastUtil.show("微博登录失败")
                        respond(platform, ThirdPartyRespond.CODE_FAIL, null)
                    }

                    override fun onCancel() = respond(platform, ThirdPartyRespond.CODE_CANCEL, null)
                })
            }
            else -> respond(platform, ThirdPartyRespond.CODE_NOT_INSTALL, null)
        }
    }

    /** Posts a sign-in result on the main thread, after the caller has returned. */
    private fun respond(platform: String, result: Int, user: ThirdPartyUser?) {
        main.post {
            EventBus.getDefault().post(ThirdPartyRespond().apply {
                code = result
                this.platform = platform
                this.user = user
            })
        }
    }

    /** Huawei ("huawei") or Honor ("honour") account sign-in. */
    @JvmStatic
    fun loginInHwV2(activity: FragmentActivity, platform: String, listener: HwAuthListener) {
        attach(activity)
        if (platform == "honour") HwHelper.loginHonor(activity, listener) else HwHelper.loginInHw(activity, listener)
    }

    @JvmStatic
    fun initHw(activity: Activity) {
        attach(activity)
        HwHelper.initHwConfig()
        HwHelper.init(activity)
    }

    // ------------------------------------------------------------------ device ids

    /**
     * Resolves the device id before a login: the stored one, else the low-privilege id; "-2"
     * when there is none, so the caller can ask the user.
     */
    @JvmStatic
    fun loginBeforeIMEI(activity: Activity, imei: String?, listener: CheckListener) {
        attach(activity)
        val id = if (!TextUtils.isEmpty(imei)) imei!! else getLowIMEI()
        listener.doNext(if (TextUtils.isEmpty(id)) "-2" else id)
    }

    /** The Android id, which needs no permission; "" when the device has none. */
    @JvmStatic
    fun getLowIMEI(): String {
        lowImei?.let { return it }
        val context = mContext ?: return ""
        val id = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        lowImei = id
        return id
    }

    /**
     * Looks for the advertising id (OAID). No OAID provider runs here, so the updater hears that
     * the ids are invalid and the app falls back to the device id.
     */
    @JvmStatic
    fun injectIMEI(activity: Activity, sidInvalid: Boolean, updater: AppIdsUpdater) {
        attach(activity)
        main.post { updater.onIdsInValid() }
    }

    /** Stores the OAID certificate the server handed out. */
    @JvmStatic
    fun downloadOAIDPem(pem: String?) {
        val context = mContext ?: return
        if (pem.isNullOrEmpty()) return
        File(context.filesDir, "oaid_cert.pem").writeText(pem)
    }

    // ------------------------------------------------------------------ IM

    /** Connects the IM socket to the dispatched host with the current session. */
    @JvmStatic
    fun startIM() {
        if (TextUtils.isEmpty(MyConstants.IM_HOST) || MyConstants.IM_PORT <= 0) return
        IMClient.getIns().start(MyConstants.IM_HOST, MyConstants.IM_PORT, Account.curSid())
    }

    /** Logs the IM socket in again, unless a quiet login (lock) is doing it. */
    @JvmStatic
    fun restartIM(lock: Lock?) {
        if (lock != null && lock.locking) return
        if (IMClient.getIns().isIMConnected) IMClient.getIns().restart(Account.curSid()) else startIM()
    }

    // ------------------------------------------------------------------ HTTP

    /**
     * Uploads uploadType.filePath to the upload service (uploadUrl + servletName) under its key;
     * the callback hears the stored key.
     */
    @JvmStatic
    fun upload(activity: Activity?, uploadType: UploadType, callback: HttpAdapter?) {
        attach(activity)
        val file = File(uploadType.filePath ?: "")
        val base = ((uploadType.uploadUrl ?: "").trimEnd('/') + "/" + (uploadType.servletName ?: "")).toHttpUrlOrNull()
        if (base == null || !file.isFile) {
            callback?.onHttpFail(IOException("cannot upload $file to ${uploadType.uploadUrl}"))
            return
        }
        val key = uploadType.key ?: file.name
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("key", key)
            .addFormDataPart("bucket", uploadType.bucket ?: "")
            .addFormDataPart("ext", uploadType.extra ?: "")
            .addFormDataPart("file", file.name, file.asRequestBody(null))
            .build()
        val call = client.newCall(Request.Builder().url(base).post(body).build())
        callback?.onHttpStart(call)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                main.post { callback?.onHttpFail(e) }
            }

            override fun onResponse(call: Call, response: Response) {
                val ok = response.isSuccessful
                val text = try {
                    response.body?.string()
                } catch (e: IOException) {
                    main.post { callback?.onHttpFail(e) }
                    return
                } finally {
                    response.close()
                }
                val stored = text?.let { runCatching { org.json.JSONObject(it).optString("key") }.getOrNull() }
                main.post {
                    if (ok) callback?.onHttpSuccess(if (stored.isNullOrEmpty()) key else stored)
                    else callback?.onHttpFail(IOException("upload HTTP ${response.code}"))
                }
            }
        })
    }

    /** Downloads url into the app's compose folder as name (where the update dialog and the live
     *  themes look for their files). */
    @JvmStatic
    fun download(activity: Activity?, url: String?, name: String, callback: HttpDownloadAdapter?) {
        attach(activity)
        val context = mContext
        val dir = context?.getExternalFilesDir("compose") ?: context?.filesDir ?: File(System.getProperty("java.io.tmpdir"))
        dir.mkdirs()
        val file = File(dir, name)
        val httpUrl = url?.toHttpUrlOrNull()
        callback?.onDownloadStart(file)
        if (httpUrl == null) {
            callback?.onDownloadFail(file, IOException("bad url $url"))
            return
        }
        client.newCall(Request.Builder().url(httpUrl).build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                main.post { callback?.onDownloadFail(file, e) }
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    if (!response.isSuccessful) throw IOException("download HTTP ${response.code}")
                    response.body!!.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } }
                    main.post { callback?.onDownloadSuccess(file) }
                } catch (e: IOException) {
                    main.post { callback?.onDownloadFail(file, e) }
                } finally {
                    response.close()
                }
            }
        })
    }

    /**
     * A plain GET: api's public field url is the address, its other public fields the query.
     */
    @JvmStatic
    fun get(context: Context?, api: Any, listener: OnHttpListener<String>?) {
        attach(context)
        var builder = api.javaClass.getField("url").get(api)?.toString()?.toHttpUrlOrNull()?.newBuilder()
        if (builder == null) {
            listener?.onHttpFail(IOException("no url in $api"))
            return
        }
        for (field in api.javaClass.fields) {
            val value = field.get(api)
            if (field.name != "url" && value != null) builder = builder!!.addQueryParameter(field.name, value.toString())
        }
        client.newCall(Request.Builder().url(builder!!.build()).build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                main.post { listener?.onHttpFail(e) }
            }

            override fun onResponse(call: Call, response: Response) {
                val ok = response.isSuccessful
                val status = response.code
                val text = try {
                    response.body?.string()
                } catch (e: IOException) {
                    main.post { listener?.onHttpFail(e) }
                    return
                } finally {
                    response.close()
                }
                main.post { if (ok) listener?.onHttpSuccess(text) else listener?.onHttpFail(IOException("HTTP $status")) }
            }
        })
    }
}
