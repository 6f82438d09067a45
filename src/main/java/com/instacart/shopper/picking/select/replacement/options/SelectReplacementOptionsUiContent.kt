package com.instacart.shopper.picking.select.replacement.options

import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec

/**
 * The star-projected lists yield elements only as Any?, so consumers must cast what they read.
 */
data class SelectReplacementOptionsUiContent(
    val pageTitle: ValueText,
    val scannerSection: ScannerSection?,
    val replacementOptionSpecs: List<*>,
    val carouselTitle: ValueText,
    val carouselItems: List<*>,
    val footerButton: ButtonSpec?,
    val footerOptions: FooterOptions
)
