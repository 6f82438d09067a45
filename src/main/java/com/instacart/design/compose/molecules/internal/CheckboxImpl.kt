/*
 * Draws a tri-state checkbox on a Compose Canvas and builds the matching tri-state toggle modifier
 * for it. One Transition keyed on SelectableState drives two floats: one sets how much of the
 * check path is stroked, and one bends the path from a check into a straight bar. Fill, border and
 * check colours animate separately and are read at draw time. Each frame the canvas paints the box
 * first, then the partial check on top, reusing the path objects of a remembered cache.
 */
package com.instacart.design.compose.molecules.internal

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.SnapSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.triStateToggleable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.SystemGrayscale00
import com.instacart.design.compose.atoms.colors.internal.DesignColor
import com.instacart.design.compose.atoms.elevated100
import com.instacart.design.compose.foundation.RippleNodeFactory
import com.instacart.design.compose.molecules.SelectableState
import kotlin.math.floor
import kotlin.math.max

/**
 * Only draws the box and check; click handling comes from the modifier that checkboxSelectable
 * returns, passed in through modifier.
 */
@Composable
internal fun CheckboxImpl(
    enabled: Boolean,
    value: SelectableState,
    modifier: Modifier,
) {
    // Both animateFloat calls on this one transition share its state changes, so stroke length and
    // bar shape move together.
    val transition = updateTransition(value, label = "Checkbox animation")
    // progress for animations towards the target state
    val targetProgress by transition.animateFloat(
        transitionSpec = {
            when {
                // When leaving Unselected, the stroke grows with elevated100; going back to
                // Unselected snaps to zero after 100 ms; moves between Selected and Intermediate
                // use a spring.
                initialState == SelectableState.Unselected -> {
                    elevated100()
                }
                targetState == SelectableState.Unselected -> {
                    SnapSpec(delay = 100)
                }
                else -> {
                    spring()
                }
            }
        },
    ) {
        // Selected and Intermediate both map to 1, so switching between them keeps the whole path
        // drawn and only its shape changes.
        when (it) {
            SelectableState.Unselected -> 0f
            SelectableState.Intermediate -> 1f
            SelectableState.Selected -> 1f
        }
    }

    // how far the check is pulled towards the centre line
    val fillProgress = checkCenterGravitationShiftFraction(transition)

    // An unselected check keeps its colour but has zero alpha, so a fade-out and the shrinking
    // stroke can overlap.
    val checkColor = animateColorAsState(
        targetValue = when (value) {
            SelectableState.Unselected -> SystemGrayscale00.copy(alpha = 0f)
            SelectableState.Selected, SelectableState.Intermediate -> SystemGrayscale00
        },
        animationSpec = elevated100(),
        label = "Checkmark color animation",
    )
    // The fill is the same grey with zero alpha when unselected, and the disabled grey when
    // disabled.
    val defaultFillColor = ColorSpec.SystemGrayscale80.value()
    val fillColor = when {
        !enabled -> when (value) {
            SelectableState.Unselected -> DisabledColor.value().copy(alpha = 0f)
            SelectableState.Selected, SelectableState.Intermediate -> DisabledColor.value()
        }
        else -> when (value) {
            SelectableState.Unselected -> defaultFillColor.copy(alpha = 0f)
            SelectableState.Selected, SelectableState.Intermediate -> defaultFillColor
        }
    }
    // fill background
    val animatedFillColor = if (enabled) {
        // The fill colour animates only while enabled.
        animateColorAsState(
            targetValue = fillColor,
            animationSpec = elevated100(),
            label = "Box color animation",
        )
    } else {
        // While disabled, the colour is wrapped without animation, so both branches give a State
        // the canvas can read.
        rememberUpdatedState(fillColor)
    }

    // One cache instance lives across recompositions; drawCheck resets its paths every frame, so
    // nothing from an earlier frame is kept.
    val checkDrawCache = remember { LegacyCheckDrawingCache() }
    // border
    val borderColor = if (enabled) {
        when (value) {
            SelectableState.Unselected -> ColorSpec.SystemGrayscale80.value()
            SelectableState.Intermediate,
            SelectableState.Selected,
            -> ColorSpec.SystemGrayscale80.value()
        }
    } else {
        DisabledColor.value()
    }
    val animatedBorderColor = if (enabled) {
        animateColorAsState(
            targetValue = borderColor,
            animationSpec = elevated100(),
            label = "Border color animation",
        )
    } else {
        rememberUpdatedState(borderColor)
    }

    // The canvas is held at exactly CheckboxSize and centred inside whatever space the modifier
    // gives it.
    Canvas(
        modifier
            .wrapContentSize(Alignment.Center)
            .requiredSize(CheckboxSize),
    ) {
        // Reads the fill State inside the draw lambda, so a colour animation redraws without
        // recomposing.
        fun DrawScope.drawFillAndBorder(currAnimatedBorderColor: Color) {
            // Flooring keeps the stroke on whole pixels, e.g. 2 dp at density 2.75 gives 5.5 px,
            // floored to 5 px.
            val strokeRadius = floor(StrokeWidth.toPx())
            val currAnimatedFillColor = animatedFillColor.value

            // When border and fill match, as in a disabled selected box, one solid square is
            // enough.
            if (currAnimatedBorderColor == currAnimatedFillColor) {
                drawRoundRect(
                    currAnimatedFillColor,
                    cornerRadius = CornerRadius(x = 0f, y = 0f),
                    size = Size(size.width, size.width),
                )
            } else {
                val halfStroke = strokeRadius / 2f
                val stroke = Stroke(
                    width = strokeRadius,
                )
                // The fill is inset by a full stroke width on each side, so it sits just inside
                // the border's inner edge.
                drawRoundRect(
                    currAnimatedFillColor,
                    topLeft = Offset(strokeRadius, strokeRadius),
                    size = Size(size.width - 2 * strokeRadius, size.width - 2 * strokeRadius),
                    cornerRadius = CornerRadius(max(0f, 0f - strokeRadius), max(0f, 0f - strokeRadius)),
                    style = Fill,
                )
                // A stroke is centred on its outline, so insetting by half the stroke puts the
                // border's outer edge on the canvas edge.
                drawRoundRect(
                    color = currAnimatedBorderColor,
                    topLeft = Offset(halfStroke, halfStroke),
                    size = Size(size.width - strokeRadius, size.width - strokeRadius),
                    cornerRadius = CornerRadius(0f - halfStroke, 0f - halfStroke),
                    style = stroke,
                )
            }
        }

        // The cache parameter is nullable, and nothing is drawn when it is null.
        fun DrawScope.drawCheck(checkDrawCache: LegacyCheckDrawingCache?) {
            checkDrawCache?.let { cache ->
                val checkColor = checkColor.value
                val animationFraction = fillProgress
                val strokeRadius = floor(StrokeWidth.toPx())
                val strokeStyle = Stroke(
                    width = strokeRadius,
                    cap = StrokeCap.Square,
                )
                val size = size.width
                // At fraction 0 (Selected) the points are (0.2, 0.5), (0.4, 0.7) and (0.8, 0.3) of
                // the size, a check mark; at fraction 1 (Intermediate) they are (0.2, 0.5), (0.5,
                // 0.5) and (0.8, 0.5), a flat bar.
                val checkProgress = lerp(0.4f, 0.5f, animationFraction)
                val rightProgress = lerp(0.7f, 0.5f, animationFraction)
                val checkMiddleX = lerp(0.5f, 0.5f, animationFraction)
                val checkMiddleY = lerp(0.3f, 0.5f, animationFraction)

                cache.checkPath.reset()
                cache.checkPath.moveTo(size * 0.2f, size * checkMiddleX)
                cache.checkPath.lineTo(size * checkProgress, size * rightProgress)
                cache.checkPath.lineTo(size * 0.8f, size * checkMiddleY)

                val pathMeasure = cache.pathMeasure
                pathMeasure.setPath(cache.checkPath, forceClosed = false)

                val pathToDraw = cache.pathToDraw
                pathToDraw.reset()
                // Only the first targetProgress share of the path length is copied, e.g. 0.5 draws
                // half the stroke from the left end.
                pathMeasure.getSegment(
                    startDistance = 0f,
                    stopDistance = pathMeasure.length * targetProgress,
                    destination = pathToDraw,
                    startWithMoveTo = true,
                )
                drawPath(pathToDraw, checkColor, style = strokeStyle)
            }
        }

        // The check is drawn after the box, so it stays on top of the fill.
        drawFillAndBorder(animatedBorderColor.value)
        drawCheck(checkDrawCache)
    }
}

