/*
 * Zips the loaded batch with the stored offline sessions into one triple for
 * EnterPickingFlowFunction, keeping only the deliveries whose IDs were passed in.
 */
package com.instacart.shopper.picking.connectivity.tracking

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.data.offlinetracking.OfflineSession

import io.reactivex.rxjava3.functions.BiFunction

internal class EnterPickingFlowCombiner(
        private val deliveryIdFromOmega: List<Long>
) : BiFunction<ISOptional<ISBatch>, List<OfflineSession>, Triple<ISBatch?, List<OfflineSession>, List<ISOrderDelivery>?>> {
    override fun apply(batchOptional: ISOptional<ISBatch>, offlineSessions: List<OfflineSession>): Triple<ISBatch?, List<OfflineSession>, List<ISOrderDelivery>?> {
        // An empty optional gives a null batch, and then the deliveries list is null rather than
        // empty, so the later steps skip all session work.
        val batch = batchOptional.value

        // Keep only the batch deliveries that are known to the Omega state
        val deliveries = batch?.orderDeliveries
                ?.filter { deliveryIdFromOmega.contains(it.id) }

        return Triple(batch, offlineSessions, deliveries)
    }
}
