/*
 * Unwraps the batch from an ISOptional so the load chain can work with a plain ISBatch.
 */
package com.instacart.shopper.picking.bagscan.force_mark_bags

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.batch.ISBatch

import io.reactivex.rxjava3.functions.Function

object BatchFromOptional : Function<ISOptional<ISBatch>, ISBatch> {

    override fun apply(t: ISOptional<ISBatch>): ISBatch {
        return t.value()
    }
}
