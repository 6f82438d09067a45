/*
 * Lists the PLU validation outcomes as enum constants, each paired with its protobuf integer. The
 * ADAPTER and fromValue translate integers back to constants for proto3.
 */
package com.instacart.shopper.analytics.rise.generated.protos

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class PropPluValidationMessage(
    override val value: Int,
) : WireEnum {
    /**
     * Value 0 is the proto3 default and is the adapter's fallback constant.
     */
    PROP_PLU_VALIDATION_MESSAGE_UNKNOWN(0),
    PROP_PLU_VALIDATION_MESSAGE_INVALID_PLU(1),
    PROP_PLU_VALIDATION_MESSAGE_NO_ITEM_FOUND(2),
    PROP_PLU_VALIDATION_MESSAGE_NOT_ORGANIC(3),
    PROP_PLU_VALIDATION_MESSAGE_WRONG_ITEM(4),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PropPluValidationMessage> = object :
                EnumAdapter<PropPluValidationMessage>(
            PropPluValidationMessage::class, 
            Syntax.PROTO_3,
            PROP_PLU_VALIDATION_MESSAGE_UNKNOWN
        ) {
            // Delegates to the companion lookup so both paths share one mapping.
            override fun fromValue(`value`: Int): PropPluValidationMessage? = PropPluValidationMessage.fromValue(value)
        }

        @JvmStatic
        fun fromValue(`value`: Int): PropPluValidationMessage? = when (value) {
            0 -> PROP_PLU_VALIDATION_MESSAGE_UNKNOWN
            1 -> PROP_PLU_VALIDATION_MESSAGE_INVALID_PLU
            2 -> PROP_PLU_VALIDATION_MESSAGE_NO_ITEM_FOUND
            3 -> PROP_PLU_VALIDATION_MESSAGE_NOT_ORGANIC
            4 -> PROP_PLU_VALIDATION_MESSAGE_WRONG_ITEM
            else -> null
        }
    }
}
