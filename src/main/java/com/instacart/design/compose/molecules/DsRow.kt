/*
 * Draws a design-system list row from a DsRowSpec: a leading block with an optional option and up
 * to three labels, a trailing block with labels and an option, and optional markers underneath.
 * DsRow chooses the layout from which of leading and trailing are present. With one side it uses a
 * Column; with both it uses a custom MeasurePolicy that splits the width and matches heights. The
 * outer Box draws the clipped ripple and attaches at most one row-wide click, while Leading and
 * Trailing attach their own clicks only when both sides have onClick. The layout ids "leading",
 * "trailing" and "markers" link the child composables to the measure policy.
 */
package com.instacart.design.compose.molecules

import android.annotation.SuppressLint
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.LocalCustomerColors
import com.instacart.design.compose.atoms.icons.IconSize
import com.instacart.design.compose.foundation.ripple
import com.instacart.design.compose.molecules.internal.CheckboxSize
import com.instacart.design.compose.molecules.internal.RowExpandCollapseIcon
import com.instacart.design.compose.molecules.internal.RowLeadingText
import com.instacart.design.compose.molecules.internal.RowTrailingText
import com.instacart.design.compose.molecules.internal.hasLeadingClickable
import com.instacart.design.compose.molecules.internal.leadingClickable
import com.instacart.design.compose.molecules.internal.trailingClickable
import com.instacart.design.compose.molecules.specs.row.CheckableOption
import com.instacart.design.compose.molecules.specs.MarkerSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import kotlin.math.max
import kotlin.ranges.coerceIn

/**
 * @param spec Spec of row item. @see [DsRowSpec]
 * @param markers Markers shown below the row content.
 */
