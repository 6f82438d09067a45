/*
 * Epoxy model that binds one vehicle render tile into the just_vehicle_tile layout by handing it
 * to the tile view's render-or-hide extension.
 */
package com.instacart.shopper.vehicle.capture

import android.widget.FrameLayout

import com.instacart.shopper.epoxy.EpoxyViewModel
import com.instacart.shopper.vehicle.capture.impl.R
import com.instacart.shopper.vehicle.capture.utility.VehicleRenderTile
import com.instacart.shopper.vehicle.capture.utility.VehicleTileView
import com.instacart.shopper.vehicle.capture.utility.setRenderOrHide

data class VehicleSelectionTileModel(
    private val model: VehicleRenderTile
) : EpoxyViewModel<FrameLayout>(R.layout.just_vehicle_tile) {


    /**
     * Resolved by id from the layout this model inflates.
     */
    private val vehicleTile by view<VehicleTileView>(R.id.just_vehicle_tile)

    override fun bind() {
        vehicleTile.setRenderOrHide(model)
    }
}
