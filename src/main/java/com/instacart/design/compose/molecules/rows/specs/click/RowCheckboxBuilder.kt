package com.instacart.design.compose.molecules.rows.specs.click

/**
 * Defaults to unchecked. A null onChecked leaves the row disabled.
 */
class RowCheckboxBuilder {
  var checked: Boolean = false
  var onChecked: ((Boolean) -> Unit)? = null
}
