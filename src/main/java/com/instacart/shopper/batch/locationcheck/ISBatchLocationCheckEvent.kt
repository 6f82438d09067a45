/*
 * Lists the inputs the screen sends: loading, a tapped store with its location, and confirming the
 * choice.
 */
package com.instacart.shopper.batch.locationcheck

import com.instacart.shopper.data.batch.ISWarehouseLocation

sealed class ISBatchLocationCheckEvent {
    data class StoreSelected(val selectedWarehouseLocation: ISWarehouseLocation) : ISBatchLocationCheckEvent()
    object ScreenLoad : ISBatchLocationCheckEvent()
    object ConfirmStore : ISBatchLocationCheckEvent()
}
