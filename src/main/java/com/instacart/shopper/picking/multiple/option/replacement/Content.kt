package com.instacart.shopper.picking.multiple.option.replacement

import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.shopper.ids.compose.text.AttributedTextSpec
import java.util.ArrayList

/**
 * The star-projected ArrayList reads its elements back as Any?, so no element type is enforced.
 */
data class Content(
        val title: AttributedTextSpec?,
        val description: AttributedTextSpec?,
        val specificReplacementItems: ArrayList<*>,
        val footerButton: ButtonSpec?
)
