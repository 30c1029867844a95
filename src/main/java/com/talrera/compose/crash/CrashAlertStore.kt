package com.talrera.compose.crash

import java.io.File
import java.util.Properties

/**
 * Crash alerts (the short "it crashed" report) kept on disk until the log server took them.
 */
class CrashAlertStore(private val dir: File) {

    class Pending(val parameters: Map<String, String>, val file: File)

    @Synchronized
    fun save(parameters: Map<String, String>) {
        dir.mkdirs()
        val props = Properties()
        parameters.forEach { (k, v) -> props.setProperty(k, v) }
        File(dir, "${System.currentTimeMillis()}.alert").outputStream().use { props.store(it, null) }
    }

    @Synchronized
    fun pending(): List<Pending> = (dir.listFiles { f -> f.name.endsWith(".alert") } ?: emptyArray())
        .sortedBy { it.name }
        .map { file ->
            val props = Properties()
            file.inputStream().use { props.load(it) }
            Pending(props.stringPropertyNames().associateWith { props.getProperty(it) }, file)
        }

    fun complete(pending: Pending) {
        pending.file.delete()
    }
}
