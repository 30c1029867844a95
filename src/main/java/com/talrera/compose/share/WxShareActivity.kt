/*
 * Runs either a WeChat login or a WeChat share inside one activity, choosing the mode in initData
 * by whether getShareParams returns null. In login mode it registers WxBroadcastReceiver, sends a
 * SendAuth request, and on errcode 0 chains requestAccessToken into fetchUserInfo, which fills
 * thirdPartyUser and marks thirdPartyRespond as successful. In share mode it sends a mini program,
 * an image or a web page message, downloading the image with Glide first when only a URL is given.
 * The finished flag is shared by finish, onDestroy, the receiver and both HTTP callbacks, so once
 * the activity closes, late results are dropped and the receiver is unregistered once.
 */
package com.talrera.compose.share

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.util.Log
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.hjq.http.listener.OnHttpListener
import com.talrera.compose.GlideApp
import com.talrera.compose.bean.ShareConfig
import com.talrera.compose.bean.ShareParams
import com.talrera.compose.bean.ThirdPartyRespond
import com.talrera.compose.bean.WxOpenApi
import com.talrera.compose.bean.WxUnionidApi
import com.talrera.compose.main.ComposeManager
import com.talrera.compose.util.LogUtil
import com.talrera.compose.util.ToastUtil
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.json.JSONObject

class WxShareActivity : BaseShareActivity() {

    /**
     * Set only in login mode, so it stays null for shares; unregisterWxReceiver sets it back to
     * null.
     */
    var wxReceiver: WxBroadcastReceiver? = null
    /**
     * Becomes true on the first effective finish or in onDestroy; every asynchronous callback
     * checks it together with isDestroyed.
     */
    var finished: Boolean = false

    /**
     * Looked up under the key "wx"; its appId is used to create the API and its appId and
     * appSecret are used again in requestAccessToken.
     */
    var shareConfig: ShareConfig? = null
    var wxApi: IWXAPI? = null

