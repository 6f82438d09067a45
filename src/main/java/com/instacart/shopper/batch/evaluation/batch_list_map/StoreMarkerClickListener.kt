/*
 * Sends the list mode passed with each store marker tap to the fragment's view model as a
 * StoreMarkerClickEvent.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

import com.instacart.shopper.batch.evaluation.batch_list_map.state.BatchListMode

internal class StoreMarkerClickListener(private val fragment: BatchListMapFragment) : (BatchListMode) -> Unit {
    override fun invoke(mode: BatchListMode) {
        fragment.viewModel.processInput(StoreMarkerClickEvent(mode))
    }
}
