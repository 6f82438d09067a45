/*
 * Holds what the screen shows: the position, a loading flag, a batch that may be null, the rows
 * and the title text.
 */
package com.instacart.shopper.batch.locationcheck

import androidx.annotation.StringRes
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.location.LatLng

data class ISBatchLocationCheckState(
    val latLng: LatLng,
    val loading: Boolean,
    val batch: ISBatch?,
    val items: List<ISBatchLocationCheckAdapterItem>,
    @StringRes val titleResId: Int,
) {
    /**
     * First selected row, or null if none.
     */
    val selectedWarehouseLocation = items.firstOrNull { it.selected }
}
