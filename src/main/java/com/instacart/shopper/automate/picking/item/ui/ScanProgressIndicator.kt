/*
 * Draws a fixed-size rounded card that shows how many units of an item have been scanned out of a
 * total. ScanProgressIndicator puts everything inside ProgressBox, which pads the content and
 * hands it a text color. ProgressIndicator animates the scanned fraction and splits a Row into a
 * filled segment and an unfilled segment by weight. ProgressLabel is then centered over that bar.
 * Both read only unitsScanned and total from the spec; the animation state is the only thing kept
 * between recompositions.
 */
package com.instacart.shopper.automate.picking.item.ui

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.internal.DesignColor
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.shopper.automate.picking.impl.R

/**
 * Width and height are in sp and are converted to dp through the current density, so the card
 * grows with the font scale along with its label.
 */
private val BoxWidth = 224.sp
private val BoxHeight = 80.sp
private val BoxRadius = 12.dp
private val BackgroundColor: DesignColor = ColorSpec.SystemGrayscale10
private val ProgressColor: DesignColor = ColorSpec.SystemSuccessRegular

@Composable
fun ScanProgressIndicator(
    spec: ScanProgressIndicatorSpec,
    modifier: Modifier = Modifier,
) {
    ProgressBox(
        modifier = modifier,
    ) { contentColor ->
        ProgressIndicator(spec)
        // The label comes after the bar inside the Box, so it is drawn on top of it, centered
        // through the BoxScope that ProgressBox provides.
        ProgressLabel(spec, contentColor, Modifier.align(Alignment.Center))
    }
}

@Composable
private fun ProgressIndicator(
    spec: ScanProgressIndicatorSpec,
    modifier: Modifier = Modifier,
) {
    // The target is the scanned fraction, so 2 of 5 gives 0.4. Each change to the spec animates
    // toward the new fraction over 450 ms instead of jumping.
    val progress = animateFloatAsState(
        targetValue = spec.unitsScanned.toFloat() / spec.total.toFloat(),
        animationSpec = tween(
            durationMillis = 450,
            easing = FastOutSlowInEasing,
        ),
    )
    val remaining = 1f - progress.value
    val progressColor = ProgressColor.value()
    Row(
        modifier = modifier.size(
            with(LocalDensity.current) { BoxWidth.toDp() },
            with(LocalDensity.current) { BoxHeight.toDp() }
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Compose rejects a weight that is not positive, so the filled segment is left out
        // entirely at zero progress. At exactly 1 it fills the row and takes all four corners.
        // Below 1 only its left corners are rounded, so it meets the unfilled segment with a flat
        // edge.
        if (progress.value > 0f) {
            DrawBackground(
                color = progressColor.copy(alpha = 0.15f),
                shape = when (progress.value) {
                    1f -> RoundedCornerShape(BoxRadius)
                    else -> RoundedCornerShape(
                        topStart = BoxRadius,
                        bottomStart = BoxRadius
                    )
                },
                weight = progress.value
            )
        }
        when {
            // There are three cases. At zero progress the whole bar is the neutral gray with all
            // corners rounded. With partial progress, such as 0.4, the remaining 0.6 is a fainter
            // tint of the progress color, rounded on the right. When full, nothing is added, since
            // a zero weight is not allowed.
            remaining == 1f -> DrawBackground(
                color = BackgroundColor.value(),
                shape = RoundedCornerShape(BoxRadius),
                weight = 1f
            )
            remaining > 0f -> DrawBackground(
                color = progressColor.copy(alpha = 0.05f),
                shape = RoundedCornerShape(
                    topEnd = BoxRadius,
                    bottomEnd = BoxRadius
                ),
                weight = remaining
            )
            else -> {}
        }
    }
}

/**
 * Each segment is a Spacer that fills the row height, and its weight gives it a share of the row
 * width in proportion to its siblings.
 */
@Composable
fun RowScope.DrawBackground(color: Color, shape: Shape, weight: Float) {
    Spacer(
        Modifier
            .weight(weight)
            .fillMaxSize()
            .background(color, shape)
    )
}

@Composable
private fun ProgressLabel(
    spec: ScanProgressIndicatorSpec,
    contentColor: ColorSpec,
    modifier: Modifier = Modifier
) {
    val unitsScanned = spec.unitsScanned
    val total = spec.total
    // With nothing scanned, the label shows only the total to scan. After that, it switches to a
    // scanned-of-total string with two format arguments.
    val text: ResourceTextWithFormatArgs = when {
        unitsScanned == 0 -> {
            ResourceTextWithFormatArgs(
                resource = R.string.picking_scan_quantity,
                formatArgs = listOf(total),
            )
        }
        else -> {
            ResourceTextWithFormatArgs(
                resource = R.string.picking_units_picked,
                formatArgs = listOf(unitsScanned, total),
            )
        }
    }
    Text(
        text = text,
        modifier = modifier
            .padding(horizontal = 24.dp, vertical = Keyline),
        style = TextStyleSpec.Headline,
        color = contentColor.value(),
        textAlign = TextAlign.Center,
    )
}

/**
 * This passes a fixed dark gray as the content color to its slot, and it pads Keyline horizontally
 * and 12 dp vertically.
 */
@Composable
fun ProgressBox(
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.(contentColor: ColorSpec) -> Unit
) {
    Box(
        modifier = modifier
            .padding(Keyline, 12.dp),
        contentAlignment = Alignment.TopStart
    ) {
        content(ColorSpec.SystemGrayscale80)
    }
}

@Preview
@Composable
private fun ScanPreview() {
    PreviewThemeShopper {
        ScanProgressPreview()
    }
}

@Preview
@Composable
private fun ScanProgressPreview() {
    PreviewThemeShopper {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // These three previews cover the zero, partial and complete branches of both the bar
            // and the label.
            ScanProgressIndicator(
                spec = ScanProgressIndicatorSpec(
                    unitsScanned = 0,
                    total = 5,
                )
            )
            ScanProgressIndicator(
                spec = ScanProgressIndicatorSpec(
                    unitsScanned = 2,
                    total = 5,
                )
            )
            ScanProgressIndicator(
                spec = ScanProgressIndicatorSpec(
                    unitsScanned = 5,
                    total = 5,
                )
            )
        }
    }
}
