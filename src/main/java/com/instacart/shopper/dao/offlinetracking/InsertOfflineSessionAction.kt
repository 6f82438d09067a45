/*
 * Inserts one offline session row through the DAO's SQLDelight queries when this RxJava Action
 * runs, so the write can be deferred until subscription.
 */
package com.instacart.shopper.dao.offlinetracking

import com.instacart.shopper.data.offlinetracking.OfflineSessionStatus

import io.reactivex.rxjava3.functions.Action

class InsertOfflineSessionAction(
    private val impl: OfflineSessionDaoImpl,
    private val deliveryId: Long,
    private val warehouseLocationId: Long,
    private val warehouseId: Long,
    private val warehouseName: String,
    private val batchId: Long
) : Action {
    override fun run() {
        // Every new row starts as NOT_COMPLETED, because status is not a constructor parameter.
        impl.db.offlineSessionDboQueries.insert(
            deliveryId,
            warehouseLocationId,
            warehouseId,
            warehouseName,
            batchId,
            OfflineSessionStatus.NOT_COMPLETED
        )
    }
}
