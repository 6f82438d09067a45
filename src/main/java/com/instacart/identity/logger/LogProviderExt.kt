package com.instacart.identity.logger

/**
 * The exception comes first here, unlike onError.
 */
fun LogProvider.logError(e: Throwable, message: String) {
    onError("[IdentitySDK] [Android] $message", e)
}

fun LogProvider.logInfo(message: String, map: Map<String, String>) {
    // An empty map leaves the message bare; otherwise entries follow as "[a=1, b=2]" in map
    // iteration order.
    val logMessage = if (map.isNotEmpty()) {
        "$message [${map.entries.joinToString(", ") { (key, value) -> "$key=$value" }}]"
    } else {
        message
    }
    onInfo("[IdentitySDK] [Android] $logMessage")
}

fun LogProvider.logError(e: Throwable, message: String, map: Map<String, String>) {
    val logMessage = if (map.isNotEmpty()) {
        "$message [${map.entries.joinToString(", ") { (key, value) -> "$key=$value" }}]"
    } else {
        message
    }
    onError("[IdentitySDK] [Android] $logMessage", e)
}
