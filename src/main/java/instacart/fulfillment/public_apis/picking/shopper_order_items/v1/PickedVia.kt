/*
 * Maps the protobuf numbers 0 through 4 to PickedVia constants and back, and ADAPTER reuses
 * fromValue so that encoding and decoding share one table.
 */
package instacart.fulfillment.public_apis.picking.shopper_order_items.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class PickedVia(
        override val value: Int
    ) : WireEnum {
        PICKED_VIA_UNKNOWN(0),
        
        PICKED_VIA_BUTTON(1),
        
        PICKED_VIA_FORCE_BUTTON(2),
        
        PICKED_VIA_SCANNER(3),
        
        PICKED_VIA_ADMIN(4),
        ;
    
        companion object {
            /**
             * PICKED_VIA_UNKNOWN is the identity value, the proto3 default that a field takes when
             * it is absent.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<PickedVia> = object : EnumAdapter<PickedVia>(
                PickedVia::class,
                Syntax.PROTO_3,
                PICKED_VIA_UNKNOWN
            ) {
                override fun fromValue(`value`: Int): PickedVia? = PickedVia.fromValue(value)
            }
    
            /**
             * Returns null for any number outside 0 to 4, and the adapter then fails its decode
             * with EnumConstantNotFoundException carrying that number.
             */
            @JvmStatic
            fun fromValue(`value`: Int): PickedVia? = when (value) {
                0 -> PICKED_VIA_UNKNOWN
                1 -> PICKED_VIA_BUTTON
                2 -> PICKED_VIA_FORCE_BUTTON
                3 -> PICKED_VIA_SCANNER
                4 -> PICKED_VIA_ADMIN
                else -> null
            }
        }
    }