@Deprecated("")
@Composable
public fun DsRow(
  spec: DsRowSpec,
  modifier: Modifier = Modifier,
  markers: List<MarkerSpec>? = null,
) {
  val leading: DsRowSpec.Leading? = spec.leading
  val trailing: DsRowSpec.Trailing? = spec.trailing

  // The same rounded shape feeds graphicsLayer and clip so the ripple stays inside 12dp corners;
  // the radius reuses RowVerticalPadding.
  val shape = RippleShape
  val indication = ripple()
  // Remembered so it survives recomposition; it is shared by whichever clickable the outer Box
  // attaches.
  val interactionSource = remember { MutableInteractionSource() }

  // The 4dp horizontal padding before clip insets the ripple from the edges; the content adds back
  // RowHorizontalPadding, which is Keyline minus those 4dp, so text still starts at Keyline.
  Box(
    modifier = modifier
      .graphicsLayer(shape = shape)
      .padding(horizontal = RowRippleHorizontalPadding)
      .clip(shape)
      .then(
        when {
          // The first branch needs trailing.onClick to be null and the second needs
          // leading.onClick to be null, so when both are set the Box gets no click and Leading and
          // Trailing each attach their own.
          spec.hasLeadingClickable() && trailing?.onClick == null -> spec.leadingClickable(indication, interactionSource)
          leading?.onClick == null && (trailing?.trailingOption is DsRowSpec.TrailingOption.Switch || trailing?.trailingOption is DsRowSpec.TrailingOption.ExpandCollapse || trailing?.onClick != null) -> {
            // Even in the trailing-driven case, the leading handler is used whenever
            // hasLeadingClickable reports one.
            if (spec.hasLeadingClickable()) {
              spec.leadingClickable(indication, interactionSource)
            } else {
              spec.trailingClickable(indication, interactionSource)
            }
          }

          else -> Modifier
        }
      )
  ) {
    // When both leading and trailing are null nothing is drawn, but the Box and its click modifier
    // are still applied.
    when {
      // Leading only: the Column carries the horizontal padding, so the markers below share it.
      leading != null && trailing == null -> Column(
        modifier = Modifier.padding(horizontal = RowHorizontalPadding),
      ) {
        Leading(
          spec = spec,
          leading = leading,
          modifier = Modifier.fillMaxWidth(),
        )
        markers?.let { MarkerGroup(it, Modifier) }
      }

      // Trailing only: the padding goes on Trailing itself, so the markers need their own copy of
      // it.
      leading == null && trailing != null -> Column {
        Trailing(
          spec = spec,
          trailing = trailing,
          modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = RowHorizontalPadding),
        )
        markers?.let { MarkerGroup(it, Modifier.padding(horizontal = RowHorizontalPadding)) }
      }

      leading != null && trailing != null -> {
        // Keyed on spec, so the policy is rebuilt only when the spec changes; it reads
        // spec.leading and spec.trailing again inside the lambda.
        val measurePolicy = remember(spec) {
          MeasurePolicy { measurables, constraints ->
            val trailingSpec = spec.trailing
            // A Clickable trailing option draws nothing, so it does not count as a visible option
            // here.
            val trailingOption = trailingSpec?.trailingOption
            // Trailing shows only its option (switch, icon, ...) and no labels.
            val hasOnlyTrailingOption = trailingOption != null &&
              trailingOption !is DsRowSpec.TrailingOption.Clickable &&
              trailingSpec?.label == null &&
              trailingSpec?.label2 == null &&
              trailingSpec?.label3 == null
            val leadingSpec = spec.leading
            // A clickable trailing next to a non-clickable leading gets its width first.
            val prioritizeTrailing = trailingSpec != null &&
              leadingSpec != null &&
              leadingSpec.onClick == null &&
              trailingSpec.trailingOption is DsRowSpec.TrailingOption.Clickable

            // Leading and Trailing always tag their Row with these ids, so requireNotNull throws
            // only if that tagging is removed; the inner Column's "leading" id is not a direct
            // child of this Layout.
            val leadingMeasurable = requireNotNull(measurables.firstOrNull { it.layoutId == "leading" })
            val trailingMeasurable = requireNotNull(measurables.firstOrNull { it.layoutId == "trailing" })
            val markersMeasurable = measurables.firstOrNull { it.layoutId == "markers" }

            val availableWidth = constraints.maxWidth

            // Example with availableWidth 900: any leading intrinsic width is clamped to 300..675.
            val leadingWidth = leadingMeasurable.maxIntrinsicWidth(height = constraints.maxHeight).coerceIn(
              minimumValue = availableWidth / 3,
              maximumValue = availableWidth * 3 / 4, // 75% maxWidth. 25% for trailing.
            )

            // With the same 900px, trailing is clamped to 225..600 when it has labels, or 0..600
            // when it is only an option.
            val trailingWidth = trailingMeasurable.maxIntrinsicWidth(height = constraints.maxHeight).coerceIn(
              minimumValue = if (hasOnlyTrailingOption) {
                // No minimum width for a trailing option without labels.
                0
              } else {
                availableWidth / 4
              },
              maximumValue = availableWidth * 2 / 3, // Take 66% max maxwidth.
            )

            val trailingPriorityWidth: Int
            val leadingPriorityWidth: Int
            // The prioritized side grows to fill what the other side's clamped width leaves, and
            // the other side is then capped to the remainder. Example with 900px, leading 300 and
            // trailing 225, not prioritized: leading becomes max(300, 675) = 675 and trailing
            // becomes min(225, 225) = 225.
            if (prioritizeTrailing) {
              trailingPriorityWidth = trailingWidth.coerceAtLeast(availableWidth - leadingWidth)
              leadingPriorityWidth = leadingWidth.coerceAtMost(availableWidth - trailingPriorityWidth)
            } else {
              leadingPriorityWidth = leadingWidth.coerceAtLeast(availableWidth - trailingWidth)
              trailingPriorityWidth = trailingWidth.coerceAtMost(availableWidth - leadingPriorityWidth)
            }

            // Heights are taken at the assigned widths so wrapped labels count, and the taller
            // side sets rowHeight for both.
            val leadingTextHeight = leadingMeasurable.minIntrinsicHeight(width = leadingPriorityWidth)
            val trailingTextHeight = trailingMeasurable.minIntrinsicHeight(width = trailingPriorityWidth)

            val rowHeight = max(trailingTextHeight, leadingTextHeight)

            val leadingPlaceable = leadingMeasurable.measure(
              constraints = Constraints.fixed(
                width = leadingPriorityWidth,
                height = rowHeight,
              )
            )
            // Trailing gets all the width leading did not take rather than trailingPriorityWidth,
            // so the two fill availableWidth exactly; Trailing's End arrangement then pushes its
            // content right.
            val trailingPlaceable = trailingMeasurable.measure(
              constraints = Constraints.fixed(
                width = availableWidth - leadingPriorityWidth,
                height = rowHeight,
              )
            )
            // Markers are measured with the incoming constraints, so they can span the full row
            // width under both sides.
            val markersPlaceable = markersMeasurable?.measure(constraints)
            layout(
              width = availableWidth,
              height = rowHeight + (markersPlaceable?.height ?: 0),
            ) {
              leadingPlaceable.place(0, 0)

              // Equivalent to x = leadingPriorityWidth, because the trailing width was fixed to
              // the remainder.
              trailingPlaceable.place(availableWidth - trailingPlaceable.width, 0)

              // leadingPlaceable.height equals rowHeight because of the fixed constraints, so the
              // markers sit directly under the taller side.
              markersPlaceable?.place(
                x = 0,
                y = leadingPlaceable.height,
              )
            }
          }
        }
        Layout(
          content = {
            Leading(
              spec = spec,
              leading = leading,
              modifier = Modifier.padding(start = RowHorizontalPadding),
            )
            Trailing(
              spec = spec,
              trailing = trailing,
            )
            markers?.let { MarkerGroup(it, Modifier.layoutId("markers")) }
          },
          modifier = Modifier,
          measurePolicy = measurePolicy,
        )
      }

      else -> Unit
    }
  }
}

