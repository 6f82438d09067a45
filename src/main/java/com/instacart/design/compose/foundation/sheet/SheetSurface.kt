/*
 * Draws a bottom sheet's container: an elevated surface with rounded top corners and a capped
 * width, holding a column with a handle slot above the content, plus a default grey pill-shaped
 * drag handle. Inset padding goes on the column inside the surface, so the surface colour also
 * fills the padded strip at the bottom.
 */
package com.instacart.design.compose.foundation.sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.LocalElevationsConfig
import com.instacart.design.compose.atoms.colors.LocalCustomerColors
import com.instacart.design.compose.atoms.colors.surfaceColor
import com.instacart.design.compose.foundation.Surface

internal val DragHandleHeight = 4.dp

internal val DragHandleWidth = 55.dp

internal val DragHandleShape = CircleShape

internal val DragHandleVerticalPadding = 12.dp

/**
 * Only the top corners are rounded; the bottom corners stay square.
 */
internal val SheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)

internal val MaxModalBottomSheetWidth: Dp = 640.dp

@Composable
internal fun DragHandle(
    modifier: Modifier = Modifier
) {
    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier.fillMaxWidth()
    ) {
        // The pill is 55 by 4 dp, and 12 dp of padding above and below makes the handle row 28 dp
        // tall (12 + 4 + 12).
        Box(
            modifier = Modifier
                .padding(vertical = DragHandleVerticalPadding)
                .size(width = DragHandleWidth, height = DragHandleHeight)
                .background(color = LocalCustomerColors.current.systemGrayscale30, shape = DragHandleShape)
        )
    }
}

/**
 * Sheet container with a [handle] slot placed above the [content].
 */
@Composable
internal fun SheetSurface(
    modifier: Modifier = Modifier,
    applyInsetPadding: Boolean = true,
    handle: @Composable () -> Unit = {},
    content: @Composable ColumnScope.() -> Unit
) {
    // widthIn comes before fillMaxWidth, so the sheet fills the width on narrow screens but never
    // grows past 640 dp on wide ones.
    Surface(
        modifier = modifier.widthIn(max = MaxModalBottomSheetWidth).fillMaxWidth(),
        shape = SheetShape,
        color = surfaceColor(),
        elevation = LocalElevationsConfig.current.layer3
    ) {
        Column(
            modifier = if (applyInsetPadding) {
                // Only the bottom edge is padded by the navigation bar and display cutout insets.
                Modifier.windowInsetsPadding(
                    WindowInsets.navigationBars
                        .union(WindowInsets.displayCutout)
                        .only(WindowInsetsSides.Bottom)
                )
            } else {
                // With applyInsetPadding false, no inset padding is added here, so content can
                // reach under the navigation bar.
                Modifier
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The handle is emitted first so it sits at the top of the column; the default handle
            // lambda emits nothing, leaving only the content.
            handle()
            content()
        }
    }
}
