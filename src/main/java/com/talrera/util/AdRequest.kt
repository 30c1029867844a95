/*
 * Reports app activation events to two ad attribution services over OkHttp. requestOppoActivate
 * AES-encrypts the device id with encode, builds a JSON body with timestamp, package, data type
 * and ad id, and signs it in an MD5 header; requestXiaomiActivate builds a signed GET URL through
 * UploadInfo.Builder. Both send asynchronously on a new OkHttpClient and only log the outcome, so
 * callers get no result or error back.
 */
package com.talrera.util

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.talrera.bean.UploadInfo
import com.talrera.constant.MyConstants
import com.tencent.smtt.utils.Md5Utils
import java.io.IOException
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

object AdRequest {

    // 第三方广告上传
    @JvmStatic
    fun requestOppoActivate(oaid : String, pak: String, dataType: Int, adId: Long) {
        LogUtil.dx("oppo-> 广告请求,开始请求")
        val timestamp = System.currentTimeMillis()
        val map = HashMap<String, Any?>()
        // If encryption throws, encode returns an empty string and the request still goes ahead
        // with it.
        val encode = encode(oaid.toByteArray(Charsets.UTF_8), "YOUR_OPPO_AES_KEY_BASE64")
        map["ouId"] = encode
        map["timestamp"] = timestamp // 时间戳
        map["pkg"] = pak //应用包名
        map["dataType"] = dataType//数据类型
        map["channel"] = "1"
        map["type"] = 0
        map["ascribeType"] = "0";
        map["adId"] = adId


        val requestBody =
            RequestBody.create("application/json;charset=utf-8".toMediaTypeOrNull(), JSON.toJSONString(map))

        val request =
            Request.Builder()
                .url("https://api.ads.heytapmobi.com/api/uploadActiveData")
                .post(requestBody)
                .header("signature", Md5Utils.getMD5(JSON.toJSONString(map) + timestamp + "YOUR_OPPO_SIGN_SALT"))
                .header(
                    "timestamp", timestamp.toString()
                )
                .build()

        val call = OkHttpClient().newCall(request)
        LogUtil.dx("oppo-> request参数:" + JSON.toJSONString(map))
        LogUtil.dx("oppo-> request参数 Header:" + request.headers)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                LogUtil.dx("oppo-> 广告请求 失败:" + e.message)
            }

            // Runs for any HTTP status; non-2xx replies land here, and onFailure only sees I/O
            // errors.
            override fun onResponse(call: Call, response: Response) {
                val responseData = response.body?.bytes()?.toString(Charsets.UTF_8)
                LogUtil.dx("oppo-> 广告请求完成:" + responseData)
            }
        })
    }

    /**
     * AES加密
     */
    fun encode(data: ByteArray?, base64Key: String?): String {
        return try {
            val aesKey: SecretKey = SecretKeySpec(
                android.util.Base64.decode(
                    base64Key, android.util.Base64.DEFAULT
                ), "AES"
            )
            val cipher: Cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            cipher.init(Cipher.ENCRYPT_MODE, aesKey)
            var binaryData: ByteArray? = cipher.doFinal(data)
            var encode = android.util.Base64.encodeToString(binaryData, android.util.Base64.DEFAULT)
            // Base64.DEFAULT wraps output every 76 characters and ends with a newline, so CR and
            // LF are stripped to keep the value on one line.
            encode = encode.replace("\r".toRegex(), "").replace("\n".toRegex(), "")
            encode
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    @JvmStatic
    fun requestXiaomiActivate() {
        LogUtil.dx("xiaomi-> 广告请求,开始请求")
        // The whole report is skipped when MyConstants.IMEI is empty.
        if (TextUtils.isEmpty(MyConstants.IMEI)) {
            LogUtil.dx("用户拒绝获取IMEI，不上传小米广告记录")
            return
        }
        val current = System.currentTimeMillis()
        val info = UploadInfo.Builder()
            .oaid(MyConstants.IMEI)
            .convTime(current)
            .clientIp(PingUtil.getIpAddress())
            .convType("APP_ACTIVE")
            .appId(0L)
            .customerId(0L)
            .signKey("YOUR_XIAOMI_SIGN_KEY")
            .encryptKey("YOUR_XIAOMI_ENCRYPT_KEY")
            .build()
            .genInfo()
        val url = info.finalUrl
        // Returns without sending when genInfo produced a null or empty URL.
        if(url?.isNotEmpty() != true) return
        val request =
            Request.Builder()
                .url(url)
                .get()
                .build()

        val call = OkHttpClient().newCall(request)
        LogUtil.dx("xiaomi-> 广告请求 url $url")
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                LogUtil.dx("xiaomi-> 广告请求 失败:" + e.message)
            }

            override fun onResponse(call: Call, response: Response) {
                val responseData = response.body?.bytes()?.toString(Charsets.UTF_8)
                LogUtil.dx("xiaomi-> 广告请求完成:" + responseData)
            }
        })
    }

}
