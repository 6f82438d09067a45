/*
 * Adds derived values to DeliveringOrderDelivery: a short customer name, flags for age checks,
 * returns and certified delivery, and analytics fields.
 */
package com.instacart.shopper.delivering.state.rpc

import instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.DeliveryOrderItem

internal val DeliveringOrderDelivery.customerNameWithLastInitial: String?
  get() = customer?.run {
    // Takes the first character of lastName. For example, "Ann" and "Lee" give "Ann L", a blank
    // initial leaves just firstName, and a null customer yields null.
    val lastInitial = if (lastName.isEmpty()) "" else lastName.substring(0, 1)
    when {
      lastInitial.isBlank() -> firstName
      else -> "$firstName $lastInitial"
    }
  }

internal fun DeliveringOrderDelivery.needsAgeCheck(): Boolean =
  deliveringOptions.run {
    when {
      // Alcoholic last-mile orders always need the check. Otherwise, any item flagged for ID
      // verification or as spray paint triggers it.
      isAlcoholic && isLmdDelivery -> true
      else -> deliveringItem.items.any { it.itemFlags.contains(DeliveryOrderItem.ItemFlag.ITEM_FLAG_NEED_ID_VERIFICATION) } ||
        deliveringItem.items.any { it.itemFlags.contains(DeliveryOrderItem.ItemFlag.ITEM_FLAG_IS_SPRAY_PAINT_ITEM) }
    }
  }

internal fun DeliveringOrderDelivery.hasReturns2dot1Flow(): Boolean =
  deliveringOptions.returns?.hasReturns2dot1Flow ?: false

internal val DeliveringOrderDelivery.isCertifiedDelivery
  get() = deliveringOptions.certifiedTimerDurationSeconds != null

/**
 * A null receiver gives an empty map. Otherwise both id keys carry the same orderDeliveryId.
 */
internal fun DeliveringOrderDelivery?.analyticsProperties(): Map<String, Any?> {
  return this?.run {
    buildMap<String, Any?> {
      put("delivery_id", orderDeliveryId)
      put("order_delivery_id", orderDeliveryId)
      put("warehouse_id", warehouse?.id)
    }
  } ?: emptyMap()
}