/**
 * ## Row Leading Layout
 *
 * An optional start spacer, an optional leading option and up to three leading labels.
 */
@Composable
private fun Leading(
  spec: DsRowSpec,
  leading: DsRowSpec.Leading,
  modifier: Modifier,
) {
  spec.leading?.contentDescription?.stringValue()
  val indication = ripple()
  val interactionSource = remember { MutableInteractionSource() }
  val leadingDescription = spec.leading?.contentDescription
  Row(
    modifier = Modifier
      .then(
        other = if (leadingDescription != null) {
          // stringValue() is evaluated inside composed for each element it is applied to, and the
          // result becomes the row's semantics description.
          Modifier.composed {
            val label = leadingDescription.stringValue()
            Modifier.semantics { contentDescription = label }
          }
        } else Modifier
      )
      .then(
        other = if (spec.hasLeadingClickable() && spec.trailing?.onClick != null) {
          spec.leadingClickable(indication, interactionSource)
        } else Modifier
      )
      .then(modifier)
      .layoutId("leading"),
    verticalAlignment = spec.verticalAlignment(),
  ) {
    if (leading.paddingStart != null) {
      Spacer(Modifier.width(leading.paddingStart))
    }

    val leadingOption = leading.leadingOption
    // A Clickable leading option draws nothing; it only affects click handling through
    // hasLeadingClickable and leadingClickable.
    if (leadingOption != null && leadingOption !is DsRowSpec.LeadingOption.Clickable) {
      LeadingOption(leading)
    }
    // The first label is always shown and label2 and label3 only when non-null; mergeDescendants
    // makes the labels read as a single accessibility node.
    Column(
      modifier = Modifier
        .padding(top = RowVerticalPadding, bottom = RowVerticalPadding)
        .layoutId("leading")
        .then(
          if (leading.mergeDescendantsInSemantics) {
            Modifier.semantics(mergeDescendants = true) { }
          } else Modifier
        ),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      RowLeadingText(label = leading.label)
      if (leading.label2 != null) {
        RowLeadingText(label = leading.label2)
      }
      if (leading.label3 != null) {
        RowLeadingText(label = leading.label3)
      }
    }
  }
}

