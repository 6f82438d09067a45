/*
 * Sends the id of a tapped map zone to the fragment's view model.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

internal class MapZoneClickListener(private val fragment: BatchListMapFragment) : (String) -> Unit {
    override fun invoke(id: String) {
        fragment.viewModel.processInput(MapZoneClickEvent(id))
    }
}
