/*
 * Label builder block that assigns the checkbox sheet's fixed title question as its text.
 */
package com.instacart.shopper.picking.preference.picker

import com.instacart.design.compose.molecules.sections.specs.label.StringLabelBuilder

internal val CheckboxSheetTitleLabel: StringLabelBuilder.() -> Unit = {
  text = "How ripe are the items you chose?"
}
