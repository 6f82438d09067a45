/*
 * Holds a heartbeat reply: online state and an optional session expiry.
 */
package com.instacart.shopper.lfw

import java.util.Date

data class LfwHeartbeatResponse(
    val isOnline: Boolean = false,
    val sessionExpire: Date? = null
)
