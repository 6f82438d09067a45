/*
 * Filter object for order items that lets every item through, so it never excludes anything.
 */
package com.instacart.shopper.heavy.pay.eligibility.usecases

import instacart.fulfillment.public_apis.heavy_pay.v1.GetTrustworthyHeavyPayResponse

internal object AcceptAllOrderItems : (GetTrustworthyHeavyPayResponse.OrderItem) -> Boolean {

    override fun invoke(orderItem: GetTrustworthyHeavyPayResponse.OrderItem): Boolean = true
}
