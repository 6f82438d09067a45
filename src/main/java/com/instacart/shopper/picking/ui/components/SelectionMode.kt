package com.instacart.shopper.picking.ui.components

/**
 * Selection mode for preference options.
 */
enum class SelectionMode {
  /**
   * MULTI_SELECT maps to a checkbox and SINGLE_SELECT to a radio button.
   */
  MULTI_SELECT,
  SINGLE_SELECT
}
