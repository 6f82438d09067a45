/*
 * Renders a pill-shaped slider from a SliderSpec: a track colored by the loading flag and style, a
 * centered label, a filled bar and a circular thumb. The caller drives progress through
 * thumbScale, which both widens the bar in IconTrack and moves the thumb in SliderThumb, while
 * textAlpha fades the label. The shared size constants keep bar, thumb and track aligned. The
 * interaction source goes to the label and the thumb, where drag state darkens the thumb; while
 * loading, loading dots replace label and thumb.
 */
package com.instacart.design.shopper.molecules.buttons.internal.slider

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.specs.buttons.SliderSpec
import kotlin.math.max

val ThumbRadius = 24.dp
val SliderHeight = 56.dp
val InnerPadding = 4.dp
/**
 * Centers the thumb vertically: (56dp - 48dp) / 2 = 4dp above and below.
 */
val VerticalPadding = (SliderHeight - ThumbRadius * 2) / 2

@Composable
fun IconTrack(
    style: SliderSpec.Style,
    active: Boolean,
    thumbScale: Float,
    modifier: Modifier,
) {
    // Only an active slider gets a style fill; otherwise the bar is drawn with Color.Unspecified.
    val color = when {
        active && style == SliderSpec.Style.Default -> ColorSpec.BrandPrimaryRegular.value()
        active && style == SliderSpec.Style.Detrimental -> ColorSpec.SystemDetrimentalRegular.value()
        else -> Color.Unspecified
    }

    Canvas(modifier) {
        val innerPadding = InnerPadding.toPx()
        val thumbRadius = ThumbRadius.toPx()
        val isRtl = layoutDirection == LayoutDirection.Rtl
        val minWidth = thumbRadius * 2
        val maxWidth = size.width - 2 * innerPadding
        // Filled part grows from the thumb's diameter to the full inner width, mirrored for RTL.
        val start = minWidth
        val end = maxWidth
        // Linear interpolation: with width 300px, innerPadding 4px and thumbRadius 24px, minWidth
        // is 48 and maxWidth 292, so thumbScale 0.5 gives (292 - 48) * 0.5 + 48 = 170px.
        val width = (end - start) * thumbScale + start
        val verticalPadding = VerticalPadding.toPx()
        // max keeps the bar at least one thumb wide if thumbScale drops below zero; in RTL the
        // left edge is measured back from the right, e.g. 300 - 4 - 170 = 126px.
        drawRoundRect(
            color = color,
            topLeft = Offset(
                if (isRtl) size.width - innerPadding - max(width, minWidth) else innerPadding,
                verticalPadding,
            ),
            size = Size(max(width, minWidth), minWidth),
            cornerRadius = CornerRadius(thumbRadius, thumbRadius),
        )
    }
}

@Composable
public fun SliderImpl(
    spec: SliderSpec,
    active: Boolean,
    thumbScale: Float,
    trackWidthPx: Float,
    textAlpha: Float,
    modifier: Modifier,
    source: MutableInteractionSource,
) {
    val loading = spec.loading
    val style = spec.style
    val trackColor = when {
        loading && style == SliderSpec.Style.Default -> ColorSpec.SystemSuccessRegular
        loading && style == SliderSpec.Style.Detrimental -> ColorSpec.SystemDetrimentalRegular
        else -> ColorSpec.SystemGrayscale10
    }

    Box(
        modifier = Modifier
            .background(trackColor.value(), CircleShape)
            .fillMaxWidth()
            .height(SliderHeight),
        contentAlignment = Alignment.TopStart,
    ) {
        // Distance the thumb can travel: track width minus the thumb diameter plus one inner
        // padding, e.g. 300dp - 48dp + 4dp = 256dp, clamped at zero so a narrow track never gives
        // a negative offset.
        val maxWidth = with(LocalDensity.current) { trackWidthPx.toDp() } - (ThumbRadius * 2) + InnerPadding
        val thumbOffset = maxWidth.coerceAtLeast(0.dp) * thumbScale

        // The label shows only when not loading and fades as textAlpha rises; textAlpha 1 makes it
        // fully transparent.
        if (!loading) {
            SliderText(
                text = spec.text,
                isEnabled = active,
                interactionSource = source,
                modifier = Modifier
                    .align(Alignment.Center)
                    .alpha(1 - textAlpha),
            )
        }

        // Declared after the label, so the Box draws the filled bar over the text as it grows.
        IconTrack(
            style = spec.style,
            active = active,
            thumbScale = thumbScale,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .fillMaxWidth()
                .height(SliderHeight),
        )

        // A disabled slider shows neither thumb nor loading dots, only the track and label.
        if (spec.enabled) {
            if (loading) {
                SliderLoading(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.Center)
                )
            }

            if (!loading) {
                SliderThumb(
                    specText = spec.text,
                    interactionSource = source,
                    thumbOffset = thumbOffset,
                    active = active,
                    style = spec.style,
                    modifier = modifier
                        .align(Alignment.CenterStart)
                        .alpha(1f),
                )
            }
        }
    }
}

@Composable
fun SliderThumb(
    specText: TextSpec,
    interactionSource: MutableInteractionSource,
    thumbOffset: Dp,
    active: Boolean,
    style: SliderSpec.Style,
    modifier: Modifier,
) {
    // Drag state takes precedence over active, so a dragged thumb uses its style's dark shade even
    // when inactive.
    val isDragged by interactionSource.collectIsDraggedAsState()

    val color = when {
        isDragged && style == SliderSpec.Style.Default -> ColorSpec.BrandPrimaryDark
        isDragged && style == SliderSpec.Style.Detrimental -> ColorSpec.SystemDetrimentalDark
        active && style == SliderSpec.Style.Default -> ColorSpec.BrandPrimaryRegular
        active && style == SliderSpec.Style.Detrimental -> ColorSpec.SystemDetrimentalRegular
        else -> ColorSpec.SystemGrayscale30
    }.value()

    // The thumb is a 48dp circle pushed right by thumbOffset plus InnerPadding on each side; its
    // label is resolved from specText and re-wrapped as a TextSpec.
    SliderIcon(
        specText.value().text.toTextSpec(),
        modifier
            .padding(start = thumbOffset)
            .padding(horizontal = InnerPadding)
            .size(ThumbRadius * 2)
            .background(color, CircleShape),
    )
}