@Composable
private fun RowScope.LeadingOption(
  leading: DsRowSpec.Leading,
) {
  val leadingOption = leading.leadingOption
  when (leadingOption) {
    is DsRowSpec.LeadingOption.Checkbox -> {
      // The checkbox's own semantics are cleared, so it is not exposed as a separate accessibility
      // node.
      val modifier = alignLeadingOption(leading, CheckboxSize)
        .clearAndSetSemantics { }
      Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
      ) {
        // The checkbox is enabled only when onChecked is provided; the empty lambda only fills the
        // required callback.
        Checkbox(
          checked = leadingOption.isChecked,
          enabled = leadingOption.onChecked != null,
          onCheckedChange = leadingOption.onChecked ?: { },
        )
      }
    }

    is DsRowSpec.LeadingOption.CheckboxWithIntermediate -> {
      val modifier = alignLeadingOption(leading, CheckboxSize)
        .clearAndSetSemantics { }
      Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
      ) {
        // A null checkedState is shown as Unselected.
        Checkbox(
          leadingOption.checkedState ?: SelectableState.Unselected,
          leadingOption.onChecked ?: { },
          enabled = leadingOption.onChecked != null,
        )
      }
    }

    is DsRowSpec.LeadingOption.Radio -> {
      val modifier = alignLeadingOption(leading, RadioButtonSize.dp)
        .clearAndSetSemantics { }
      Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
      ) {
        RadioButton(
          selected = leadingOption.isChecked,
          onClick = leadingOption.onClick ?: { },
          modifier = Modifier.size(RadioButtonSize.dp),
          enabled = leadingOption.onChecked != null,
        )
      }
    }

    is DsRowSpec.LeadingOption.Icon -> {
      // It uses the same top-alignment math as the checkbox and radio, with RowIconSize converted
      // to Dp.
      val modifier = alignLeadingOption(leading, RowIconSize.value())
      IconBox(
        icon = leadingOption.icon,
        size = RowIconSize,
        modifier = modifier,
      )
    }

    is DsRowSpec.LeadingOption.Image -> ContentBox(
      leadingOption.image,
      Modifier
        .padding(vertical = RowVerticalPadding)
        .padding(end = 12.dp)
        .requiredSize(ImageSize),
    )

    is DsRowSpec.LeadingOption.Clickable, null -> Unit
  }
}

/**
 * ## Row Trailing Layout
 *
 * |T|T|T|T|T| ----- |T|I|
 *      space
 *
 * Where T: optional trailing labels
 *       I: optional trailing option
 */
