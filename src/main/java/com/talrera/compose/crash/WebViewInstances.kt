/*
 * Tracks live WebView instances by role under a lock; register hands out increasing ids, release
 * drops them, and snapshot formats counts of all, main and payment roles.
 */
package com.talrera.compose.crash

internal object WebViewInstances {
    private var lastId = 0L
    private val rolesById = linkedMapOf<Long, String>()

    @Synchronized fun register(role: String): Long { val id = ++lastId; rolesById[id] = role; return id }
    @Synchronized fun release(id: Long) { rolesById.remove(id) }
    @Synchronized fun snapshot(id: Long, role: String): String {
        val main = rolesById.values.count { it == "main" }
        val payment = rolesById.values.count { it == "payment" }
        return "webViewRole: $role\nwebViewInstanceId: $id\nmanagedLiveWebViews: ${rolesById.size} (main=$main, payment=$payment)"
    }
}
