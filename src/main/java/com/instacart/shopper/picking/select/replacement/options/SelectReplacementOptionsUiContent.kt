package com.instacart.shopper.picking.select.replacement.options

import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.shopper.picking.ui.components.ItemAlternativeSpec

/**
 * The scanned replacement option slots, then the suggested carousel items.
 */
data class SelectReplacementOptionsUiContent(
    val pageTitle: ValueText,
    val scannerSection: ScannerSection?,
    val replacementOptionSpecs: List<ReplacementOptionSpec>,
    val carouselTitle: ValueText,
    val carouselItems: List<ItemAlternativeSpec>,
    val footerButton: ButtonSpec?,
    val footerOptions: FooterOptions
)
