/*
 * Sends a focus-on-stores effect's locations to store busyness support as one show-stores event,
 * but only when lfwMap is non-null.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

import com.instacart.shopper.store_busyness.StoreBusynessEvent

internal fun BatchListMapFragment.triggerStoresAction(effect: BatchListMapEffect) {
    lfwMap?.apply {
        effect as FocusOnStoresEffect
        storeBusynessSupport.events.accept(StoreBusynessEvent.ShowStoresEvent(
            warehouseLocations = effect.locations
        ))
    }
}
