/*
 * Defines the three numbered navigation directions used by Navigation's navigation_type field,
 * with an adapter that maps wire numbers to constants. Number 0 is the default, so Navigation
 * never writes it.
 */
package instacart.fulfillment.public_apis.omega.screens.bag_staging.shared.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class NavigationType(
    override val `value`: Int,
) : WireEnum {
    /**
     * Value 0 is the adapter's identity value, so a field holding it is omitted from the encoded
     * message.
     */
    NAVIGATION_TYPE_UNKNOWN(0),
    NAVIGATION_TYPE_NEXT(1),
    NAVIGATION_TYPE_PREV(2),
    ;

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<NavigationType> = object : EnumAdapter<NavigationType>(
            NavigationType::class,
            Syntax.PROTO_3,
            NAVIGATION_TYPE_UNKNOWN
        ) {
            // Delegates to the companion lookup; when that returns null, decoding reports an
            // unknown constant, which Navigation.decode keeps as an unknown field.
            public override fun fromValue(`value`: Int): NavigationType? = NavigationType.fromValue(value)
        }

        /**
         * Returns null for any number other than 0, 1 or 2, for example 3 or -1, and never throws.
         */
        @JvmStatic
        public fun fromValue(`value`: Int): NavigationType? = when (value) {
            0 -> NAVIGATION_TYPE_UNKNOWN
            1 -> NAVIGATION_TYPE_NEXT
            2 -> NAVIGATION_TYPE_PREV
            else -> null
        }
    }
}
