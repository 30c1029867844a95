package com.talrera.compose.crash

/** Where crash logs go: the log server (api), the file upload address and the current account. */
class CrashEnvironment(
    val api: CrashApiService,
    val uploadUrl: String,
    val userId: String,
    val appName: String
)
