/*
 * Pairs a required primary button spec with an optional secondary one.
 */
package com.instacart.shopper.picking.bagscan.scan_bags

import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec

data class FooterSpec(
    val primaryButtonSpec: ButtonSpec,
    val secondaryButtonSpec: ButtonSpec?,
)
