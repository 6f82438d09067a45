/*
 * Holds a go-online reply; unset timings default to 90s heartbeat, 900s idle and 300s response.
 */
package com.instacart.shopper.lfw

import java.util.Date

data class LfwGoOnlineResponse(
    val isOnline: Boolean = false,
    val sessionExpire: Date? = null,
    val heartbeatIntervalSeconds: Int = 90,
    val idleTimeoutSeconds: Int = 15 * 60,
    val responseTimeoutSeconds: Int = 5 * 60
)
