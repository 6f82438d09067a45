/*
 * Mutable holder for a switch row's checked flag and handler; style stays Regular.
 */
package com.instacart.design.compose.molecules.rows.specs.click

import com.instacart.design.compose.molecules.specs.SwitchStyle

class RowSwitchBuilder {
  var checked: Boolean = false
  var onChecked: ((Boolean) -> Unit)? = null
  val style: SwitchStyle = SwitchStyle.Regular
}
