/*
 * Describes a vehicle-selection interstitial: an optional title and description, a mutable list of
 * vehicle options, a required primary button and an optional secondary button.
 */
package com.instacart.shopper.lfw

import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.shopper.composite_text.CompositeTextSpec
import com.instacart.shopper.ids.compose.text.AttributedTextSpec

data class LfwVehicleSelectionInterstitial(
    val title: AttributedTextSpec?,
    val description: CompositeTextSpec?,
    val vehicleOptions: ArrayList<LfwVehicleOption>,
    val primaryButton: ButtonSpec,
    val secondaryButton: ButtonSpec?,
)
