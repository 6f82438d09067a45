/*
 * Tells the view model that the store busyness info window has closed.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

private fun BatchListMapFragment.hookMapAction6() {
    viewModel.processInput(StoreBusynessInfoWindowClosedEvent())
}
