package com.instacart.rise.core.logging

/**
 * Receives the Rise library's log output; [priority] is an android.util.Log level.
 */
interface RiseLogging {
    fun log(priority: Int, message: String, throwable: Throwable?)
}
