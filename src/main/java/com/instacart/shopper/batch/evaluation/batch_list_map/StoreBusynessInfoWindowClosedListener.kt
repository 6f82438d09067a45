package com.instacart.shopper.batch.evaluation.batch_list_map

/**
 * Tells the view model that the store busyness info window on the map was closed.
 */
internal class StoreBusynessInfoWindowClosedListener(private val fragment: BatchListMapFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.processInput(StoreBusynessInfoWindowClosedEvent())
    }
}
