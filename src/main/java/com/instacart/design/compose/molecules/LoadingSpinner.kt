/*
 * Draws an animated circular loading spinner, either alone or inside a translucent pill with a
 * text label beside it. Both entry points end in the variant-based LoadingSpinner, where the Light
 * or Dark variant picks the colour. One infinite transition drives three values: the canvas
 * rotation, the arc start angle and the arc sweep angle. Each runs on a 1000 ms cycle, so all
 * three loop in step.
 */
package com.instacart.design.compose.molecules

import android.annotation.SuppressLint
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.SystemGrayscale00
import com.instacart.design.compose.atoms.colors.defaultColor
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.trim
import com.instacart.design.compose.molecules.LoadingSpinnerVariant.Dark
import com.instacart.design.compose.molecules.LoadingSpinnerVariant.Light

/**
 * Sizes are in dp. The spinner's box is 24 + 2 × 4 = 32 dp.
 */
val SpinnerSize = 24f
val SpinnerIconPadding = 4f
/**
 * Converted to pixels through the current density when the stroke is built.
 */
private val StrokeWidth = 2f

/**
 * KeyframeEasing shapes each keyframe segment of the arc angles. OffsetEasing's control points lie
 * on the diagonal, so the rotation advances at a constant rate.
 */
val KeyframeEasing = CubicBezierEasing(0.7f, 0f, 0.3f, 1f)
val OffsetEasing = CubicBezierEasing(0.17f, 0.17f, 0.83f, 0.83f)
val LabelStyle = TextStyleSpec.BodyEmphasized.trim()

@Composable
fun LoadingSpinner(
  modifier: Modifier,
  spec: TextSpec? = null,
  variant: LoadingSpinnerVariant = Dark
) {
  // Without a text spec, the bare spinner is shown and the caller's modifier goes straight to it.
  if (spec == null) {
    LoadingSpinner(variant = variant, modifier = modifier)
  } else {
    LoadingSpinnerWithLabel(variant = variant, spec = spec, modifier = modifier)
  }
}

@Composable
fun LoadingSpinnerWithLabel(
  variant: LoadingSpinnerVariant,
  spec: TextSpec,
  modifier: Modifier
) {
  val color = when (variant) {
    Light -> SystemGrayscale00
    Dark -> defaultColor()
  }
  // The pill background is the variant's colour at 24% alpha, clipped to a circle shape behind the
  // spinner and the label.
  val background = when (variant) {
    Light -> SystemGrayscale00.copy(alpha = 0.24f)
    Dark -> ColorSpec.Default.value().copy(alpha = 0.24f)
  }
  Row(
    modifier = modifier
      .semantics(true) {
        isTraversalGroup = true
      }
      .wrapContentSize()
      .background(background, CircleShape),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically
  ) {
    // The spinner's own 4 dp padding insets it from the pill's start edge. The label's 8 dp end
    // padding closes the pill.
    LoadingSpinner(variant)
    Text(
      spec,
      Modifier.padding(end = 8.dp),
      LabelStyle,
      color
    )
  }
}

/**
 * The animation runs from the offset to the end value, with a midpoint keyframe at 500 ms. For the
 * sweep this traces 18 → 270 → 378 over one cycle.
 */
@SuppressLint("ComposeUnstableReceiver")
@Composable
fun InfiniteTransition.animateArcAngle(
  arcAngleStartOffset: Float,
  arcAngleStartValue: Float,
  arcAngleEndValue: Float,
  label: String
) = animateFloat(
  arcAngleStartOffset, arcAngleEndValue,
  infiniteRepeatable(keyframes {
    // This matches the rotation tween's 1000 ms, keeping the arc and the rotation synchronised.
    durationMillis = 1000
    arcAngleStartOffset at 0 with KeyframeEasing
    arcAngleStartValue at durationMillis / 2 with KeyframeEasing
    arcAngleEndValue at durationMillis with KeyframeEasing
  }), label = label
)

@Composable
fun LoadingSpinner(
  variant: LoadingSpinnerVariant,
  modifier: Modifier = Modifier
) {
  val density = LocalDensity.current
  val stroke = with(density) {
    Stroke(
      width = StrokeWidth.dp.toPx(),
      cap = StrokeCap.Butt
    )
  }
  val color = when (variant) {
    Light -> SystemGrayscale00
    Dark -> ColorSpec.Default.value()
  }
  val transition = rememberInfiniteTransition(label = "LoadingSpinner")
  // One full turn per cycle, starting at -90 so the arc begins at the top instead of drawArc's 3
  // o'clock zero.
  val animateSpinnerRotation by transition.animateFloat(
    initialValue = -90f,
    targetValue = 270f,
    animationSpec = infiniteRepeatable(
      animation = tween(
        durationMillis = 1000,
        easing = OffsetEasing
      )
    ),
    label = "LoadingSpinner: rotation"
  )
  // The start angle holds at 0 for the first 500 ms, then travels a full 360 in the second half.
  val arcStartAngle by transition.animateArcAngle(
    arcAngleStartOffset = 0f,
    arcAngleStartValue = 0f,
    arcAngleEndValue = 360f,
    label = "Loading Spinner: Start angle"
  )
  val arcSweepAngle by transition.animateArcAngle(
    arcAngleStartOffset = 18f,
    arcAngleStartValue = 270f,
    arcAngleEndValue = 378f,
    label = "Loading Spinner: Sweep angle"
  )

  // Padding comes before size, so the 32 dp box has another 4 dp outside it, 40 dp in all. The 24
  // dp canvas is centred inside.
  Box(
    modifier = modifier
      .padding(SpinnerIconPadding.dp)
      .size((SpinnerSize + (SpinnerIconPadding * 2)).dp),
    contentAlignment = Alignment.Center
  ) {
    Canvas(
      modifier = Modifier
        .size(SpinnerSize.dp)
        .graphicsLayer {
          // Rotates the whole canvas about its centre, which is the default pivot.
          rotationZ = animateSpinnerRotation
        },
      onDraw = {
        drawArc(
          color = color,
          startAngle = arcStartAngle,
          sweepAngle = arcSweepAngle,
          useCenter = false,
          style = stroke
        )
      }
    )
  }
}
