/*
 * Builds Epoxy models from a vehicle capture state: four placeholder tiles while it is null or
 * loading, else one tile per entry that has a render tile.
 */
package com.instacart.shopper.vehicle.capture

import com.airbnb.epoxy.TypedEpoxyController

import io.reactivex.rxjava3.functions.Consumer

class VehicleSelectionTileEpoxyController(
    private val relay: Consumer<VehicleCaptureEvent>
) : TypedEpoxyController<VehicleCaptureState>() {

    override fun buildModels(data: VehicleCaptureState?) {
        if (data == null || data.isLoading) {
            // Placeholder tiles while the vehicle list is loading
            for (id in listOf("loading", "loading2", "loading3", "loading4")) {
                VehicleSelectionLoadingModel()
                    .id(id)
                    .addTo(this)
            }
            return
        }

        data.list.forEachIndexed { index, it ->
            if (it.tile != null) {
                VehicleSelectionTileModel(it)
                    .id(it.tile.title ?: "", index.toLong())
                    .addTo(this)
            }
        }
    }
}
