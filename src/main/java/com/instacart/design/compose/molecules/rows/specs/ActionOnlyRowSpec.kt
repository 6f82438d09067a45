package com.instacart.design.compose.molecules.rows.specs

import androidx.compose.ui.BiasAlignment
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.molecules.rows.specs.click.RowCallback
import com.instacart.design.compose.molecules.rows.specs.label.RowLabelSpec

/**
 * Resolved action-only row; label, click callback and horizontal alignment are all required.
 */
data class ActionOnlyRowSpec(
  val label: RowLabelSpec,
  val onClick: RowCallback.Click,
  val alignment: BiasAlignment.Horizontal,
) {

  companion object {
    /**
     * Runs the DSL block, then resolves it. It throws IllegalStateException when no label is set;
     * the label gets grayscale-80 text in the link style.
     */
    operator fun invoke(block: ActionOnlyRowSpecBuilder.() -> Unit): ActionOnlyRowSpec {
      val builder = ActionOnlyRowSpecBuilder()
      block(builder)
      val label = builder.label?.build(ColorSpec.SystemGrayscale80, TextStyleSpec.BodyLink)
        ?: throw IllegalStateException("label is required")
      return ActionOnlyRowSpec(label, builder.onClick.build(), builder.alignment)
    }
  }
}
