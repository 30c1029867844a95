package com.talrera.compose.crash

import java.io.File
import java.util.Collections

/**
 * Crash logs kept on disk until uploaded and reported: dir/<userId>/<key>.log, with a
 * <key>.uploaded mark once the file is up. pending() hands out each log to one worker at a time
 * until it is completed (deleted) or released.
 */
class CrashLogStore(private val dir: File) {

    class Pending(val key: String, val file: File, val userId: String, var uploaded: Boolean)

    private val claimed: MutableSet<String> = Collections.synchronizedSet(HashSet())

    /** Writes a new log for userId and returns it, already claimed by the caller. */
    @Synchronized
    fun save(userId: String, text: String): Pending {
        val userDir = File(dir, safe(userId)).apply { mkdirs() }
        var file: File
        var n = 0
        do {
            file = File(userDir, "${System.currentTimeMillis()}_${n++}.log")
        } while (file.exists())
        file.writeText(text)
        claimed.add(file.absolutePath)
        return Pending(file.name, file, userId, false)
    }

    /** The unclaimed logs of userId, now claimed. */
    @Synchronized
    fun pending(userId: String): List<Pending> {
        val files = File(dir, safe(userId)).listFiles { f -> f.name.endsWith(".log") } ?: return emptyList()
        return files.sortedBy { it.name }.filter { claimed.add(it.absolutePath) }
            .map { Pending(it.name, it, userId, mark(it).exists()) }
    }

    fun markUploaded(pending: Pending) {
        mark(pending.file).createNewFile()
        pending.uploaded = true
    }

    fun complete(pending: Pending) {
        pending.file.delete()
        mark(pending.file).delete()
    }

    fun release(pending: List<Pending>) {
        pending.forEach { claimed.remove(it.file.absolutePath) }
    }

    private fun mark(file: File) = File(file.parentFile, file.name + ".uploaded")

    private fun safe(userId: String) = userId.ifEmpty { "guest" }.replace(Regex("[^A-Za-z0-9_-]"), "_")
}
