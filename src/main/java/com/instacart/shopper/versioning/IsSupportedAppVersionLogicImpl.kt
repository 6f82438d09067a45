/*
 * Checks whether the app version meets the configured minimum version by comparing dot-separated
 * numeric segments from left to right. When no minimum is configured, it treats the version as
 * supported.
 */
package com.instacart.shopper.versioning

import com.instacart.telvaren.v2.versioning.SupportedVersionInfoImpl
import kotlin.math.max

class IsSupportedAppVersionLogicImpl(
    val supportedVersionInfo: SupportedVersionInfoImpl
) {

    fun isSupported(): Boolean {
        return supportedVersionInfo.config.minVersion?.let {
            val versionName = "4.481.5"
            // Drop any trailing non-digit suffix from the app version before comparing
            val moduleVersionArray = versionName
                .substring(0..versionName.indexOfLast { it.isDigit() })
                .split(".")
            val minimumVersionArray = it.split(".")
            // The shorter list is padded with "0" segments. For example, "4.481.5" against "4.481"
            // compares 5 with 0 at index 2 and returns true.
            val versionArraySize = max(
                moduleVersionArray.size,
                minimumVersionArray.size
            )

            for (i in 0..<versionArraySize) {
                // A segment that is not numeric, such as one in minVersion, makes toInt throw
                // instead of returning a result.
                val moduleVersionInt = moduleVersionArray.elementAtOrElse(i) { "0" }.toInt()
                val minimumVersionInt = minimumVersionArray.elementAtOrElse(i) { "0" }.toInt()
                when {
                    moduleVersionInt > minimumVersionInt -> return true
                    moduleVersionInt < minimumVersionInt -> return false
                }
            }
            // Reached only when every segment is equal, so an exact match counts as supported.
            return true
        } ?: true
    }
}
