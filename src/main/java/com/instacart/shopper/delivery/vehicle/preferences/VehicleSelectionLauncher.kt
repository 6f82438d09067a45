package com.instacart.shopper.delivery.vehicle.preferences

import android.content.Context

/**
 * Shows the vehicle selection sheet; returns false when it can't be shown.
 */
public interface VehicleSelectionLauncher {
    fun launch(
        context: Context,
        model: VehicleSelectionUiModel,
        onConfirm: (String) -> Unit
    ): Boolean
}
