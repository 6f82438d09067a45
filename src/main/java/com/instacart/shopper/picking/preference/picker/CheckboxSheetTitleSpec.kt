/*
 * Section title builder block that fills label from CheckboxSheetTitleLabel and label2 from
 * CheckboxSheetSubtitleLabel, giving the checkbox sheet a title plus subtitle.
 */
package com.instacart.shopper.picking.preference.picker

import com.instacart.design.compose.molecules.sections.specs.builders.SectionTitleSpecBuilder

internal val CheckboxSheetTitleSpec: SectionTitleSpecBuilder.() -> Unit = {
  label = SectionTitleSpecBuilder.label(CheckboxSheetTitleLabel)
  label2 = SectionTitleSpecBuilder.label(CheckboxSheetSubtitleLabel)
}
