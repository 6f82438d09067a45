/*
 * Forwards each map-idle callback, its visible bounds and smooth-camera flag, to the fragment's
 * view model as one event.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

import com.instacart.shopper.maps.utilities.models.LatLngBounds

internal class LfwStoreBusynessMapIdleListener(private val fragment: BatchListMapFragment) : (LatLngBounds?, Boolean) -> Unit {
    override fun invoke(bounds: LatLngBounds?, smoothCameraOverride: Boolean) {
        fragment.viewModel.processInput(LfwStoreBusynessMapIdleEvent(bounds, smoothCameraOverride))
    }
}
