package com.instacart.design.compose.molecules.rows.specs

import androidx.compose.ui.BiasAlignment
import com.instacart.design.compose.molecules.rows.specs.click.RowCallback
import com.instacart.design.compose.molecules.rows.specs.label.RowLabelSpec

/**
 * Resolved action-only row; label, click callback and horizontal alignment are all required.
 */
data class ActionOnlyRowSpec(
  val label: RowLabelSpec,
  val onClick: RowCallback.Click,
  val alignment: BiasAlignment.Horizontal,
)
