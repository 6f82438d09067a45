/*
 * Order-item predicate that answers true for every item, so passing it as a filter keeps all
 * items.
 */
package com.instacart.shopper.heavy.pay.eligibility.usecases

import instacart.fulfillment.public_apis.heavy_pay.v1.GetTrustworthyHeavyPayResponse

internal object AcceptAllWarehouseOrderItems : (GetTrustworthyHeavyPayResponse.OrderItem) -> Boolean {

    override fun invoke(orderItem: GetTrustworthyHeavyPayResponse.OrderItem): Boolean = true
}
