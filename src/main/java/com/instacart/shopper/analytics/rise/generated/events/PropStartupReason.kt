/*
 * Enumerates startup reasons, each carrying the integer code used to find its proto counterpart.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.instacart.shopper.analytics.rise.generated.protos.PropStartupReason as ProtoPropStartupReason

enum class PropStartupReason(val value: Int) {
    UNKNOWN(0),
    LAUNCHER(1),
    PUSH_NOTIFICATION(2),
    START_ACTIVITY(3),
    SERVICE(4),
    ;

    /**
     * A null from fromValue falls back to the proto UNKNOWN constant.
     */
    fun toProtoEnum(): ProtoPropStartupReason =
        ProtoPropStartupReason.fromValue(value) ?: ProtoPropStartupReason.PROP_STARTUP_REASON_UNKNOWN

    companion object
}
