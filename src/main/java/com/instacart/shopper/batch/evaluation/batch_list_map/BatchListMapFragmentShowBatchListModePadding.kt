/*
 * Sets the map padding for batch list mode by forwarding to setMapPadding.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

private fun BatchListMapFragment.showBatchListModePadding(padding: Int) {
    setMapPadding(padding)
}
