/*
 * Bundles the optional UI specs for the weight input screen. Every field defaults to null, so a
 * screen state can leave out any part.
 */
package com.instacart.shopper.picking.multiscan.weight.input

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.molecules.rows.specs.ContentRowSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.shopper.picking.ui.components.WeightInputSpec

data class MultiScanWeightInputContent(
    val title: TextSpec? = null,
    val footerButton: ButtonSpec? = null,
    val infoRow: ContentRowSpec? = null,
    val weightInputSpec: WeightInputSpec? = null
)
