package com.instacart.telvaren.v2

import android.os.Build

/**
 * Builds the app's HTTP user agent string.
 */
class UserAgentProviderImpl {
    fun userAgent(): String {
        // With no dash present, substringBefore returns the whole string unchanged.
        val version = "4.481.5".substringBefore("-")
        val release = Build.VERSION.RELEASE
        return "Sample App $version (store), (Android $release) (${Build.MODEL})"
    }
}
