/*
 * Sets or clears the on-batch values, and reports each change as a Completable.
 */
package com.instacart.shopper.roulette

import io.reactivex.rxjava3.core.Completable

interface RouletteParamUpdater {
    fun setOnBatchParams(
        batchId: Long?,
        warehouseId: Long?,
        warehouseLocationId: Long?,
    ): Completable

    fun clearOnBatchParams(): Completable
}
