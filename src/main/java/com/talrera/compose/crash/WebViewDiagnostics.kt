/*
 * Keeps a bounded in-memory timeline of WebView events, with URLs cut down by safeUrl, plus the
 * current page and a sample of frame URLs. record and recordFrames change this state under the
 * instance lock, then pass a fresh snapshot to sink and ignore anything sink throws.
 */
package com.talrera.compose.crash

import java.net.URI
import java.util.ArrayDeque

/**
 * Keeps a small, redacted timeline of recent WebView events.
 */
internal class WebViewDiagnostics(
    private val sink: (String) -> Unit = {},
) {
    // Oldest events sit at the head and are dropped first.
    private val events = ArrayDeque<String>()
    private var currentPage = "unknown"
    private var frameSnapshot = "not sampled"
    private var omittedCount = 0

    @Synchronized
    fun record(event: String, url: String? = null, detail: String = "") {
        val safeUrl = url?.safeUrl()
        // safeUrl always returns a string, so any url on these events moves the page; pageStarted
        // also clears the previous page's frame sample.
        if (event in listOf("pageStarted", "routeChanged") && safeUrl != null)
            currentPage = safeUrl
        if (event == "pageStarted") frameSnapshot = "not sampled"
        events += CrashLogText.limit(
            buildString {
                append(CrashLogText.formatTime(System.currentTimeMillis()))
                append(' ')
                append(event)
                if (safeUrl != null) append(" url=").append(safeUrl)
                append(' ').append(CrashLogText.sanitize(detail).take(768))
            },
            2_048,
        )
        // Counts characters, not encoded bytes: at most 24 events and 12,288 characters remain,
        // and each dropped event raises olderEventsOmitted.
        var bytes = events.sumOf { it.length }
        while (events.size > 24 || bytes > 12 * 1024) {
            bytes -= events.removeFirst().length
            omittedCount++
        }
        // Persist the snapshot on every recorded event.
        runCatching { sink(snapshot()) }
    }

    /** Replaces the last frame URL sample with the first eight of [urls]. */
    @Synchronized
    fun recordFrames(urls: List<String>) {
        frameSnapshot = urls.take(8)
            .mapIndexed { index, url -> "$index=${url.safeUrl().take(384)}" }
            .joinToString("; ")
        runCatching { sink(snapshot()) }
    }

    @Synchronized
    fun snapshot() = buildString {
        appendLine("currentPage: $currentPage")
        appendLine("frameSnapshot: $frameSnapshot")
        append("[WebView recent events; olderEventsOmitted=").append(omittedCount).append("]\n")
        append(events.joinToString("\n"))
    }

    companion object {
        /**
         * For http and https, keeps scheme, host, port and path, dropping user info and query;
         * other schemes become e.g. "mailto:[omitted]", scheme-less URLs "relative:[omitted]",
         * unparseable ones "[invalid URL]".
         */
        fun String.safeUrl(): String = runCatching {
            val uri = URI(this)
            val scheme = uri.scheme ?: "relative"
            if (scheme !in listOf("http", "https")) return@runCatching "$scheme:[omitted]"
            val fragmentRoute = uri.rawFragment
                ?.takeIf { it.startsWith("/") || it.startsWith("!/") }
                ?.substringBefore('?')?.substringBefore('&')?.take(256)
            buildString {
                append(uri.scheme).append("://")
                append(uri.host ?: "unknown")
                if (uri.port >= 0) append(':').append(uri.port)
                append(uri.rawPath.orEmpty())
                if (!fragmentRoute.isNullOrEmpty()) append('#').append(fragmentRoute)
            }
        }.getOrDefault("[invalid URL]").take(1024)
    }
}
