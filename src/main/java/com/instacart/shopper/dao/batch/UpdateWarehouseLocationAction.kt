/*
 * An Rx action that writes a warehouse location onto the stored batch row with the given id,
 * running the query directly when invoked.
 */
package com.instacart.shopper.dao.batch

import com.instacart.shopper.data.batch.ISWarehouseLocation
import io.reactivex.rxjava3.functions.Action

class UpdateWarehouseLocationAction(
    private val impl: BatchDaoImpl,
    private val location: ISWarehouseLocation,
    private val batchId: Long
) : Action {
    override fun run() {
        impl.db.batchDboQueries.updateWarehouseLocation(location, batchId)
    }
}
