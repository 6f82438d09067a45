/*
 * Label builder block that assigns the radio sheet's fixed title question as its text.
 */
package com.instacart.shopper.picking.preference.picker

import com.instacart.design.compose.molecules.sections.specs.label.StringLabelBuilder

internal val RadioSheetTitleLabel: StringLabelBuilder.() -> Unit = {
  text = "How was this item sliced?"
}
