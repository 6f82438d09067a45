/*
 * Describes the barcode-not-found screen's content: optional title, subtitle and compact item
 * spec, plus footer buttons.
 */
package com.instacart.shopper.picking.barcode.not.found

import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.shopper.picking.ui.components.ItemAlternativeSpec

/**
 * Every field has a default, so a no-argument instance is valid.
 */
data class BarcodeNotFoundContent(
    val title: ValueText? = null,
    val subTitle: ValueText? = null,
    val itemSpec: ItemAlternativeSpec.Compact? = null,
    val footerButtons: List<ButtonSpec> = emptyList()
)
