/*
 * Keeps only the ISOrderDelivery elements of the latest-values array, in array order, and drops
 * anything else.
 */
package com.instacart.telvaren.v2.batch

import com.instacart.shopper.data.delivery.ISOrderDelivery
import io.reactivex.rxjava3.functions.Function

object DeliveryListFilter : Function<Array<Any>, List<ISOrderDelivery>> {
    override fun apply(t: Array<Any>): List<ISOrderDelivery> {
        return t.filterIsInstance<ISOrderDelivery>()
    }
}
