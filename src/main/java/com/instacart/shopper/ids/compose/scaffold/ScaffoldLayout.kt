/*
 * Lays out a screen with main content, a bottom bar, a bottom sheet and a toast. Each of these
 * slots is subcomposed and measured inside one placement block, then placed so that later slots
 * draw over earlier ones. The bottom bar's measured height sets both the content's bottom padding
 * and the toast's height above the bottom. The sheet's vertical position is read from the shared
 * sheet state's offset.
 */
package com.instacart.shopper.ids.compose.scaffold

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.util.fastForEach
import androidx.compose.ui.util.fastMap
import com.instacart.shopper.ids.bottom.sheet.ShopperBottomSheetState
import kotlin.math.roundToInt

/**
 * This acts as a scaffold for bottom sheet
 */
@Composable
internal fun ScaffoldLayout(
    content: @Composable (PaddingValues) -> Unit,
    toast: @Composable () -> Unit,
    bottomBar: @Composable () -> Unit,
    bottomSheet: @Composable () -> Unit,
    bottomSheetState: ShopperBottomSheetState,
    modifier: Modifier = Modifier
) {
    SubcomposeLayout(modifier) { constraints ->
        val maxWidth = constraints.maxWidth
        val maxHeight = constraints.maxHeight

        // Dropping the minimums lets each slot be measured smaller than the layout, while the
        // layout itself still reports the full maxWidth by maxHeight.
        val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)

        layout(maxWidth, maxHeight) {

            val bottomBarPlaceables = subcompose(ScaffoldLayoutContent.BottomBar) {
                bottomBar()
            }.fastMap { it.measure(looseConstraints) }

            // If bottomBar emits several root nodes, the tallest one sets the height; with no bar
            // the height is 0.
            val bottomBarPlaceable = bottomBarPlaceables.maxByOrNull { it.height }
            val bottomBarHeight = bottomBarPlaceable?.height ?: 0

            val bottomSheetPlaceables = subcompose(ScaffoldLayoutContent.BottomSheet) {
                bottomSheet()
            }.fastMap { it.measure(looseConstraints) }

            // This is composed after the bottom bar so the bar's pixel height can be passed in as
            // bottom padding converted to dp.
            val mainContentPlaceables = subcompose(ScaffoldLayoutContent.TopNavigation) {
                content(
                    PaddingValues(bottom = bottomBarHeight.toDp())
                )
            }.fastMap { it.measure(looseConstraints) }

            val toastPlaceables = subcompose(ScaffoldLayoutContent.Toast) {
                // The navigation bar insets are consumed only when a bar of non-zero height
                // exists.
                val boxModifier = if (bottomBarPlaceables.isNotEmpty() && bottomBarHeight > 0) {
                    Modifier.consumeWindowInsets(
                        WindowInsets.navigationBars
                    )
                } else Modifier

                Box(modifier = boxModifier) {
                    toast()
                }
            }.fastMap { it.measure(looseConstraints) }

            val toastPlaceable = toastPlaceables.maxByOrNull { it.height }
            var toastHeight = toastPlaceable?.height ?: 0

            //avoid taking half screen
            if (toastHeight != 0) {
                // The toast is lifted above the bar only while the sum stays under half the
                // height. For example, toast 100, bar 150 and max 1000 give 250, which is under
                // 500, so the toast sits at y=750.
                val sumHeight = toastHeight + bottomBarHeight
                if (sumHeight < (maxHeight / 2)) {
                    toastHeight = sumHeight
                }
            } else {
                toastHeight = 0
            }

            // Placement order is drawing order: content, then bar, then sheet, then toast on top.
            mainContentPlaceables.fastForEach { it.place(0, 0) }

            bottomBarPlaceables.fastForEach {
                it.place(0, maxHeight - bottomBarHeight)
            }

            bottomSheetPlaceables.fastForEach {
                // The sheet's offset is rounded to the nearest pixel, and x is always 0.
                it.place(0, bottomSheetState.offset.value.roundToInt())
            }

            //place toast above bottom bar, on top of the bottom sheet
            toastPlaceables.fastForEach {
                it.place(0, maxHeight - toastHeight)
            }
        }
    }
}
