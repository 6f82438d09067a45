/*
 * Label builder block that assigns a fixed subtitle string to the StringLabelBuilder's text.
 */
package com.instacart.shopper.picking.preference.picker

import com.instacart.design.compose.molecules.sections.specs.label.StringLabelBuilder

internal val CheckboxSheetSubtitleLabel: StringLabelBuilder.() -> Unit = {
  text = "Select all that apply"
}
