/*
 * Reads URL settings from the application's manifest meta-data through App.context, so it works
 * only after App.onCreate has set that context. Each string lookup falls back to a built-in
 * default when the key is missing, blank or the meta-data cannot be read.
 */
package com.zalnelin.quzhua

import android.os.Bundle

/**
 * 运行时从 Manifest meta-data 读取配置值。
 */
object ManifestConfig {

    const val RELEASE_H5_URL_KEY = "RELEASE_H5_URL"
    const val GRAY_H5_URL_KEY = "GRAY_H5_URL"
    const val IS_GRAY_H5_URL_KEY = "IS_GRAY_H5_URL"
    const val BASE_URL_KEY = "BASE_URL"
    const val PHP_URL_KEY = "PHP_URL"

    /**
     * Re-queried from the package manager on every access; any failure yields null, which sends
     * callers to their defaults.
     */
    val metaData: Bundle?
        get() = try {
            App.context.packageManager.getApplicationInfo(
                App.context.packageName,
                android.content.pm.PackageManager.GET_META_DATA
            ).metaData
        } catch (e: Throwable) {
            null
        }

    fun getMetaString(key: String, default: String): String {
        val raw = metaData?.getString(key)
        // 还原 Manifest 值中转义的 &amp;
        return raw?.replace("&amp;", "&")?.takeIf { it.isNotBlank() } ?: default
    }

    fun getReleaseH5Url(): String = getMetaString(RELEASE_H5_URL_KEY, "https://h5.example/view?name=app.html")
    fun getGrayH5Url(): String = getMetaString(GRAY_H5_URL_KEY, "https://h5.example/view?name=app_pre.html")
    fun isGrayH5Url(): Boolean = metaData?.getBoolean(IS_GRAY_H5_URL_KEY, false) ?: false
    fun getBaseUrl(): String = getMetaString(BASE_URL_KEY, "https://base.example/")
    fun getPhpUrl(): String = getMetaString(PHP_URL_KEY, "https://php.example/")

}
