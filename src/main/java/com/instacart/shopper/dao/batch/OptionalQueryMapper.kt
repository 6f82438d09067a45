/*
 * Runs a batch query expected to match at most one row and wraps that row, or null when nothing
 * matches, in an ISOptional.
 */
package com.instacart.shopper.dao.batch

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.BatchDbo
import com.squareup.sqldelight.Query
import io.reactivex.rxjava3.functions.Function

object OptionalQueryMapper : Function<Query<BatchDbo>, ISOptional<BatchDbo>> {
    override fun apply(t: Query<BatchDbo>): ISOptional<BatchDbo> {
        return ISOptional(t.executeAsOneOrNull())
    }
}
