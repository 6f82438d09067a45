package com.instacart.design.compose.atoms

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.LocalCustomerColors
import com.instacart.design.compose.atoms.colors.SystemStrokeWidth

/**
 * A one-stroke line across the full width, inset by [inset] on both sides.
 */
@Composable
fun Divider(modifier: Modifier = Modifier, inset: Dp = Keyline) {
    Box(
        modifier
            .padding(horizontal = inset)
            .fillMaxWidth()
            .height(SystemStrokeWidth)
            .background(LocalCustomerColors.current.systemGrayscale20, RectangleShape)
    )
}

/**
 * A one-stroke line across the full width, inset by [insetStart] and [insetEnd]; full width by default.
 */
@Composable
fun HorizontalDivider(modifier: Modifier = Modifier, insetStart: Dp = 0.dp, insetEnd: Dp = 0.dp) {
    Box(
        modifier
            .padding(start = insetStart, end = insetEnd)
            .fillMaxWidth()
            .height(SystemStrokeWidth)
            .background(LocalCustomerColors.current.systemGrayscale20, RectangleShape)
    )
}

/** The direction a [Divider] runs in. */
enum class DividerSpecs {
    Horizontal
}

/**
 * A one-stroke line of [color] across the full width, with no inset of its own.
 */
@Composable
fun Divider(modifier: Modifier = Modifier, color: ColorSpec, type: DividerSpecs) {
    when (type) {
        DividerSpecs.Horizontal -> Box(
            modifier
                .fillMaxWidth()
                .height(SystemStrokeWidth)
                .background(color.value(), RectangleShape)
        )
    }
}
