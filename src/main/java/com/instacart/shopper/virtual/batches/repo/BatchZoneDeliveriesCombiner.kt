/*
 * Converts each element of a combined Array<Any> back to a delivery list, keeping the array's
 * order; an element that is not a List throws ClassCastException.
 */
package com.instacart.shopper.virtual.batches.repo

import io.reactivex.rxjava3.functions.Function

internal object BatchZoneDeliveriesCombiner : Function<Array<Any>, List<List<ISAcceptedDelivery>>> {
    override fun apply(t: Array<Any>): List<List<ISAcceptedDelivery>> {
        return t.map { it as List<ISAcceptedDelivery> }
    }
}
