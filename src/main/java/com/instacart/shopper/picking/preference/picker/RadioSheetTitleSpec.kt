/*
 * Section title builder block that sets only label, from RadioSheetTitleLabel, and leaves label2
 * unassigned.
 */
package com.instacart.shopper.picking.preference.picker

import com.instacart.design.compose.molecules.sections.specs.builders.SectionTitleSpecBuilder

internal val RadioSheetTitleSpec: SectionTitleSpecBuilder.() -> Unit = {
  label = SectionTitleSpecBuilder.label(RadioSheetTitleLabel)
}
