/*
 * Turns each map tap into a MapClickEvent holding the tapped location, sent to the fragment's view
 * model.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

import com.instacart.shopper.location.LatLng

internal class MapClickListener(private val fragment: BatchListMapFragment) : (LatLng) -> Unit {
    override fun invoke(location: LatLng) {
        fragment.viewModel.processInput(MapClickEvent(location))
    }
}
