/*
 * Tells the fragment's view model whenever the map camera starts moving.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

import com.instacart.shopper.maps.utilities.views.CameraMoveReason

internal class MapMoveStartedListener(private val fragment: BatchListMapFragment) : (CameraMoveReason) -> Unit {
    override fun invoke(reason: CameraMoveReason) {
        // The move reason is dropped; every start sends the same empty event.
        fragment.viewModel.processInput(MapMoveStartedEvent())
    }
}
