/*
 * Renders a vehicle tile into its view or hides the view when no render tile exists.
 */
package com.instacart.shopper.vehicle.capture.utility

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import coil.load

import com.instacart.design.view.setOnClick
import com.instacart.shopper.vehicle.capture.impl.R

fun VehicleTileView.setRenderOrHide(
    tile: VehicleRenderTile?
) {
    // A null wrapper or a null inner tile both hide the view; past this check both are non-null.
    if (tile?.tile == null) {
        isVisible = false
        return
    }

    binding.title.setText(tile?.tile?.title)
    val imageUrl = tile?.tile?.imageUrl

    binding.vehicleImage.load(imageUrl)

    // Clicks go to the tile's onAction, and do nothing when it has no action.
    setOnClick {
        tile.tile.action?.let {
            tile.tile.onAction(it)
        }
    }

    val color = if (tile.selected) {
        foreground = AppCompatResources.getDrawable(context, R.drawable.foreground_selector)
        ContextCompat.getDrawable(context, R.drawable.vehicle_card_unselected)
    } else {
        foreground = null
        ContextCompat.getDrawable(context, R.drawable.vehicle_card_unselected)
    }

    background = color
    isVisible = true
}
