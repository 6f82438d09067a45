/*
 * Draws a centered gray bar, 55 by 4 dp, inside a full-width row with 10 dp of vertical padding,
 * so the handle takes 24 dp of height in all. It also defines the sheet shape, which has 16 dp
 * rounded top corners and square bottom corners.
 */
package com.instacart.shopper.ids.bottom.sheet

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.colors.ColorSpec

@Composable
fun DragHandle(modifier: Modifier = Modifier) {
    val color = ColorSpec.SystemGrayscale30.value()
    Box(
        modifier
            .fillMaxWidth()
            .padding(vertical = BoxPadding),
        contentAlignment = Alignment.Center,
    ) {
        // Starts from a fresh Modifier so the caller's modifier affects only the outer Box, not
        // the bar.
        Canvas(
            modifier = Modifier
                .size(
                    width = DragHandleCanvasWidth,
                    height = DragHandleHeight
                )
        ) {
            drawRect(color)
        }
    }
}

internal val SheetShape = RoundedCornerShape(
    topStart = 16.dp,
    topEnd = 16.dp,
    bottomStart = 0.dp,
    bottomEnd = 0.dp
)

private val DragHandleCanvasWidth = 55.dp
private val DragHandleHeight = 4.dp
private val BoxPadding = 10.dp
