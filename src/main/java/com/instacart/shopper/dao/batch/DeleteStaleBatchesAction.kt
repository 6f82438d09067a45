/*
 * Deletes one driver's stored deliveries, batch-to-delivery links and batches whose batch ids are
 * not in the given list.
 */
package com.instacart.shopper.dao.batch

import io.reactivex.rxjava3.functions.Action

internal class DeleteStaleBatchesAction(
    private val impl: BatchDaoImpl,
    private val driverId: Long,
    private val currentBatchIds: ArrayList<Long>
) : Action {

    override fun run() {
        // All three deletes run inside one transaction on impl.db, with deliveries and links
        // removed before the batches.
        impl.db.transaction {
            impl.deliveryDao.db.orderDeliveryDboQueries.deleteAllExcept(driverId, currentBatchIds)
            impl.deliveryDao.batchesToOrderDeliveriesDao.db.batchesToOrderDeliveriesDboQueries.deleteAllExcept(driverId, currentBatchIds)
            impl.db.batchDboQueries.deleteAllExcept(driverId, currentBatchIds)
        }
    }
}
