/*
 * Six picking flow kinds, used by StructuredInStoreProperties.orderItemPickingFlowType.
 */
package com.instacart.shopper.analytics.structured

enum class StructuredOrderItemPickingFlowType {
  FOUND,
  REPLACED_OR_REFUNDED,
  PARTIALLY_FOUND,
  PARTIALLY_REPLACED,
  ADD_NEW_ITEM,
  ORDER_ITEM_CHANGE,
}
