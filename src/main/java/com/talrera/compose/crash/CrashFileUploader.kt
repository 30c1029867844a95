/*
 * Requests an upload token with an HTTP GET that carries the pending crash file's key and absolute
 * path as query parameters, then passes that token to the injected keyUploader and checks that it
 * returns the same key. The default client bypasses any proxy and uses 2-second connect, read and
 * write timeouts. Every failure is thrown to the caller.
 */
package com.talrera.compose.crash

import com.google.gson.Gson
import com.talrera.compose.bean.QiniuInfo
import java.io.IOException
import java.net.Proxy
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request

internal class CrashFileUploader(
    private val url: String,
    private val keyUploader: (CrashLogStore.Pending, String, CrashUploadBudget) -> String?,
    private val client: OkHttpClient = OkHttpClient.Builder()
        .proxy(Proxy.NO_PROXY)
        .connectTimeout(2, TimeUnit.SECONDS)
        .readTimeout(2, TimeUnit.SECONDS)
        .writeTimeout(2, TimeUnit.SECONDS)
        .build()
) {

    fun upload(pending: CrashLogStore.Pending, budget: CrashUploadBudget) {
        // A malformed URL throws IllegalStateException here, before any network call is made.
        val base = url.toHttpUrlOrNull() ?: run {
            error("Invalid crash upload URL")
        }
        val request = Request.Builder()
            .url(base.newBuilder()
                .addQueryParameter("type", "PhotoServlet")
                .addQueryParameter("ext", "")
                .addQueryParameter("bucket", "imeach")
                .addQueryParameter("key", pending.key)
                .addQueryParameter("filePath", pending.file.absolutePath)
                .build())
            .get()
            .build()

        val call = client.newCall(request)
        // The call timeout covers the whole exchange, including reading the body, and comes from
        // the shared budget.
        call.timeout().timeout(budget.remainingMillis(2_000), TimeUnit.MILLISECONDS)
        // The use block closes the response even when a check below throws.
        val token = call.execute().use { response ->
            if (!response.isSuccessful) throw IOException("Crash token HTTP ${response.code}")
            val info = Gson().fromJson(response.body?.string(), QiniuInfo::class.java)
            // Only code 1 or 200 with a non-blank token is accepted. For example, code 0 or a
            // blank token throws IOException. A missing body makes Gson return null, which also
            // fails here.
            if (info == null || info.code !in setOf(1, 200) || info.token.isNullOrBlank()) {
                throw IOException("Crash token not acknowledged")
            }
            info.token!!
        }

        budget.remainingMillis()
        // A returned key that differs from pending.key fails the upload.
        if (keyUploader(pending, token, budget) != pending.key) {
            error("Unexpected uploaded crash file key")
        }
    }
}
