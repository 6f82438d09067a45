/*
 * Draws circular status badges. Badge chooses what to draw from the BadgeSpec variant, and every
 * variant ends in BaseBadge, which fills a circle with a colour picked by BadgeType and can ring
 * it with a light stroke. Only counters put content inside, through BadgeText, which centres the
 * number and makes its box square for short counts so the circle stays round.
 */
package com.instacart.design.compose.molecules

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.max

import com.instacart.design.compose.atoms.colors.LocalCustomerColors
import com.instacart.design.compose.atoms.colors.SystemGrayscale00
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.trim
import com.instacart.design.compose.molecules.specs.BadgeSpec
import com.instacart.design.compose.molecules.specs.BadgeType

internal val NotifierPointSize = 4.sp
internal val BadgeNotifierSize = 16.sp
internal val BadgeTextPadding = 4.dp
/**
 * A top-level value, so the trimmed style is built once and shared by every BadgeText.
 */
private val BadgeTextStyle = TextStyleSpec.AccentEmphasized.trim()
private val StrokeWidth = 2.dp
/**
 * BaseBadge reads only this stroke's width and brush; the circle shape is supplied at the call.
 */
private val BadgeStroke = BorderStroke(
    width = StrokeWidth,
    color = SystemGrayscale00,
)

/**
 * Badge design specification
 * Status indicators
 */
@Composable
fun Badge(
    spec: BadgeSpec,
    modifier: Modifier = Modifier
) {
    when (spec) {
        is BadgeSpec.New -> {
            // New and Notifier both draw an empty BaseBadge, so the two look the same here.
            BaseBadge(
                type = spec.type,
                outlined = spec.outlined,
                modifier = modifier,
            ) {
                // Show nothing on the inside
            }
        }

        is BadgeSpec.Notifier -> {
            BadgeNotifier(
                type = spec.type,
                outlined = spec.outlined,
                modifier = modifier,
            )
        }

        is BadgeSpec.Counter -> {
            BaseBadge(
                type = spec.type,
                outlined = spec.outlined,
                modifier = modifier,
            ) {
                // Counts up to 99 get a square box so the circle stays round. A count such as 100
                // keeps its natural width, and the circle shape stretches into a pill.
                BadgeText(text = spec.count.toString(), isSquare = spec.count <= 99)
            }
        }
    }
}

@Composable
private fun BadgeNotifier(
    type: BadgeType,
    outlined: Boolean,
    modifier: Modifier
) {
    BaseBadge(
        type = type,
        outlined = outlined,
        modifier = modifier,
    ) {
        // Show nothing on the inside
    }
}

@Composable
private fun BaseBadge(
    type: BadgeType,
    outlined: Boolean,
    modifier: Modifier,
    content: @Composable BoxScope.() -> Unit
) {
    // The colour is read from the current LocalCustomerColors, so it follows whatever palette the
    // surrounding composition provides.
    val bgColor = when (type) {
        BadgeType.Standard -> LocalCustomerColors.current.defaultColor
        BadgeType.Critical -> LocalCustomerColors.current.systemDetrimentalRegular
    }

    // The border is applied to the caller's modifier, so it sits at the badge's outer edge. The
    // 0.2 dp inset then starts the background just inside it.
    val borderModifier = when {
        outlined -> modifier
            .border(BadgeStroke.width, BadgeStroke.brush, CircleShape)
            .padding(0.2.dp)
        else -> modifier
    }

    Box(
        contentAlignment = Alignment.Center,
        modifier = borderModifier
            .background(bgColor, CircleShape)
            .then(
                when {
                    // This padding equals the stroke width and keeps content clear of the 2 dp
                    // ring. Without an outline, content uses the whole circle.
                    outlined -> Modifier.padding(StrokeWidth)
                    else -> Modifier
                }
            ),
        content = content)
}

@Composable
internal fun BadgeText(
    text: String,
    isSquare: Boolean,
    modifier: Modifier = Modifier
) {
    Text(
        text = text,
        modifier = modifier
            .layout { measurable, constraints ->
                val placeable = measurable.measure(constraints)
                // Square badges grow to a circle that fits the larger side
                val width = when {
                    isSquare -> max(placeable.width, placeable.height)
                    else -> placeable.width
                }
                val height = when {
                    isSquare -> width
                    else -> placeable.height
                }

                // The measured size already includes the 1 dp padding that follows this layout in
                // the chain. For example, a square-mode text measured at 10 x 14 px becomes 14 x
                // 14 and is placed at x = 2, y = 0.
                layout(width, height) {
                    placeable.placeRelative(
                        x = (width - placeable.width) / 2,
                        y = (height - placeable.height) / 2)
                }
            }
            .padding(all = 1.dp),
        style = BadgeTextStyle,
        color = SystemGrayscale00
    )
}
