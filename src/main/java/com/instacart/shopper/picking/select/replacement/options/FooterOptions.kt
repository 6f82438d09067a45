/*
 * Holds the specs for the two footer buttons, either of which may be null.
 */
package com.instacart.shopper.picking.select.replacement.options

import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec

data class FooterOptions(
    val noOptionsButton: ButtonSpec?,
    val doneScanningButton: ButtonSpec?
)
