/*
 * Footer for the picker sheet; a null field is simply not rendered.
 */
package com.instacart.shopper.picking.preference.picker

import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.shopper.ids.compose.text.AttributedTextSpec

data class PreferencePickerSheetFooterSpec(
    val messageSpec: AttributedTextSpec?,
    val buttonSpec: ButtonSpec?,
)
