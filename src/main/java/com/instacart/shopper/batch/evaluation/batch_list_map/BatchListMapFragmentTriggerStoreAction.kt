/*
 * Sends a focus-on-store effect to store busyness support as a show-store event, but only when
 * lfwMap is non-null.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

import com.instacart.shopper.store_busyness.StoreBusynessEvent

internal fun BatchListMapFragment.triggerStoreAction(effect: BatchListMapEffect) {
    lfwMap?.apply {
        // Any other effect type throws ClassCastException, and the cast smart-casts effect for the
        // lines below.
        effect as FocusOnStoreEffect
        storeBusynessSupport.events.accept(StoreBusynessEvent.ShowStoreEvent(
            warehouseLocationId = effect.warehouseLocationId,
            warehouseLocation = effect.warehouseLocation,
        ))
    }
}
