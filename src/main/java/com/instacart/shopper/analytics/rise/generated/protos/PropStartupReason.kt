package com.instacart.shopper.analytics.rise.generated.protos

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

@Suppress(
    "RedundantVisibilityModifier",
    "RedundantUnitReturnType",
)
/**
 * value is the number carried on the wire. Renumbering a constant changes the meaning of data
 * already stored or sent.
 */
public enum class PropStartupReason(
    override val `value`: Int,
) : WireEnum {
    /**
     * Startup reason is unknown. Used as default value.
     */
    PROP_STARTUP_REASON_UNKNOWN(0),
    /**
     * Application started from the launcher (Using an icon on the Home Screen)
     */
    PROP_STARTUP_REASON_LAUNCHER(1),
    /**
     * Application is opened in response to tapping the notification handled by android
     */
    PROP_STARTUP_REASON_PUSH_NOTIFICATION(2),
    /**
     * Application is opened in response to any intent from system or another app
     */
    PROP_STARTUP_REASON_START_ACTIVITY(3),
    /**
     * Application is started due to the starting of service for foreground or background work
     */
    PROP_STARTUP_REASON_SERVICE(4),
    ;

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<PropStartupReason> = object :
                EnumAdapter<PropStartupReason>(
            PropStartupReason::class, 
            Syntax.PROTO_3, 
            PROP_STARTUP_REASON_UNKNOWN
        ) {
            public override fun fromValue(`value`: Int): PropStartupReason? = PropStartupReason.fromValue(value)
        }

        @JvmStatic
        public fun fromValue(`value`: Int): PropStartupReason? = when (value) {
            0 -> PROP_STARTUP_REASON_UNKNOWN
            1 -> PROP_STARTUP_REASON_LAUNCHER
            2 -> PROP_STARTUP_REASON_PUSH_NOTIFICATION
            3 -> PROP_STARTUP_REASON_START_ACTIVITY
            4 -> PROP_STARTUP_REASON_SERVICE
            else -> null
        }
    }
}