@Composable
private fun Trailing(
  spec: DsRowSpec,
  trailing: DsRowSpec.Trailing,
  modifier: Modifier = Modifier,
) {
  // Without leading the trailing block is the whole row, so its content starts at the start edge.
  val arrangement = if (spec.leading != null) {
    // Content should always be pushed at end when we have trailing and leading content.
    // leading [---------- trailing]
    Arrangement.End
  } else {
    Arrangement.Start
  }
  val indication = ripple()
  val interactionSource = remember { MutableInteractionSource() }
  val trailingDescription = spec.trailing?.contentDescription
  Row(
    modifier = modifier
      .then(
        if (trailingDescription != null) {
          Modifier.composed {
            val label = trailingDescription.stringValue()
            Modifier.semantics { contentDescription = label }
          }
        } else Modifier
      )
      .then(
        other = if (spec.leading?.onClick != null && spec.trailing?.onClick != null) {
          spec.trailingClickable(indication, interactionSource)
        } else {
          Modifier
        }
      )
      .padding(end = RowHorizontalPadding)
      .layoutId("trailing"),
    verticalAlignment = Alignment.Top,
    horizontalArrangement = arrangement,
  ) {
    // weight(1f, fill = false) lets the labels shrink so the option keeps its room, without
    // forcing the labels to fill the free space.
    if (trailing.label != null || trailing.label2 != null || trailing.label3 != null) {
      Column(
        modifier = Modifier
          .weight(1f, fill = false)
          .padding(
            start = SpaceBetweenTwoWidgets,
            top = RowVerticalPadding,
            bottom = RowVerticalPadding,
          )
          .align(spec.verticalAlignment())
          .then(
            if (trailing.mergeDescendantsInSemantics) {
              Modifier.semantics(mergeDescendants = true) { }
            } else Modifier
          ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End,
      ) {
        if (trailing.label != null) {
          RowTrailingText(label = trailing.label)
        }
        if (trailing.label2 != null) {
          RowTrailingText(label = trailing.label2)
        }
        if (trailing.label3 != null) {
          RowTrailingText(label = trailing.label3)
        }
      }
    }

    // A Clickable trailing option draws nothing here, matching the Unit branch in TrailingOption.
    if (trailing.trailingOption != null && trailing.trailingOption !is DsRowSpec.TrailingOption.Clickable) {
      TrailingOption(spec, trailing)
    }
  }
}

@Composable
private fun RowScope.TrailingOption(
  spec: DsRowSpec,
  trailing: DsRowSpec.Trailing,
) {
  // The option is always centered vertically, whatever alignment the labels use.
  Box(
    modifier = Modifier
      .padding(start = SpaceBetweenTwoWidgets)
      .align(Alignment.CenterVertically),
    contentAlignment = Alignment.TopStart,
  ) {
    when (val trailingOption = trailing.trailingOption) {
      is DsRowSpec.TrailingOption.Icon -> IconBox(
        icon = trailingOption.icon,
        size = RowIconSize,
        color = LocalCustomerColors.current.systemGrayscale30
      )

      is DsRowSpec.TrailingOption.ExpandCollapse -> RowExpandCollapseIcon(
        expanded = trailingOption.isExpanded,
      )

      is DsRowSpec.TrailingOption.Switch -> Switch(
        checked = trailingOption.isChecked,
        onCheckedChange = trailingOption.onChecked ?: { },
        enabled = run {
          // The first matching rule wins. For example, a leading checkbox without onChecked
          // disables this switch even if the switch has its own onChecked.
          val leadingOption = spec.leading?.leadingOption
          val rowTrailingOption = spec.trailing?.trailingOption
          when {
            // A checkable leading option decides whether this switch is enabled.
            leadingOption is CheckableOption -> leadingOption.onChecked != null
            // A clickable leading option decides whether this switch is enabled.
            leadingOption is DsRowSpec.LeadingOption.Clickable -> leadingOption.onClick != null
            // This is reached only when leading has no checkable or clickable option; it checks
            // the row's trailing option itself.
            rowTrailingOption is CheckableOption -> rowTrailingOption.onChecked != null

            else -> true
          }
        },
        style = trailingOption.style,
        modifier = Modifier.clearAndSetSemantics { },
      )

      is DsRowSpec.TrailingOption.Clickable, null -> Unit
    }
  }
}

/**
 * Align center vertically of a leading option of [iconSize] with the first label line.
 */
@SuppressLint("ComposeComposableModifier", "ComposeModifierWithoutDefault")
@Composable
private fun RowScope.alignLeadingOption(leading: DsRowSpec.Leading, iconSize: Dp): Modifier {
  // The first label's line height is converted to Dp so it can be combined with the Dp paddings.
  val lineHeightDp = with(LocalDensity.current) {
    leading.label.textStyle.value().lineHeight.toDp()
  }
  // Worked example: with a 20dp line height and a 24dp icon, the padding is 12 + 10 - 12 = 10dp.
  // The icon's center then lands at 22dp, the middle of the first text line.
  val buttonTopPadding = RowVerticalPadding + (lineHeightDp / 2) - (iconSize / 2)
  return Modifier.align(Alignment.Top).padding(top = buttonTopPadding, end = 8.dp)
}

/**
 * Centers vertically when the leading has an option and a single label, and the trailing has no label
 * or a single label with at most one line. Otherwise aligns to the top.
 */
private fun DsRowSpec.verticalAlignment(): Alignment.Vertical {
  // A row without leading always aligns to the top.
  val leading = this.leading ?: return Alignment.Top
  val leadingOption = leading.leadingOption
  val trailingLabel = trailing?.label
  // Example: a leading checkbox with one label, next to a trailing label whose maxLines is 1, is
  // centered. Adding label2 on either side switches the row to Top.
  return if (leadingOption != null &&
    leadingOption !is DsRowSpec.LeadingOption.Clickable &&
    leading.label2 == null &&
    leading.label3 == null &&
    (trailingLabel == null ||
      (
        trailing?.label2 == null &&
          trailing?.label3 == null &&
          (trailingLabel.maxLines == null || trailingLabel.maxLines == 1)
        )
      )
  ) {
    Alignment.CenterVertically
  } else {
    Alignment.Top
  }
}

private val RowRippleHorizontalPadding = 4.dp
private val RowVerticalPadding = 12.dp
/**
 * Together with RowRippleHorizontalPadding this adds up to Keyline, so content lines up with
 * Keyline despite the ripple inset.
 */
private val RowHorizontalPadding = Keyline - RowRippleHorizontalPadding
private val SpaceBetweenTwoWidgets = 8.dp
/**
 * The ripple corner radius reuses the 12dp vertical padding value.
 */
private val RippleShape = RoundedCornerShape(RowVerticalPadding)
private val ImageSize = 48.dp
private val RowIconSize = IconSize.Medium
