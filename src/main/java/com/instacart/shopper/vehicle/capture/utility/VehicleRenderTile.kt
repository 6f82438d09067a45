/*
 * Pairs an optional render tile and id with a selection flag for display.
 */
package com.instacart.shopper.vehicle.capture.utility

import com.instacart.shopper.onboarding.utils.renderers.RenderTile

data class VehicleRenderTile(
    val selected: Boolean = false,
    val id: String? = null,
    val tile: RenderTile? = null
)
