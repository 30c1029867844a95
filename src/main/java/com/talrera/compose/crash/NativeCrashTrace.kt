/*
 * Turns a serialized native crash record into readable text by reading its protocol-buffer wire
 * format by hand. decode first parses the whole record, sending the signal message to
 * describeSignal and keeping each thread's raw bytes by id. It then reads only the thread whose id
 * matches the requested tid, sending frames to describeFrame and registers to describeRegister.
 * threadDescription reads the tid and name lines back from that text. Each reader matches whole
 * wire tags, so any other tag is skipped rather than misread.
 */
package com.talrera.compose.crash

import com.google.protobuf.CodedInputStream

internal object NativeCrashTrace {
    /**
     * Stops at end of input or at a zero tag; action must consume or skip the field's value
     * itself, or the next readTag starts inside it.
     */
    fun forEachField(bytes: ByteArray, action: (Int, CodedInputStream) -> Unit) {
        val input = CodedInputStream.newInstance(bytes)
        while (!input.isAtEnd) {
            val tag = input.readTag()
            if (tag == 0) break
            action(tag, input)
        }
    }

    /**
     * Fields may come in any order and a repeated field overwrites the earlier one; strings are
     * read in full, then cut to 1024 or 256 characters.
     */
    fun describeFrame(bytes: ByteArray): String {
        var pc = 0L
        var module = ""
        var symbol = ""
        var offset = 0L
        var buildId = ""
        val input = CodedInputStream.newInstance(bytes)
        while (!input.isAtEnd) {
            when (val tag = input.readTag()) {
                0 -> break
                8 -> pc = input.readUInt64()
                50 -> module = input.readString().take(1024)
                34 -> symbol = input.readString().take(1024)
                40 -> offset = input.readUInt64()
                66 -> buildId = input.readString().take(256)
                else -> input.skipField(tag)
            }
        }
        // The pc is unsigned hex padded to 16 digits, so 0x1a2b prints as 0000000000001a2b; absent
        // fields keep empty names and offset 0.
        return "pc ${java.lang.Long.toHexString(pc).padStart(16, '0')} $module ($symbol+$offset) buildId=$buildId"
    }

    /**
     * An empty message gives "unknown=0x0"; a value of 255 prints as 0xff.
     */
    fun describeRegister(bytes: ByteArray): String {
        var name = "unknown"
        var value = 0L
        val input = CodedInputStream.newInstance(bytes)
        while (!input.isAtEnd) {
            when (val tag = input.readTag()) {
                0 -> break
                10 -> name = input.readString().take(32)
                16 -> value = input.readUInt64()
                else -> input.skipField(tag)
            }
        }
        return "$name=0x${java.lang.Long.toHexString(value)}"
    }

    fun describeSignal(bytes: ByteArray): String {
        var number = 0
        var code = 0
        var hasAddress = false
        var address = 0L
        var name = ""
        var codeName = ""
        val input = CodedInputStream.newInstance(bytes)
        while (!input.isAtEnd) {
            when (val tag = input.readTag()) {
                0 -> break
                8 -> number = input.readInt32()
                24 -> code = input.readInt32()
                18 -> name = input.readString().take(128)
                34 -> codeName = input.readString().take(128)
                64 -> hasAddress = input.readBool()
                72 -> address = input.readUInt64()
                else -> input.skipField(tag)
            }
        }
        // The address is printed only when the flag field was true; an address sent without it
        // still reads "unavailable".
        val faultAddress =
            if (hasAddress) "0x${java.lang.Long.toHexString(address)}" else "unavailable"
        return "signal: $number ($name)\ncode: $code ($codeName)\nfault address: $faultAddress"
    }

