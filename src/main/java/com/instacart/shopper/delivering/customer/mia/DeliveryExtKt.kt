/*
 * Returns true when the meta delivery has item restriction details, when needsAgeCheck is true, or
 * when any delivering item carries the certified delivery item flag.
 */
@file:JvmName("DeliveryExtKt")

package com.instacart.shopper.delivering.customer.mia

import com.instacart.shopper.delivering.state.rpc.DeliveringOrderDelivery
import com.instacart.shopper.delivering.state.rpc.needsAgeCheck
import com.instacart.shopper.ext.CollectionExt
import com.instacart.shopper.omega.state.OmegaStateDelivery
import instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.DeliveryOrderItem

fun DeliveringOrderDelivery.requireCustomerInteraction(delivery: OmegaStateDelivery.MetaDelivery): Boolean {
    // The checks short-circuit left to right, so needsAgeCheck and the item scan run only when the
    // earlier checks are false.
    return CollectionExt.isNotEmptyNorNull(delivery.itemRestrictionDetails) || needsAgeCheck() ||
            deliveringItem.items.any {
                it.itemFlags.contains(
                    DeliveryOrderItem.ItemFlag.ITEM_FLAG_IS_CERTIFIED_DELIVERY_ITEM
                )
            }
}
