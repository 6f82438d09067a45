/*
 * Extensions that add the SDK and platform tags to each message, and optionally append key-value
 * context, before passing it to the provider.
 */
package com.instacart.identity.logger

fun LogProvider.logError(error: Throwable, message: String) {
    onError("[IdentitySDK] [Android] $message", error)
}

fun LogProvider.logInfo(message: String, context: Map<String, String>) {
    // With context {a=1, b=2}, message "x" becomes "x [a=1, b=2]". An empty map leaves the message
    // unchanged.
    val logMessage = if (context.isNotEmpty()) {
        "$message [${context.entries.joinToString(", ") { (key, value) -> "$key=$value" }}]"
    } else {
        message
    }
    onInfo("[IdentitySDK] [Android] $logMessage")
}

/**
 * Formats the message the same way as logInfo, but sends it to onError along with the throwable.
 */
fun LogProvider.logError(error: Throwable, message: String, context: Map<String, String>) {
    val logMessage = if (context.isNotEmpty()) {
        "$message [${context.entries.joinToString(", ") { (key, value) -> "$key=$value" }}]"
    } else {
        message
    }
    onError("[IdentitySDK] [Android] $logMessage", error)
}