    override fun initData() {
        shareConfig = ComposeManager.getShareManager()?.shareMap?.get("wx")
        // A missing config still reaches createWXAPI, with a null appId.
        wxApi = WXAPIFactory.createWXAPI(this, shareConfig?.appId)
        wxApi?.registerApp(shareConfig?.appId)
        if (wxApi == null) {
            return
        }
        // 首先检查微信是否安装
        if (!wxApi!!.isWXAppInstalled) {
            ToastUtil.show("请先安装微信")
            // A fresh respond with CODE_NOT_INSTALL lets the caller tell a missing app apart from
            // other failures.
            setThirdPartyRespond(ThirdPartyRespond())
            thirdPartyRespond?.code = ThirdPartyRespond.CODE_NOT_INSTALL
            finish()
            return
        }

        // 检查分享内容是否有效
        val shareParams = getShareParams()
        // Null params select login mode. The respond starts as CODE_FAIL, and within this class
        // only fetchUserInfo changes it to CODE_SUCCESS, so any earlier exit reports failure.
        if (shareParams == null) {
            // 需要登录授权
            setThirdPartyRespond(ThirdPartyRespond())
            thirdPartyRespond!!.platform = "wx"
            thirdPartyRespond!!.code = ThirdPartyRespond.CODE_FAIL

            // 注册广播接收器
            wxReceiver = WxBroadcastReceiver()
            // The receiver is registered before sendReq below, so an auth broadcast that arrives
            // quickly is not missed.
            val filter = IntentFilter(ACTION_WECHAT_AUTH_SUCCESS)
            // From Android 13 the export flag is passed, and RECEIVER_NOT_EXPORTED keeps other
            // apps' broadcasts out.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(wxReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
            } else {
                registerReceiver(wxReceiver, filter)
            }

            // 发送授权请求
            val req = SendAuth.Req()
            // This scope asks for profile access, which the later userinfo request relies on.
            req.scope = "snsapi_userinfo"
            req.state = "example_app_state"
            wxApi?.sendReq(req)
        } else {
            // 处理分享内容
            shareParams.bitmap = ComposeManager.shareBitmap
            // Mini program shares are checked first and ignore any bitmap.
            if (shareParams.typeMiniProgram) {
                shareMiniProgram()
                return
            }
            // Order of choice: a bitmap sends an image, then an empty imageUrl sends a web page,
            // otherwise the image is downloaded; for example, a null bitmap with imageUrl "" gives
            // a web page share using imageData as its thumbnail.
            if (shareParams.bitmap != null) {
                sendImageToWx(shareParams.bitmap)
            } else if (shareParams.imageUrl.isNullOrEmpty()) {
                // 网页分享,没有图片
                sendImageToWx(null)
            } else {
                // 下载图片后分享
                downloadImage()
            }
        }
    }

    override fun downloadImage() {
        // The waiting toast is shown only for the chat scene; other scenes download silently.
        when (getShareParams()?.flag) {
            SendMessageToWX.Req.WXSceneSession -> {
                ToastUtil.show("正在拉起微信分享中，请稍候~")
            }
        }

        LogUtil.d("图片开始下载")
        // override(1080) makes Glide scale the image to fit a 1080 by 1080 box, and
        // DiskCacheStrategy.ALL caches both the source and the resized result.
        val requestOptions = RequestOptions()
                .override(1080)
                .diskCacheStrategy(DiskCacheStrategy.ALL)

        GlideApp.with(this@WxShareActivity)
                .asBitmap()
                .load(getShareParams()!!.imageUrl)
                .apply(requestOptions)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        LogUtil.d("图片下载完成: ${resource.width}x${resource.height}")
                        sendImageToWx(resource)
                    }

                    // A failed download sends nothing and finishes with a fresh respond left at
                    // its default code.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        LogUtil.d("图片下载失败")
                        setThirdPartyRespond(ThirdPartyRespond())
                        finish()
                    }
                })
    }

    /**
     * A non-null bitmap becomes an image message; null builds a web page from siteUrl, title, text
     * and imageData. Both kinds use the flag as scene, and the activity finishes right after
     * sendReq without waiting for WeChat's result.
     */
    fun sendImageToWx(resource: Bitmap?) {
        val req = SendMessageToWX.Req()
        val message = WXMediaMessage()
        if (resource != null) {
            val imgObj = WXImageObject(resource)
            message.mediaObject = imgObj
            req.transaction = createTransactionId("img")
            req.message = message
        } else {
            val webpage = WXWebpageObject()
            webpage.webpageUrl = getShareParams()!!.siteUrl
            val msg = WXMediaMessage(webpage)
            msg.title = getShareParams()!!.title
            msg.description = getShareParams()!!.text
            msg.thumbData = getShareParams()!!.imageData
            req.message = msg
            req.transaction = createTransactionId("webpage")
        }

        req.scene = getShareParams()!!.flag

        wxApi?.sendReq(req)

        finish()
        LogUtil.d("微信分享页面关闭")
    }

    /**
     * Maps siteUrl to the mini program path, url to the fallback web page and filePath to
     * userName. The scene is fixed to chat whatever the flag says, and the preview program type is
     * used.
     */
    fun shareMiniProgram() {
        val miniProgramObj = WXMiniProgramObject()
        miniProgramObj.path = getShareParams()!!.siteUrl
        miniProgramObj.webpageUrl = getShareParams()!!.url
        miniProgramObj.userName = getShareParams()!!.filePath//小程序原始ID
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPROGRAM_TYPE_PREVIEW

        val msg = WXMediaMessage(miniProgramObj) // miniProgramObj是WXMiniProgramObject的实例
        msg.title = getShareParams()!!.title // 小程序消息title
        msg.thumbData = getShareParams()!!.imageData // 小程序消息封面图片

        val req = SendMessageToWX.Req()
        req.transaction = createTransactionId("miniProgram")
        req.message = msg
        req.scene = SendMessageToWX.Req.WXSceneSession // 分享到会话

        wxApi!!.sendReq(req)

        finish()
    }

    /**
     * Declared inner so it can call the activity's finish and requestAccessToken.
     */
    inner class WxBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Broadcasts that arrive after the activity has closed are ignored.
            if (finished || isDestroyed) {
                return
            }
            if (TextUtils.equals(ACTION_WECHAT_AUTH_SUCCESS, intent?.action)) {
                // A missing errcode extra reads as -1 and falls through to the else branch.
                val errCode = intent?.getIntExtra("errcode", -1)
                when (errCode) {
                    // Only 0 continues the login; -2, -4 and -6 show a toast and finish, and any
                    // other code finishes silently.
                    0 -> {
                        // 授权成功，获取code
                        val code = intent?.getStringExtra("code")
                        // 通过code获取access_token
                        requestAccessToken(code)
                    }

                    -2 -> {
                        ToastUtil.show("用户取消登录")
                        finish()
                    }

                    -4 -> {
                        ToastUtil.show("用户拒绝授权")
                        finish()
                    }

                    -6 -> {
                        ToastUtil.show("应用签名问题")
                        finish()
                    }

                    else -> finish()
                }
            }
        }
    }

    /**
     * Exchanges the auth code for a token with a GET carrying appid, secret, code and grant_type.
     * Only a JSON body that contains openid continues to fetchUserInfo; an empty, unparsable or
     * openid-less body, or a failed request, finishes the activity.
     */
    fun requestAccessToken(code: String?) {
        ComposeManager.get(
                this,
                WxOpenApi().apply {
                    this.url = "https://api.weixin.qq.com/sns/oauth2/access_token"
                    this.appid = shareConfig?.appId
                    this.secret = shareConfig?.appSecret
                    this.code = code
                    this.grant_type = "authorization_code"
                },
                object : OnHttpListener<String> {
                    override fun onHttpSuccess(result: String?) {
                        if (finished || isDestroyed) {
                            return
                        }
                        if (null == result || result.isEmpty()) {
                            finish()
                        } else {
                            // finish returns Unit, so return finish() both closes the activity and
                            // leaves the callback.
                            val jsonObject = runCatching { JSONObject(result) }.getOrNull() ?: return finish()
                            if (jsonObject.has("openid")) {
                                val openId = jsonObject.getString("openid")
                                val accessToken = jsonObject.getString("access_token")
                                // 通过access_token获取用户信息
                                fetchUserInfo(accessToken, openId)
                            } else {
                                finish()
                            }
                        }
                    }

                    override fun onHttpFail(throwable: Throwable?) {
                        finish()
                    }
                }
        )
    }

    /**
     * Loads the profile with the token and openid, copies it into thirdPartyUser and finishes with
     * success; an empty or unparsable body, or a failed request, finishes while the respond is
     * still CODE_FAIL.
     */
    fun fetchUserInfo(accessToken: String, openId: String) {
        ComposeManager.get(
            this,
            WxUnionidApi().apply {
                this.url = "https://api.weixin.qq.com/sns/userinfo"
                this.access_token = accessToken
                this.openid = openId
            },
            object : OnHttpListener<String> {
                override fun onHttpSuccess(result: String?) {
                    if (finished || isDestroyed) {
                        return
                    }
                    if (null == result || result.isEmpty()) {
                        finish()
                    } else {
                        val jsonObject = runCatching { JSONObject(result) }.getOrNull() ?: return finish()
                        // optString yields "" and optInt yields 0 for missing keys, so absent
                        // profile fields do not stop the login.
                        thirdPartyUser!!.unionId = jsonObject.optString("unionid")
                        thirdPartyUser!!.nick = jsonObject.optString("nickname")
                        thirdPartyUser!!.sex = jsonObject.optInt("sex")
                        thirdPartyUser!!.avatar = jsonObject.optString("headimgurl")
                        thirdPartyUser!!.country = jsonObject.optString("country")
                        thirdPartyUser!!.province = jsonObject.optString("province")
                        thirdPartyUser!!.city = jsonObject.optString("city")
                        thirdPartyUser!!.openId = jsonObject.optString("openid")

                        // The token from requestAccessToken is stored here because the userinfo
                        // response is not read for it.
                        thirdPartyUser!!.accessToken = accessToken
                        // 获取用户信息成功
                        thirdPartyRespond!!.code = ThirdPartyRespond.CODE_SUCCESS
                        thirdPartyRespond!!.user = thirdPartyUser
                        finish()
                    }
                }

                override fun onHttpFail(throwable: Throwable?) {
                    finish()
                }
            }
        )
    }

    /**
     * Acts only once: the first call sets the flag, unregisters the receiver and closes; later
     * calls and calls after destruction do nothing.
     */
    override fun finish() {
        if (!finished && !isDestroyed) {
            finished = true
            unregisterWxReceiver()
            super.finish()
        }
    }

    /**
     * Clearing the field before unregistering makes a second call return early, and the catch
     * covers a receiver the system no longer knows.
     */
    fun unregisterWxReceiver() {
        val receiver = wxReceiver ?: return
        wxReceiver = null
        try {
            unregisterReceiver(receiver)
        } catch (e: IllegalArgumentException) {
            Log.w("WxShareActivity", "微信授权广播接收器已注销", e)
        }
    }

    /**
     * Covers a destruction that did not come through finish, stopping pending callbacks and
     * releasing the receiver.
     */
    override fun onDestroy() {
        finished = true
        unregisterWxReceiver()
        super.onDestroy()
    }

    // 生成事务ID
    fun createTransactionId(type: String): String {
        // The type plus the current time in milliseconds, for example "img" with 12345 gives
        // "img12345".
        return type + System.currentTimeMillis()
    }

    override fun share() {
    }

    companion object {
        /**
         * Broadcasts with this action carry the errcode and code extras that the receiver reads.
         */
        const val ACTION_WECHAT_AUTH_SUCCESS = "com.talrera.action_wechat_auth_success"

        /**
         * Uses a separate, unregistered API built from ComposeManager.mContext; it returns false
         * with a toast when WeChat is missing or its supported API level is below the threshold.
         */
        fun checkWxConfig(): Boolean {
            val shareConfig = ComposeManager.getShareManager()?.shareMap?.get("wx")
            val createWXAPI = WXAPIFactory.createWXAPI(ComposeManager.mContext, shareConfig?.appId)
            val wxAppInstalled: Boolean = createWXAPI.isWXAppInstalled
            if (!wxAppInstalled) {
                ToastUtil.show("请先安装微信,若已安装,请升级微信版本到最新版本!")
                return false
            }
            if (createWXAPI.getWXAppSupportAPI() < 570425345) {
                ToastUtil.show("您的微信版本较低，请安装最新版本!")
                return false
            }
            return true
        }

        /**
         * The return type is Any?, so callers must cast it to IWXAPI.
         */
        fun createWxApi(context: Context): Any? {
            val shareConfig = ComposeManager.getShareManager()?.shareMap?.get("wx")
            return WXAPIFactory.createWXAPI(context, shareConfig?.appId)
        }

        /**
         * Puts the params under the "params" extra; the overload below starts the activity without
         * it.
         */
        @JvmStatic
        fun start(context: Context, params: ShareParams) {
            context.startActivity(
                Intent(context, WxShareActivity::class.java).apply {
                    this.putExtra("params", params)
                }
            )
        }

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(
                Intent(context, WxShareActivity::class.java)
            )
        }
    }
}
