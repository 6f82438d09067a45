/*
 * Runs a SQLDelight query of batch rows and maps each row to an ISBatch, returning the result as a
 * mutable list.
 */
package com.instacart.shopper.dao.batch

import com.instacart.shopper.data.BatchDbo
import com.instacart.shopper.data.batch.ISBatch
import com.squareup.sqldelight.Query
import io.reactivex.rxjava3.functions.Function

object BatchListMapper : Function<Query<BatchDbo>, List<ISBatch>> {
    override fun apply(query: Query<BatchDbo>): MutableList<ISBatch> {
        return query.executeAsList().map { it.toBatch() }
            .toMutableList()
    }
}
