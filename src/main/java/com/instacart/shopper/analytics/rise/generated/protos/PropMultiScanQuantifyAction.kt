/*
 * Enumerates multi-scan quantify outcomes as wire numbers 0 to 2 and provides a Wire adapter for
 * them; the adapter and the static lookup share one table, so adding a constant means extending
 * the when below too.
 */
package com.instacart.shopper.analytics.rise.generated.protos

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class PropMultiScanQuantifyAction(
    override val value: Int
) : WireEnum {
    PROP_MULTI_SCAN_QUANTIFY_ACTION_UNKNOWN(0),

    PROP_MULTI_SCAN_QUANTIFY_ACTION_CONFIRM_BUTTON_TAPPED(1),

    PROP_MULTI_SCAN_QUANTIFY_ACTION_BLOCKING_VALIDATION_ISSUE(2);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PropMultiScanQuantifyAction> = object : EnumAdapter<PropMultiScanQuantifyAction>(
            PropMultiScanQuantifyAction::class,
            Syntax.PROTO_3,
            PROP_MULTI_SCAN_QUANTIFY_ACTION_UNKNOWN
        ) {
            override fun fromValue(value: Int): PropMultiScanQuantifyAction? = PropMultiScanQuantifyAction.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): PropMultiScanQuantifyAction? = when (value) {
            0 -> PROP_MULTI_SCAN_QUANTIFY_ACTION_UNKNOWN
            1 -> PROP_MULTI_SCAN_QUANTIFY_ACTION_CONFIRM_BUTTON_TAPPED
            2 -> PROP_MULTI_SCAN_QUANTIFY_ACTION_BLOCKING_VALIDATION_ISSUE
            else -> null
        }
    }
}