/**
 * Returns 1 only for Intermediate, bending the check into a bar.
 */
@Composable
private fun checkCenterGravitationShiftFraction(transition: Transition<SelectableState>): Float {
    val fraction by transition.animateFloat(
        transitionSpec = {
            when {
                // When coming from Unselected, the shape snaps at once, so the stroke starts
                // growing already in its final shape.
                initialState == SelectableState.Unselected -> {
                    snap()
                }
                // When going to Unselected, the shape is kept for 100 ms before it snaps back, the
                // same delay as the stroke's own snap to zero.
                targetState == SelectableState.Unselected -> {
                    SnapSpec(delay = 100)
                }
                else -> {
                    elevated100()
                }
            }
        },
    ) {
        when (it) {
            SelectableState.Unselected -> 0f
            SelectableState.Intermediate -> 1f
            SelectableState.Selected -> 0f
        }
    }
    return fraction
}

/**
 * Sets the side of the square canvas and the length the check path is scaled from.
 */
internal val CheckboxSize = 20.dp
private val StrokeWidth = 2.dp

/**
 * Converts SelectableState to ToggleableState: Selected is On, Unselected is Off and Intermediate
 * is Indeterminate. Interaction source, indication, enabled flag and click callback are passed
 * through to triStateToggleable unchanged; the indication may be null.
 */
internal fun checkboxSelectable(
    state: SelectableState,
    interactionSource: MutableInteractionSource,
    indication: RippleNodeFactory?,
    enabled: Boolean,
    onClick: () -> Unit,
): Modifier {
    val toggleableState = when (state) {
        SelectableState.Selected -> ToggleableState.On
        SelectableState.Unselected -> ToggleableState.Off
        SelectableState.Intermediate -> ToggleableState.Indeterminate
    }
    return Modifier.triStateToggleable(
        state = toggleableState,
        onClick = onClick,
        enabled = enabled,
        interactionSource = interactionSource,
        indication = indication,
    )
}

/**
 * Used for both fill and border while disabled.
 */
private val DisabledColor: DesignColor = ColorSpec.SystemGrayscale30
