/*
 * Enumerates the placeholder keys as proto3 enum constants, each paired with its wire integer.
 * ADAPTER turns integers into constants through fromValue, with the zero-valued constant as its
 * default.
 */
package instacart.fulfillment.public_apis.picking.shopper_order_items.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum

enum class PreferencePickerPlaceholderKey(
    override val value: Int,
) : WireEnum {
    PREFERENCE_PICKER_PLACEHOLDER_KEY_UNKNOWN(0),
    PREFERENCE_PICKER_PLACEHOLDER_KEY_PREFERENCE_NAME(1),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PreferencePickerPlaceholderKey> = object :
                EnumAdapter<PreferencePickerPlaceholderKey>(PreferencePickerPlaceholderKey::class,
                PROTO_3, PREFERENCE_PICKER_PLACEHOLDER_KEY_UNKNOWN) {
            // Lookup is handed to the companion fromValue, so the set of accepted integers is
            // defined in one place.
            override fun fromValue(value: Int): PreferencePickerPlaceholderKey? =
                    PreferencePickerPlaceholderKey.fromValue(value)
        }

        /**
         * Any integer other than 0 or 1, such as 2, yields null rather than throwing.
         */
        @JvmStatic
        fun fromValue(value: Int): PreferencePickerPlaceholderKey? = when (value) {
            0 -> PREFERENCE_PICKER_PLACEHOLDER_KEY_UNKNOWN
            1 -> PREFERENCE_PICKER_PLACEHOLDER_KEY_PREFERENCE_NAME
            else -> null
        }
    }
}
