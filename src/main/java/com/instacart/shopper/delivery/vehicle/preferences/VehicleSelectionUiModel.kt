/*
 * Groups a vehicle selection view's optional title and description, its option list, a required
 * confirm button and an optional dismiss button.
 */
package com.instacart.shopper.delivery.vehicle.preferences

import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec

data class VehicleSelectionUiModel(
    val title: RichTextSpec?,
    val description: RichTextSpec?,
    val vehicleOptions: List<VehicleOptionUiModel>,
    val confirmButton: ButtonSpec,
    val dismissButton: ButtonSpec?
)
