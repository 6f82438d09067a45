/*
 * Holds what the vehicle capture screen renders; a new state is loading, with no tiles.
 */
package com.instacart.shopper.vehicle.capture

import com.instacart.shopper.onboarding.utils.renderers.RenderFooter
import com.instacart.shopper.onboarding.utils.renderers.TopBarRender
import com.instacart.shopper.vehicle.capture.utility.VehicleRenderTile

data class VehicleCaptureState(
    val headerRender: TopBarRender? = null,
    val footerRender: RenderFooter? = null,
    val list: List<VehicleRenderTile> = emptyList(),
    val isLoading: Boolean = true,
    val errorMessage: String? = null
) {
    /**
     * Gives true when any tile is selected; an empty list gives false.
     */
    fun hasSelection() = list.filter { it.selected }.firstOrNull() != null
}
