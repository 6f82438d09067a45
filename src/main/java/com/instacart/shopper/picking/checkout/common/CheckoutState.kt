/*
 * Finds this step's position within the current delivery's steps using CheckoutStep equality, or
 * returns -1 if it is absent.
 */
package com.instacart.shopper.picking.checkout.common

fun CheckoutStep.indexOf(data: CheckoutData<*>): Int {
    return data.listData[data.currentDeliveryIndex].steps.toList().indexOf(this)
}
