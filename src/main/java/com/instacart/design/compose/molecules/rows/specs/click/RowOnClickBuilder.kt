package com.instacart.design.compose.molecules.rows.specs.click

class RowOnClickBuilder {
  var onClick: (() -> Unit)? = null

  /**
   * A null onClick yields a Click whose enabled is false.
   */
  fun build() = RowCallback.Click(
    onClick = onClick
  )
}
