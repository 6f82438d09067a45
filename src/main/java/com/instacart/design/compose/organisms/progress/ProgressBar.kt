/*
 * Draws a horizontal progress bar with an optional trailing text label. The progress lambda is
 * wrapped so each read clamps it to 0..1. Both the semantics block and the Canvas draw block call
 * it, so the bar and its accessibility value show the same fraction. The Canvas paints a
 * full-width track and then the indicator on top of it. The children carry layout ids that
 * ProgressBarMeasurePolicy uses to size them and lay them out in a row.
 */
package com.instacart.design.compose.organisms.progress

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.LocalCustomerColors
import com.instacart.design.compose.atoms.colors.internal.DesignColor
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec

private val StandardBackgroundColor: DesignColor = ColorSpec.SystemGrayscale20
private val StandardHeight = 4.dp
/**
 * The corner radius is as large as the bar's 4.dp height, so both ends of the track and of the
 * indicator come out rounded.
 */
private val StandardRadius = StandardHeight
/**
 * This is applied as start padding on the trailing text, so the measure policy counts it as part
 * of that text's width.
 */
private val PaddingBetween = 12.dp

@Composable
public fun ProgressBar(
    progress: () -> Number,
    modifier: Modifier = Modifier,
    indicatorColor: Color,
    textColor: Color = LocalCustomerColors.current.defaultColor,
    text: TextSpec? = null,
    padding: PaddingValues = PaddingValues(),
) {
    val backgroundColor = StandardBackgroundColor.value()
    // Read lazily so progress changes are picked up at draw time
    val progressClamped = remember(progress) { { progress().toFloat().coerceIn(0f, 1f) } }
    // This code never emits a "leading" child, so the policy's leading slot stays empty and only
    // the bar and the optional text are placed.
    Layout(
        modifier = modifier
            .padding(padding)
            .semantics(mergeDescendants = true) {
                // The range is fixed at 0..1 to match the clamping, and 0 steps marks it as a
                // continuous range.
                progressBarRangeInfo = ProgressBarRangeInfo(progressClamped(), 0f..1f, 0)
            },
        measurePolicy = ProgressBarMeasurePolicy,
        content = {
            Canvas(Modifier.layoutId("progressBar").height(StandardHeight), onDraw = {
                // Background
                drawIndicator(1f, backgroundColor)

                // Indicator
                drawIndicator(progressClamped(), indicatorColor)
            })

            if (text != null) {
                // The "trailing" id makes the measure policy cap this text, padding included, at
                // about a third of the available width.
                Text(
                    text = text,
                    modifier = Modifier
                        .layoutId("trailing")
                        .padding(start = PaddingBetween),
                    style = TextStyleSpec.AccentRegular,
                    color = textColor
                )
            }
        }
    )
}

// Draws a rounded bar filling the given fraction of the width, starting at the left edge.
private fun DrawScope.drawIndicator(fraction: Float, color: Color) {
    // For example, a 300px canvas at fraction 0.4 gives a 120px bar drawn from the left edge; the
    // background call passes 1f and so covers the whole canvas.
    val indicatorWidth = size.width * fraction
    val height = size.height
    drawRoundRect(
        color = color,
        size = Size(indicatorWidth, height),
        cornerRadius = CornerRadius(StandardRadius.toPx(), StandardRadius.toPx()),
    )
}
