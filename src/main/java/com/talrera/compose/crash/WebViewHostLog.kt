/*
 * Captures recent device logcat and keeps only WebView lines from one process. read runs logcat
 * under a 2-second kill timer and a 128 KiB read cap, then hands the text to filter. filter checks
 * each line's pid and tag, sanitizes the matches and keeps the last 12 KiB. Failures come back as
 * explanatory strings instead of exceptions.
 */
package com.talrera.compose.crash

import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicBoolean

internal object WebViewHostLog {
    /**
     * Group 1 is the pid and group 2 the tag; a line matches only if the pid equals the given one
     * and the tag contains chromium or webview in any case, or starts with cr_.
     */
    fun matchesWebViewLogLine(regex: Regex, pid: Int, line: String): Boolean {
        val match = regex.matchEntire(line) ?: return false
        val tag = match.groupValues[2].trim()
        return match.groupValues[1].toIntOrNull() == pid &&
            (tag.contains("chromium", true) || tag.contains("webview", true) || tag.startsWith("cr_"))
    }

    fun filter(text: String, pid: Int): String {
        // Threadtime layout: date, time, pid, tid, level letter, then the tag up to the first
        // colon.
        val tagged = Regex("""^\S+\s+\S+\s+(\d+)\s+\d+\s+[VDIWEF]\s+([^:]+):.*$""")
        val matched = text.lineSequence()
            .filter { matchesWebViewLogLine(tagged, pid, it) }
            .joinToString("\n")
        if (matched.isBlank()) return "host WebView logcat unavailable: no matching readable lines (empty, restricted, or unsupported logcat)"
        val clean = matched.let { CrashLogText.sanitize(it) }
        // Over 12 KiB, the tail is kept and cut after its first newline, so no partial line leads.
        return if (clean.length <= 12 * 1024) clean
        else "[older host logcat lines omitted]\n" + clean.takeLast(12 * 1024).substringAfter('\n')
    }

    fun read(pid: Int): String {
        val process = try {
            ProcessBuilder("logcat", "-d", "-v", "threadtime", "-t", "400").redirectErrorStream(true).start()
        } catch (e: Exception) {
            return "host logcat unavailable: ${e.javaClass.simpleName}"
        }
        val timedOut = AtomicBoolean(false)
        // Daemon timer, so a pending kill never keeps the JVM alive.
        val timer = Timer("webview-logcat-timeout", true)
        try {
            // Kills logcat if it has not finished within 2s.
            timer.schedule(object : TimerTask() {
                override fun run() {
                    timedOut.set(true)
                    process.destroy()
                }
            }, 2000)
            val bytes = ByteArray(128 * 1024)
            var count = 0
            process.inputStream.use { input ->
                while (count < bytes.size) {
                    val read = input.read(bytes, count, bytes.size - count)
                    if (read < 0) break
                    count += read
                }
            }
            val suffix = when {
                timedOut.get() -> "\n[host logcat timed out after 2s]"
                // A full buffer means output may have been cut off; the timeout note wins if both
                // hold.
                count == bytes.size -> "\n[host logcat input truncated at 128 KiB]"
                else -> ""
            }
            return filter(String(bytes, 0, count), pid) + suffix
        } catch (e: Exception) {
            val cause = if (timedOut.get()) "timeout after 2s" else e.javaClass.simpleName
            return "host logcat unavailable: $cause"
        } finally {
            timer.cancel()
            process.destroy()
            runCatching { process.inputStream.close() }
            runCatching { process.errorStream.close() }
            runCatching { process.outputStream.close() }
        }
    }
}
