package com.instacart.design.compose.organisms

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.R
import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.SystemGrayscale80
import com.instacart.design.compose.atoms.colors.internal.DesignColor
import com.instacart.design.compose.atoms.icons.IconSize
import com.instacart.design.compose.atoms.text.LabelSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.organisms.progress.ProgressBar
import com.instacart.design.shopper.atoms.icons.IdentifierIcons

import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Displays a stepped progress indicator where progress is divided into equal discrete steps.
 *
 * @param progress Current progress value (0 to [steps]).
 * @param modifier Modifier to apply to the indicator.
 * @param steps Total number of steps.
 * @param filledColor Color for completed steps.
 * @param emptyColor Color for incomplete steps.
 * @param values Padding around the indicator.
 * @param gap Spacing between steps.
 */
@Composable
fun SteppedProgressIndicator(
  progress: Int,
  modifier: Modifier = Modifier,
  steps: Int,
  filledColor: DesignColor,
  emptyColor: DesignColor,
  values: PaddingValues = DefaultProgressPadding,
  gap: ProgressIndicatorsStepGap = ProgressIndicatorsStepGap.Regular
) {
  // The bound toFloat reference always returns the Int captured at this composition.
  SteppedProgressIndicator(
    progress = progress::toFloat,
    steps = steps,
    modifier = modifier,
    filledColor = filledColor,
    emptyColor = emptyColor,
    values = values,
    gap = gap
  )
}

/**
 * Displays a stepped progress indicator where progress is divided into equal discrete steps.
 *
 * Supports fractional progress: 2.3/5 renders as steps [1, 1, 0.3, 0, 0] — the third step is
 * partially filled based on the fractional value.
 *
 * When [steps] is greater than 1, displays as segmented steps with [ProgressIndicatorsStepGap]
 * spacing.
 *
 * The progress is passed as a lambda so that it is read while drawing rather than during
 * composition.
 *
 * @param progress Current progress value (0 to [steps]). Can be fractional (e.g., 2.3).
 * @param modifier Modifier to apply to the indicator.
 * @param steps Total number of steps.
 * @param filledColor Color for completed steps and fractional fills.
 * @param emptyColor Color for incomplete steps.
 * @param values Padding around the indicator.
 * @param gap Spacing between steps (used when steps > 1).
 */
@Composable
fun SteppedProgressIndicator(
  progress: () -> Float,
  modifier: Modifier = Modifier,
  steps: Int,
  filledColor: ColorSpec,
  emptyColor: ColorSpec,
  values: PaddingValues = DefaultProgressPadding,
  gap: ProgressIndicatorsStepGap = ProgressIndicatorsStepGap.Regular
) {
  val contentDescription = if (steps <= 1) "" else {
    // One step is a single bar that reports range info instead of text, so the description stays
    // empty when steps is 1 or less.
    val p = progress().coerceIn(0f, steps.toFloat())
    val rounded = p.roundToInt()
    // A value within 1e-7 of a whole number counts as whole. For example, 3.0 of 5 passes 3 and 5
    // to the whole-step string.
    if (abs(rounded - p) < 1e-7f) {
      stringResource(R.string.cd_stepped_progress, rounded, steps)
    } else {
      // For a partial value the fractional string gets the step in progress. For example, 2.3 of 5
      // truncates to 2 and passes 3 and 5.
      stringResource(R.string.cd_stepped_progress_fractional, p.toInt() + 1, steps)
    }
  }
  SteppedProgressIndicatorContent(
    progress = progress,
    steps = steps,
    filledColor = filledColor.value(),
    emptyColor = emptyColor.value(),
    markerColor = Color.Unspecified,
    values = values,
    gapSize = gap.size,
    contentDescription = contentDescription,
    modifier = modifier,
  )
}

