/*
 * Converts the API PickingAmount to the local one, returning null when both fields are null.
 */
package com.instacart.shopper.data.orderitem

fun instacart.fulfillment.public_apis.picking.shared.v1.PickingAmount.toPickingAmount(): PickingAmount? =
    if (quantity == null && weight == null) null else PickingAmount(quantity, weight)
