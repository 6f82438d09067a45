/*
 * Mutable holder for a radio row's selected flag and select handler.
 */
package com.instacart.design.compose.molecules.rows.specs.click

class RowRadioBuilder {
  var onSelected: (() -> Unit)? = null
  var selected: Boolean = false
}
