/*
 * Concatenates the inner delivery lists into one list in their order, keeping duplicates; an empty
 * outer list gives an empty list.
 */
package com.instacart.shopper.virtual.batches.repo

import io.reactivex.rxjava3.functions.Function

internal object BatchZoneDeliveriesFlattener : Function<List<List<ISAcceptedDelivery>>,
        List<ISAcceptedDelivery>> {
    override fun apply(t: List<List<ISAcceptedDelivery>>): List<ISAcceptedDelivery> {
        return t.flatMap { it }
    }
}
