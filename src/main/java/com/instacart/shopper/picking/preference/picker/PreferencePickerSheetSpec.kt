package com.instacart.shopper.picking.preference.picker

import com.instacart.design.compose.molecules.sections.specs.SectionTitleSpec
import com.instacart.shopper.picking.ui.components.PreferenceOptionSpec

/**
 * Header and footer may be null.
 */
data class PreferencePickerSheetSpec(
  val headerSpec: SectionTitleSpec?,
  val optionsSpec: List<PreferenceOptionSpec>,
  val footerSpec: PreferencePickerSheetFooterSpec?,
  val onDismissRequest: () -> Unit = PreferencePickerSheetSpecDismissAction
)
