/*
 * Sets the map padding for batch mode by forwarding to setMapPadding.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

private fun BatchListMapFragment.showBatchModePadding(padding: Int) {
    setMapPadding(padding)
}
