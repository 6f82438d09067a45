package com.instacart.shopper.picking.preference.picker

import com.instacart.design.compose.molecules.sections.specs.SectionTitleSpec
import java.util.ArrayList

/**
 * Header and footer may be null; options are ArrayList<Any>, so element types are unchecked.
 */
data class PreferencePickerSheetSpec(
  val headerSpec: SectionTitleSpec?,
  val optionsSpec: ArrayList<Any>,
  val footerSpec: PreferencePickerSheetFooterSpec?,
  val onDismissRequest: () -> Unit = PreferencePickerSheetSpecDismissAction
)
