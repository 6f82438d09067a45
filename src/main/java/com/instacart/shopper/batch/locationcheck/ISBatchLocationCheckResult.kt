/*
 * Results that match the three events. ScreenLoad also carries the batch and the rows built for
 * it, and StoreSelected carries the chosen location.
 */
package com.instacart.shopper.batch.locationcheck

import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.batch.ISWarehouseLocation

sealed class ISBatchLocationCheckResult {

    data class ScreenLoad(
        val batch: ISBatch,
        val items: List<ISBatchLocationCheckAdapterItem>
    ) : ISBatchLocationCheckResult()

    data class StoreSelected(val selectedWarehouseLocation: ISWarehouseLocation) :
        ISBatchLocationCheckResult()

    object ConfirmStore : ISBatchLocationCheckResult()
}
