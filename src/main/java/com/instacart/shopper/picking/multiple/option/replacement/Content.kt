package com.instacart.shopper.picking.multiple.option.replacement

import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.shopper.ids.compose.text.AttributedTextSpec
import com.instacart.shopper.picking.ui.components.ItemAlternativeSpec

/**
 * One compact card per specific replacement item; title, description and footer may be absent.
 */
data class Content(
        val title: AttributedTextSpec?,
        val description: AttributedTextSpec?,
        val specificReplacementItems: List<ItemAlternativeSpec.Compact>,
        val footerButton: ButtonSpec?
)
