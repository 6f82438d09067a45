/*
 * Immutable description of an action row, built by passing an ActionRowSpecBuilder block to
 * invoke. invoke reads the leading and trailing builders and demands a primary label. It fills
 * gaps with defaults: the edit icon as trailing, a whole-row click area, and the trailing
 * builder's layout policy.
 */
package com.instacart.design.compose.molecules.rows.specs

import com.instacart.design.compose.molecules.rows.LayoutPolicy
import com.instacart.design.compose.molecules.rows.specs.click.RowCallback
import com.instacart.design.compose.molecules.rows.specs.label.RowLabelSpec

data class ActionRowSpec(
  val leading: Leading,
  val trailing: Trailing,
  val onClick: RowCallback.Click,
  val layoutPolicy: LayoutPolicy,
  val clickArea: ActionRowClickArea,
) {

  data class Leading(
    val label: RowLabelSpec,
    val label2: RowLabelSpec?,
    // Always empty for action rows.
    val label3: RowLabelSpec? = null,
    val option: LeadingOption?,
  )

  sealed interface LeadingOption

  data class Trailing(
    val option: TrailingOption
  )

  sealed interface TrailingOption

  companion object {
    operator fun invoke(block: ActionRowSpecBuilder.() -> Unit): ActionRowSpec {
      val builder = ActionRowSpecBuilder()
      block(builder)

      val leading = builder.leading
      val onClick = leading.onClick.build()

      val trailing = builder.trailing
      // Only a Label trailing option can set the click area. A Regular option, or no option,
      // leaves it null, so it falls back to WholeRow below.
      val clickArea = (trailing.option as? ActionRowTrailingOptionBuilder.Label)?.clickArea

      return ActionRowSpec(
        leading = Leading(
          label = checkNotNull(leading.label?.buildPrimary()) { "label is required" },
          label2 = leading.label2?.buildSecondary(),
          option = leading.option?.build(),
        ),
        trailing = Trailing(
          option = when (val option = trailing.option) {
            is ActionRowTrailingOptionBuilder.Label -> option.buildLabel() ?: DefaultActionTrailing
            is ActionRowTrailingOptionBuilder.Regular -> option.build()
            // With no trailing option the row shows the edit icon, and it does the same when a
            // Label's buildLabel returns null. In that case the Label's clickArea still applies.
            null -> DefaultActionTrailing
          }
        ),
        onClick = onClick,
        layoutPolicy = trailing.layoutPolicy,
        clickArea = clickArea ?: ActionRowClickArea.WholeRow,
      )
    }
  }

}
