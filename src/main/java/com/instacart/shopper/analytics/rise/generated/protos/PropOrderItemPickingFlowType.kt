/*
 * Gives each picking flow type of an order item a fixed integer wire value and converts between
 * the two for protobuf encoding. ADAPTER encodes a constant as its value, decodes an integer
 * through fromValue, and has UNKNOWN (0) as its proto3 default.
 */
package com.instacart.shopper.analytics.rise.generated.protos

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Each constant's value is its wire number; changing one would misread data already encoded with
 * the old number.
 */
enum class PropOrderItemPickingFlowType(override val value: Int) : WireEnum {
  PROP_ORDER_ITEM_PICKING_FLOW_TYPE_UNKNOWN(0),

  PROP_ORDER_ITEM_PICKING_FLOW_TYPE_FOUND(1),

  PROP_ORDER_ITEM_PICKING_FLOW_TYPE_REPLACED_OR_REFUNDED(2),

  PROP_ORDER_ITEM_PICKING_FLOW_TYPE_PARTIALLY_FOUND(3),

  PROP_ORDER_ITEM_PICKING_FLOW_TYPE_PARTIALLY_REPLACED(4),

  PROP_ORDER_ITEM_PICKING_FLOW_TYPE_ADD_NEW_ITEM(5),

  PROP_ORDER_ITEM_PICKING_FLOW_TYPE_ORDER_ITEM_CHANGE(6);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PropOrderItemPickingFlowType> = object :
        EnumAdapter<PropOrderItemPickingFlowType>(
        PropOrderItemPickingFlowType::class,
        Syntax.PROTO_3,
        PROP_ORDER_ITEM_PICKING_FLOW_TYPE_UNKNOWN
    ) {
      override fun fromValue(value: Int) = PropOrderItemPickingFlowType.fromValue(value)
    }

    /**
     * Maps 0 to 6 onto the constants in declaration order; any other integer, such as 7 or -1,
     * returns null, which callers must handle.
     */
    @JvmStatic
    fun fromValue(value: Int): PropOrderItemPickingFlowType? = when (value) {
      0 -> PROP_ORDER_ITEM_PICKING_FLOW_TYPE_UNKNOWN
      1 -> PROP_ORDER_ITEM_PICKING_FLOW_TYPE_FOUND
      2 -> PROP_ORDER_ITEM_PICKING_FLOW_TYPE_REPLACED_OR_REFUNDED
      3 -> PROP_ORDER_ITEM_PICKING_FLOW_TYPE_PARTIALLY_FOUND
      4 -> PROP_ORDER_ITEM_PICKING_FLOW_TYPE_PARTIALLY_REPLACED
      5 -> PROP_ORDER_ITEM_PICKING_FLOW_TYPE_ADD_NEW_ITEM
      6 -> PROP_ORDER_ITEM_PICKING_FLOW_TYPE_ORDER_ITEM_CHANGE
      else -> null
    }
  }
}
