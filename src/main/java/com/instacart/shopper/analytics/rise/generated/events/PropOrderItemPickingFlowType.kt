/*
 * Lists picking flow types, each with an integer code. toProtoEnum looks that code up in the
 * generated proto enum and falls back to the proto's unknown constant when no entry matches.
 */
package com.instacart.shopper.analytics.rise.generated.events


public enum class PropOrderItemPickingFlowType(
  public val `value`: Int,
) {
  UNKNOWN(0),
  FOUND(1),
  REPLACED_OR_REFUNDED(2),
  PARTIALLY_FOUND(3),
  PARTIALLY_REPLACED(4),
  ADD_NEW_ITEM(5),
  ORDER_ITEM_CHANGE(6),
  ;

  public fun toProtoEnum(): com.instacart.shopper.analytics.rise.generated.protos.PropOrderItemPickingFlowType =
      com.instacart.shopper.analytics.rise.generated.protos.PropOrderItemPickingFlowType.fromValue(value) ?:
      com.instacart.shopper.analytics.rise.generated.protos.PropOrderItemPickingFlowType.PROP_ORDER_ITEM_PICKING_FLOW_TYPE_UNKNOWN

  public companion object
}
