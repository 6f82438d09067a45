/*
 * Writes one location check row for a batch and warehouse location when run, through the owning
 * DAO's database queries.
 */
package com.instacart.shopper.dao.batch.locationcheck

import io.reactivex.rxjava3.functions.Action

class BatchShoppingLocationCheckInsertAction(
    val impl: BatchShoppingLocationCheckDaoImpl,
    val batchId: Long,
    val warehouseLocationId: Long
) : Action {

    override fun run() {
        impl.db.batchShoppingLocationCheckDboQueries.insert(
            batchId,
            warehouseLocationId
        )
    }
}