@Composable
private fun SteppedProgressIndicatorContent(
  values: PaddingValues,
  progress: () -> Float,
  steps: Int,
  contentDescription: String,
  filledColor: Color,
  emptyColor: Color,
  gapSize: Dp,
  modifier: Modifier,
  markerColor: Color,
) {
  Row(
    modifier
      .padding(values)
      .clearAndSetSemantics {
        // clearAndSetSemantics drops child semantics, so this text is the only description
        // exposed.
        text = AnnotatedString(contentDescription)
        // Range info is only reported when the indicator is a single continuous bar.
        if (steps == 1) {
          // With one step, the 0..steps progress range equals 0..1, so the raw value is reported
          // against 0f..1f.
          progressBarRangeInfo = ProgressBarRangeInfo(progress(), 0f..1f)
        }
      },
    horizontalArrangement = Arrangement.spacedBy(12.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    Canvas(Modifier
      .weight(1f)
      .height(SteppedHeight)
    ) {
      // Clamping keeps completedSteps within 0..steps. At exactly steps, no index equals
      // completedSteps, so no partial fill is drawn.
      val progressValue = progress().coerceIn(0f, steps.toFloat())
      val completedSteps = progressValue.toInt()
      val gapPx = gapSize.toPx()
      // Gaps sit only between steps. For example, a 300px width with an 8px gap and 5 steps gives
      // (300 - 32) / 5 = 53.6px per step.
      val stepWidth = (size.width - gapPx * (steps - 1)) / steps
      val stepSize = Size(stepWidth, size.height)
      val cornerPx = SteppedRadius.toPx()
      val cornerRadius = CornerRadius(cornerPx, cornerPx)
      val outlineStroke = Stroke(width = SteppedOutlineWidth.toPx())
      val outlineExpand = Offset(outlineStroke.width, outlineStroke.width)
      // Grows the step by the stroke width on each side; paired with the topLeft shift below so
      // the outline surrounds the step.
      val barSize = Size(stepWidth + 2 * outlineStroke.width, size.height + 2 * outlineStroke.width)

      var topLeft = Offset(0f, 0f)
      for (i in 0 until steps) {
        // The step in progress gets the empty color as its base, and its partial fill is drawn
        // over it.
        val barColor = if (i < completedSteps) filledColor else emptyColor

        // Draw base bar (full width)
        drawRoundRect(
          color = barColor,
          topLeft = topLeft,
          size = stepSize,
          cornerRadius = cornerRadius,
        )

        // Draw fractional fill over the current step
        if (i == completedSteps) {
          // For example, progress 2.3 fills step 2 by 0.3 × 53.6 = 16.08px, with the same corner
          // radius as a full step.
          val fillWidth = stepWidth * (progressValue - completedSteps)
          drawRoundRect(
            color = filledColor,
            topLeft = topLeft,
            size = stepSize.copy(width = fillWidth),
            cornerRadius = cornerRadius,
          )
        }

        // Draw outline stroke on top
        if (markerColor != Color.Unspecified) {

          drawRoundRect(
            color = markerColor,
            topLeft = topLeft - outlineExpand,
            size = barSize,
            cornerRadius = cornerRadius,
            style = outlineStroke,
          )
        }

        // Advances by one step plus one gap. No gap follows the last step, so the steps span the
        // full width.
        topLeft = topLeft.copy(x = topLeft.x + gapPx + stepSize.width)
      }
    }
  }
}

@Stable
val DefaultProgressPadding = PaddingValues(vertical = 12.dp, horizontal = Keyline)

/**
 * Progress bar with a label and an optional icon centered over it.
 */
@Deprecated("")
@Composable
fun BagScanProgressIndicator(
  progress: () -> Float,
  label: LabelSpec,
  modifier: Modifier = Modifier,
  color: ColorSpec = ColorSpec.SystemSuccessRegular,
  values: PaddingValues = DefaultProgressPadding,
  icons: IdentifierIcons? = null,
) {
  val drawColor = color.value()
  // The same clamped value feeds both the semantics and the drawing, so they agree.
  val clampProgress = { progress().coerceIn(0f, 1f) }
  Box(
    modifier.padding(values),
    contentAlignment = Alignment.TopStart
  ) {
    Canvas(
      Modifier
        .semantics(mergeDescendants = true) {
          // Merging descendants reports the range on this node for accessibility.
          progressBarRangeInfo = ProgressBarRangeInfo(clampProgress(), 0f..1f)
        }
        .height(BagScanHeight)
        .fillMaxWidth(1f)
    ) {
      val clampedProgress = clampProgress()
      // The completed part at alpha 0.15 and the remainder at 0.05 split the width exactly. For
      // example, 0.4 on 200px gives 80px and 120px.
      val completedWidth = size.width * clampedProgress
      drawRect(
        color = drawColor,
        size = Size(completedWidth, height = size.height),
        alpha = 0.15f
      )
      // Draw full-height faded remaining portion
      drawRect(
        color = drawColor,
        topLeft = Offset(completedWidth, 0f),
        size = Size((1f - clampedProgress) * size.width, size.height),
        alpha = 0.05f
      )
    }

    Row(
      Modifier.align(Alignment.Center).padding(horizontal = Keyline, vertical = 8.dp),
      horizontalArrangement = Arrangement.spacedBy(8.dp),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      icons?.let {
        IconBox(
          icon = icons,
          size = IconSize.Medium,
        )
      }

      label.text?.let { text ->
        Text(
          text = text,
          style = TextStyleSpec.BodyEmphasized,
          color = label.color.value()
        )
      }
    }
  }
}

private val BagScanHeight = 40.dp

/**
 * Simple progress bar with optional labeling
 */
@Deprecated("")
@Composable
fun StandardProgressIndicator(
  progress: () -> Float,
  modifier: Modifier = Modifier,
  color: Color = SystemGrayscale80,
  spec: TextSpec? = null,
  values: PaddingValues = DefaultProgressPadding,
) {
  ProgressBar(
    progress = progress,
    indicatorColor = color,
    modifier = modifier,
    text = spec,
    padding = values,
  )
}

private val SteppedHeight = 4.dp
/**
 * The corner radius equals the bar height.
 */
private val SteppedRadius = SteppedHeight
private val SteppedOutlineWidth = 0.5.dp

/**
 * The space between the steps of a stepped progress indicator.
 */
enum class ProgressIndicatorsStepGap(val size: Dp) {
  Regular(4.dp),
}
