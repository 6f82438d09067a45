/*
 * Immutable StructuredEvent record of startup time in milliseconds, reason and type, with a
 * nullable force-stop flag and deeplink.
 */
package com.instacart.shopper.analytics.structured

data class StructuredEventAppLaunched(
    val startupTimeToFirstFrameMillis: Long,
    val startupReason: StructuredAppLaunchedReason,
    val startupType: StructuredAppLaunchedType,
    val startupWasForceStopped: Boolean?,
    val deeplink: String?
) : StructuredEvent
