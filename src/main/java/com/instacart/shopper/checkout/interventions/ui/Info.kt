/*
 * Content for an intro or outro screen: an image, a header, instruction sections and one button.
 */
package com.instacart.shopper.checkout.interventions.ui

import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec

data class Info(
    val imageUrl: String,
    val header: TextSection,
    val sections: List<Section>,
    val button: ButtonSpec
)