    fun decode(bytes: ByteArray): String {
        var requestedTid = 0
        var signalSummary = ""
        var abortMessage = ""
        val threads = mutableMapOf<Int, ByteArray>()
        val input = CodedInputStream.newInstance(bytes)
        while (!input.isAtEnd) {
            when (val tag = input.readTag()) {
                0 -> break
                48 -> requestedTid = input.readUInt32()
                82 -> signalSummary = describeSignal(input.readByteArray())
                114 -> abortMessage = input.readString().take(4096)
                // Each thread entry is its own nested message: a missing key counts as 0, an entry
                // without a value is dropped, and a later entry with the same key replaces the
                // earlier one.
                130 -> {
                    val entry = CodedInputStream.newInstance(input.readByteArray())
                    var key = 0
                    var value: ByteArray? = null
                    while (!entry.isAtEnd) {
                        when (val entryTag = entry.readTag()) {
                            0 -> break
                            8 -> key = entry.readUInt32()
                            18 -> value = entry.readByteArray()
                            else -> entry.skipField(entryTag)
                        }
                    }
                    value?.let { threads[key] = it }
                }
                else -> input.skipField(tag)
            }
        }
        // Frames past 128 are counted but not printed, while registers past 64 and notes past 16
        // add to omitted instead.
        val acceptedFrames = 128
        val acceptedRegisters = 64
        val acceptedNotes = 16
        val output = StringBuilder()
        output.appendLine("native tid: $requestedTid")
        output.appendLine(signalSummary)
        if (abortMessage.isNotBlank()) output.appendLine("abort: $abortMessage")
        val thread = threads[requestedTid]
        if (thread == null) {
            output.appendLine("native backtrace unavailable")
        } else {
            var frames = 0
            var omitted = 0
            val registers = mutableListOf<String>()
            val diagnostics = mutableListOf<String>()
            val threadInput = CodedInputStream.newInstance(thread)
            while (!threadInput.isAtEnd) {
                when (val tag = threadInput.readTag()) {
                    0 -> break
                    18 -> output.appendLine("thread: ${threadInput.readString().take(256)}")
                    34 -> {
                        val frame = threadInput.readByteArray()
                        // frames counts every frame, so the marker is written once, when the 129th
                        // arrives: 130 frames give lines #00 to #127, one marker and "backtrace
                        // frames: 130".
                        if (frames < acceptedFrames) {
                            output.appendLine("#${frames.toString().padStart(2, '0')} ${describeFrame(frame)}")
                        } else if (frames == acceptedFrames) {
                            output.appendLine("[truncated: native backtrace limit $acceptedFrames frames]")
                        }
                        frames++
                    }
                    26 -> {
                        val register = threadInput.readByteArray()
                        if (registers.size < acceptedRegisters) registers += describeRegister(register)
                        else omitted++
                    }
                    // Both note kinds share the one limit of 16.
                    58, 74 -> {
                        val note = threadInput.readString().take(1024)
                        if (diagnostics.size < acceptedNotes) {
                            val kind = if (tag == 58) "backtrace note" else "unreadable ELF"
                            diagnostics += "$kind: $note"
                        } else omitted++
                    }
                    else -> threadInput.skipField(tag)
                }
            }
            // Thread-name, frame and marker lines were written while parsing, so they precede this
            // summary, the registers and the notes.
            output.appendLine("backtrace frames: $frames (system supplied)")
            if (frames == 0) output.appendLine("native backtrace unavailable")
            if (registers.isNotEmpty()) output.appendLine("registers: ${registers.joinToString(" ")}")
            if (diagnostics.isNotEmpty()) output.appendLine(diagnostics.joinToString("\n"))
            if (omitted > 0) output.appendLine("[truncated: $omitted additional native diagnostic fields]")
        }
        return CrashLogText.sanitize(output.toString())
    }

    /**
     * A missing, non-numeric or zero tid gives null, and a blank or absent name becomes "native
     * thread", so tid 1234 with thread RenderThread gives "RenderThread (1234)".
     */
    fun threadDescription(diagnostic: String): String? {
        val tid = diagnostic.lineSequence()
            .firstOrNull { it.startsWith("native tid: ") }
            ?.removePrefix("native tid: ")
            ?.toIntOrNull()
            ?.takeIf { it > 0 } ?: return null
        val name = diagnostic.lineSequence()
            .firstOrNull { it.startsWith("thread: ") }
            ?.removePrefix("thread: ")
            ?.takeIf { it.isNotBlank() } ?: "native thread"
        return "$name ($tid)"
    }
}
