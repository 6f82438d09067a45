package com.instacart.shopper.picking.ui.components

/**
 * Sealed interface for selection controls. This allows consumers to explicitly choose
 * between single-select (radio button) or multi-select (checkbox) behavior.
 */
sealed interface PreferenceSelectionControlSpec {

  /**
   * Radio button control for single-select scenarios.
   */
  data class Radio(val isSelected: Boolean, val onClick: () -> Unit): PreferenceSelectionControlSpec

  /**
   * Checkbox control for multi-select scenarios.
   */
  data class Checkbox(val isChecked: Boolean, val onCheckedChange: (Boolean) -> Unit):
    PreferenceSelectionControlSpec
}
