/*
 * Immutable description of a content row, built by invoke from a ContentRowSpecBuilder block.
 * invoke builds each leading label that was set and counts them to pick the vertical alignment. It
 * builds the leading option and the click callback only when they are present. It leaves out the
 * trailing part entirely when no trailing label is set.
 */
package com.instacart.design.compose.molecules.rows.specs

import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import com.instacart.design.compose.molecules.rows.specs.click.RowCallback
import com.instacart.design.compose.molecules.rows.specs.label.RowLabelSpec

data class ContentRowSpec(
  val leading: Leading,
  val trailing: Trailing?,
  val onClick: RowCallback.Click?,
) {

  data class Leading(
    val label: RowLabelSpec?,
    val label2: RowLabelSpec?,
    val label3: RowLabelSpec?,
    val option: LeadingOption?,
    val labelsAlignment: BiasAlignment.Vertical,
  )

  sealed interface LeadingOption

  data class Trailing(
    val label: RowLabelSpec?,
    val label2: RowLabelSpec?,
    val label3: RowLabelSpec?,
  )

  companion object {
    operator fun invoke(block: ContentRowSpecBuilder.() -> Unit): ContentRowSpec {
      val builder = ContentRowSpecBuilder()
      block(builder)

      val leading = builder.leading
      val onClick = leading.onClick?.build()

      val label = leading.label?.buildPrimary()
      val label2 = leading.label2?.buildSecondary()
      val label3 = leading.label3?.buildSecondary()

      // A single label is centered; none or several are aligned to the top.
      val labelsCount = listOf(label, label2, label3).count { it != null }
      // For example, setting only label2 gives a count of 1 and centers it. Setting label and
      // label3 gives 2 and aligns to the top, and so does setting no label.
      val labelsAlignment = (if (labelsCount == 1) Alignment.CenterVertically else Alignment.Top) as BiasAlignment.Vertical

      return ContentRowSpec(
        leading = Leading(
          label = label,
          label2 = label2,
          label3 = label3,
          option = leading.option?.build(),
          labelsAlignment = labelsAlignment,
        ),
        trailing = builder.trailing.let { trailing ->
          if (trailing.label != null || trailing.label2 != null || trailing.label3 != null) {
            // Setting any one trailing label builder is enough, and the unset ones become null
            // fields.
            ContentRowSpec.Trailing(
              label = trailing.label?.buildPrimary(),
              label2 = trailing.label2?.buildSecondary(),
              label3 = trailing.label3?.buildSecondary(),
            )
          } else {
            // When all three trailing builders are null, trailing is null rather than a Trailing
            // of nulls.
            null
          }
        },
        onClick = onClick,
      )
    }
  }
}
