/*
 * Holds the bags screen's title, ordered order cards and an optional footer slider, which the
 * scaffold hides when null.
 */
package com.instacart.shopper.picking.stage.bags

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.molecules.specs.buttons.SliderSpec
import com.instacart.shopper.ids.shopper.order.CurrentOrderCardSpec

data class PickingStageBagsScreenContent(
    val title: TextSpec,
    val orderCards: ArrayList<CurrentOrderCardSpec>,
    val footerSliderSpec: SliderSpec?
)
