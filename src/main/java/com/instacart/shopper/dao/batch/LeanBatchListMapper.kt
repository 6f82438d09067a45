/*
 * Runs a SQLDelight query of batch rows and maps each row to an ISBatch, returning a read-only
 * list.
 */
package com.instacart.shopper.dao.batch

import com.instacart.shopper.data.BatchDbo
import com.instacart.shopper.data.batch.ISBatch
import com.squareup.sqldelight.Query
import io.reactivex.rxjava3.functions.Function

object LeanBatchListMapper : Function<Query<BatchDbo>, List<ISBatch>> {
    override fun apply(query: Query<BatchDbo>): List<ISBatch> {
        return query.executeAsList().map { it.toBatch() }
    }
}
