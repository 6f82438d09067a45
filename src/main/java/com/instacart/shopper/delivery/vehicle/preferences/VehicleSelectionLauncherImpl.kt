/*
 * Shows a bottom-sheet dialog whose Compose content lets the user pick a vehicle and confirm it.
 * The chosen id lives in a local state holder, and every recomposition rebuilds the model from it.
 * Options are re-flagged as selected, and confirm is enabled only when the model allows it and an
 * id is chosen. Both buttons dismiss the dialog. `onConfirm` receives the id held when confirm is
 * tapped. Returns false without showing anything unless the context is an `AppCompatActivity`.
 */
package com.instacart.shopper.delivery.vehicle.preferences

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import com.instacart.design.sheet.RoundedBottomSheetDialog
import com.instacart.shopper.log.Codeowner_sharedshopper_delivery_vehicle_preferencesimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

internal class VehicleSelectionLauncherImpl : VehicleSelectionLauncher {
    override fun launch(
        context: Context,
        model: VehicleSelectionUiModel,
        onConfirm: (String) -> Unit
    ): Boolean {
        // The `as?` cast is exact, so any other context takes this branch, including a wrapper
        // around an activity.
        val activity = context as? AppCompatActivity
            ?: run {
                val team: Team? = Codeowner_sharedshopper_delivery_vehicle_preferencesimpl.CODEOWNER
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger.Companion
                logger.e("VehicleSelectionLauncher must be launched from an Activity")
                return false
            }

        val dialog = RoundedBottomSheetDialog(activity)

        val initialSelection = model.vehicleOptions.firstOrNull { it.isSelected }
        // Seeded from the first option flagged `isSelected`. With A(false), B(true), C(true) it
        // starts at B, and the rebuilt model then marks only B. If no option is flagged, null
        // keeps confirm disabled until the user picks one.
        val selectedVehicleId = mutableStateOf(initialSelection?.vehicleId)

        val composeView = ComposeView(activity).apply {
            setContent {
                // Reading the state here subscribes this content to it, so each write from
                // `onSelect` recomposes and rebuilds `updatedModel`, including the
                // `currentSelection` the confirm click passes on.
                val currentSelection = selectedVehicleId.value
                val hasSelection = currentSelection != null

                // Update confirm button state based on selection
                val updatedModel = model.copy(
                    vehicleOptions = model.vehicleOptions.map { option ->
                        option.copy(isSelected = option.vehicleId == currentSelection)
                    },
                    confirmButton = model.confirmButton.copy(
                        enabled = model.confirmButton.enabled && hasSelection,
                        onClick = {
                            currentSelection?.let(onConfirm)
                            dialog.dismiss()
                        }
                    ),
                    dismissButton = model.dismissButton?.copy(
                        onClick = { dialog.dismiss() }
                    )
                )

                // Keyed on the state object, so the same callback instance survives
                // recompositions.
                val onSelect = remember(selectedVehicleId) {
                    { vehicleId: String ->
                        selectedVehicleId.value = vehicleId
                        Unit
                    }
                }

                VehicleSelectionSheet(
                    updatedModel,
                    onSelect
                )
            }
        }

        // Content is attached before `show()` so the sheet opens already populated.
        dialog.setContentView(composeView)
        dialog.show()
        return true
    }
}
