package com.zalnelin.quzhua.bean

/**
 * A media download the web page asked for; source is the address it is fetched from.
 */
data class DownloadMediaRequest(val source: String?)
