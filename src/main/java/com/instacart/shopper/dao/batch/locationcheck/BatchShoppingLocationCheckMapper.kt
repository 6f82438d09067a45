/*
 * Converts location check database rows into domain objects, one per row and in the same order, so
 * it can serve as an RxJava map step.
 */
package com.instacart.shopper.dao.batch.locationcheck

import com.instacart.shopper.data.BatchShoppingLocationCheckDbo
import com.instacart.shopper.data.batch.locationcheck.BatchShoppingLocationCheck

import io.reactivex.rxjava3.functions.Function

object BatchShoppingLocationCheckMapper : Function<List<BatchShoppingLocationCheckDbo>, List<BatchShoppingLocationCheck>> {
    override fun apply(dbos: List<BatchShoppingLocationCheckDbo>): List<BatchShoppingLocationCheck> {
        return dbos.map {
            // created_at is passed by position, so it must stay the fourth constructor argument.
            BatchShoppingLocationCheck(
                id = it.id,
                batchId = it.batch_id,
                warehouseLocationId = it.warehouse_location_id,
                it.created_at
            )
        }
    }
}
