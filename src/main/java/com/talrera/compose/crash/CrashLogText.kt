/*
 * Builds and masks crash log text. sanitize masks credential header lines, URL query strings and
 * secret-looking key/value pairs. limit caps text length and adds a marker line. report frames
 * metadata, optional detail and the stack, then sanitizes the whole block. stackTrace prints a
 * throwable into a LimitedWriter, which cuts it at 65,536 characters before masking, and reason
 * keeps the first four masked lines.
 */
package com.talrera.compose.crash

import java.io.PrintWriter
import java.io.Writer
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.text.Regex
import kotlin.text.RegexOption

object CrashLogText {

    /**
     * Group 1 keeps the scheme, host and path; everything after the first question mark, up to
     * whitespace, is masked.
     */
    private val urlQueryPattern = Regex(
        pattern = """(https?://[^\s?]+)\?[^\s]+""",
        options = setOf(RegexOption.IGNORE_CASE)
    )
    /**
     * Case-insensitive and multiline: it matches whole lines that start with an authorization or
     * cookie header name, optionally prefixed by HTTP:, and keeps only the name and colon.
     */
    private val authHeaderPattern = Regex(
        pattern = """(?im)^((?:HTTP:\s*)?(?:authorization|proxy-authorization|cookie|set-cookie)\s*:\s*)[^\r\n]*"""
    )
    /**
     * Group 1 is the key, bare or quoted, plus its : or = separator. The masked value is one of
     * three things: an escaped-quote value up to the end of the line, a quoted string (escapes
     * allowed, unterminated at end of input allowed), or a bare run that stops at whitespace,
     * comma, semicolon, brace or ampersand. For example, password=abc;x becomes
     * password=[redacted];x.
     */
    private val sensitiveValuePattern = Regex(
        """(?i)((?:\\?["'])?(?:session[_-]?id|sid|(?:access[_-]?|refresh[_-]?|login[_-]?|id[_-]?|auth[_-]?)?token|password|passwd|authorization|cookie|sign|signature|paySign|(?:app|client)?[_-]?secret|api[_-]?key|authCode)(?:\\?["'])?\s*[:=]\s*)(?:\\["'][^\r\n]*|"[^"\\]*+(?:\\.[^"\\]*+)*+(?:"|${'$'})|'[^'\\]*+(?:\\.[^'\\]*+)*+(?:'|${'$'})|[^\s,;}&]+)"""
    )

    /**
     * The marker is appended after the cut, so the result can exceed maxLength; for example,
     * abcdefg with 5 gives abcde plus a truncation line.
     */
    fun limit(text: String, maxLength: Int): String {
        return if (text.length <= maxLength) text else {
            text.take(maxLength) + "\n[truncated: limit $maxLength characters]"
        }
    }

    /**
     * Header lines go first, so a whole Cookie or Authorization value is masked rather than only
     * the key=value parts that the later rule would find.
     */
    fun sanitize(text: String): String {
        return text
            .replace(authHeaderPattern, "$1[redacted]")
            .replace(urlQueryPattern, "$1?[redacted]")
            .replace(sensitiveValuePattern, "$1[redacted]")
    }

    /**
     * Text is masked before it is trimmed and cut, and at most four lines are kept; empty input
     * gives an empty string.
     */
    fun reason(text: String): String {
        return sanitize(text)
            .trim()
            .lineSequence()
            .take(4)
            .joinToString(separator = "\n")
    }

    fun report(
        metadata: Map<String, String>,
        stack: String,
        detail: String = ""
    ): String {
        // The block is sanitized after assembly, so metadata keys and values are masked too; the
        // length caps apply before masking.
        return buildString {
            append("[CrashLog] #++++++++++Record By Example++++++++++#\n")
            metadata.forEach { (key, value) ->
                append("# $key: $value")
                append('\n')
            }
            // Blank detail leaves out the whole detail section.
            if (detail.isNotBlank()) {
                append("# CRASH DETAIL:\n")
                append(limit(detail, 48 * 1024))
                append('\n')
            }
            append("# CRASH STACK:\n")
            append(limit(stack, 64 * 1024))
            append("\n#++++++++++++++++++++++++++++++++++++++++++#")
        }.let(::sanitize)
    }

    fun stackTrace(throwable: Throwable): String {
        val writer = LimitedWriter()
        throwable.printStackTrace(PrintWriter(writer))
        return sanitize(writer.toString())
    }

    /**
     * The formatter uses the default time zone and locale; creating one per call avoids sharing a
     * SimpleDateFormat, which is not thread-safe.
     */
    fun formatTime(timeMillis: Long): String {
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(timeMillis))
    }

    /** Keeps at most [maxLength] characters and remembers whether anything was dropped. */
    class LimitedWriter : Writer() {
        private val maxLength = 64 * 1024
        private val buffer = StringBuilder()
        private var truncated = false

        /**
         * The writer appends only what fits, and any longer write flags truncation; with 65,530
         * characters held, a 10-character write keeps 6. Zero-length writes never flag truncation.
         */
        override fun write(cbuf: CharArray, off: Int, len: Int) {
            val available = maxLength - buffer.length
            if (available > 0) {
                buffer.append(cbuf, off, minOf(len, available))
            }
            if (len > available) {
                truncated = true
            }
        }

        override fun flush() = Unit

        override fun close() = Unit

        /**
         * The marker is added only on read, so the buffer itself stays within 65,536 characters.
         */
        override fun toString(): String {
            return buffer.toString() + if (truncated) {
                "\n[truncated: Java stack limit $maxLength characters]"
            } else {
                ""
            }
        }
    }
}
