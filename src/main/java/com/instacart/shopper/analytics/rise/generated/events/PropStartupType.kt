/*
 * Enumerates startup types with integer codes that toProtoEnum passes to the proto enum lookup.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.instacart.shopper.analytics.rise.generated.protos.PropStartupType as ProtoPropStartupType

enum class PropStartupType(val value: Int) {
    UNKNOWN(0),
    COLD(1),
    WARM(2),
    HOT(3),
    ;

    fun toProtoEnum(): ProtoPropStartupType =
        ProtoPropStartupType.fromValue(value) ?: ProtoPropStartupType.PROP_STARTUP_TYPE_UNKNOWN

    /**
     * The empty companion allows extensions callable on the type name.
     */
    companion object
}
