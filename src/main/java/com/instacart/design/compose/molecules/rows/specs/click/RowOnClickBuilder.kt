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

/**
 * A click builder that runs [onClick], for the rows' onClick slots.
 */
fun onClick(onClick: () -> Unit): RowOnClickBuilder = RowOnClickBuilder().apply { this.onClick = onClick }
