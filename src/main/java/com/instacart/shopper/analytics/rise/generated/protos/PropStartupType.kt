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
 * value is the wire number, so existing constants must keep their numbers.
 */
public enum class PropStartupType(
    override val `value`: Int,
) : WireEnum {
    /**
     * Startup type is unknown. Used as default value.
     */
    PROP_STARTUP_TYPE_UNKNOWN(0),
    /**
     * Cold Startup: The app starts from scratch with no prior existence in memory (when dead)
     */
    PROP_STARTUP_TYPE_COLD(1),
    /**
     * Warm Startup: The app is brought to the foreground from being alive in memory before being
     * brought back to the background
     */
    PROP_STARTUP_TYPE_WARM(2),
    /**
     * Hot Startup: The app is already running and brought to foreground from background
     */
    PROP_STARTUP_TYPE_HOT(3),
    ;

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<PropStartupType> = object :
                EnumAdapter<PropStartupType>(PropStartupType::class, Syntax.PROTO_3, PROP_STARTUP_TYPE_UNKNOWN) {
            public override fun fromValue(`value`: Int): PropStartupType? = PropStartupType.fromValue(value)
        }

        @JvmStatic
        public fun fromValue(`value`: Int): PropStartupType? = when (value) {
            0 -> PROP_STARTUP_TYPE_UNKNOWN
            1 -> PROP_STARTUP_TYPE_COLD
            2 -> PROP_STARTUP_TYPE_WARM
            3 -> PROP_STARTUP_TYPE_HOT
            else -> null
        }
    }
}
