/*
 * Positions a coachmark popup relative to its anchor. Horizontally, the popup is centered on the
 * anchor and clamped between keylines. Vertically, it goes above or below the anchor depending on
 * the preferred side and whether it fits there. Dp values are converted to pixels with the given
 * density, and the status and navigation bar heights limit the vertical fit. The final rectangle
 * is reported through the callback before the offset is returned to the popup.
 */
package com.instacart.design.compose.molecules

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

import com.instacart.design.compose.molecules.specs.CoachmarkPosition

internal data class CoachmarkPositionProvider(
    val preferredPosition: CoachmarkPosition,
    val screenInsets: ScreenInsets,
    val density: Density,
    val keyline: Dp,
    val onPositionCalculated: (anchor: IntRect, popup: IntRect) -> Unit,
) : PopupPositionProvider {

    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {
        val verticalOffset = with(density) { CoachmarkVerticalOffset.roundToPx() }
        val arrowHeight = with(density) { CoachmarkArrowHeight.roundToPx() }
        val keyline = with(density) { keyline.roundToPx() }

        // For example, an anchor at left 100 and 40 wide with a 200-wide popup gives 100 - 80 =
        // 20. With keyline 16 on a 360-wide window this stays 20, since it lies between 16 and
        // 144. If the popup is wider than the window minus both keylines, the right bound wins and
        // the left keyline is not kept.
        val centeredX = anchorBounds.left - (popupContentSize.width - anchorBounds.width) / 2 // horizontally center popup with anchor

        // keep the popup at least at the left keyline, then at most at the right keyline
        val horizontalOffset = minOf(
            maxOf(centeredX, keyline),
            windowSize.width - keyline - popupContentSize.width
        )

        // should we display above or below. defaults to below the anchor.
        // if possible, default position to user preference but make sure the popup is completely visible
        val topPosition = run {
            // For example, an anchor top of 500 with a popup 100 high and an 8 px offset and arrow
            // gives 500 - 116 = 384.
            val aboveAnchorPosition = anchorBounds.top - (popupContentSize.height + verticalOffset + arrowHeight)
            val belowAnchorPosition = anchorBounds.bottom + verticalOffset + arrowHeight

            // Both fit checks use a strict greater-than and reserve room for the arrow, the offset
            // and the system bar on that side.
            val canFitOnTop = (anchorBounds.top > popupContentSize.height + arrowHeight + verticalOffset + screenInsets.statusBarHeight)
            val canFitOnBottom = ((windowSize.height - anchorBounds.bottom - screenInsets.navigationBarHeight) > popupContentSize.height + arrowHeight + verticalOffset )

            // If the preferred side does not fit, the other side is used even if the popup does
            // not fit there either. Any preference other than these two places the popup below.
            when {
                preferredPosition == CoachmarkPosition.AboveAnchor && canFitOnTop     -> aboveAnchorPosition
                preferredPosition == CoachmarkPosition.AboveAnchor && !canFitOnTop    -> belowAnchorPosition
                preferredPosition == CoachmarkPosition.BelowAnchor && canFitOnBottom  -> belowAnchorPosition
                preferredPosition == CoachmarkPosition.BelowAnchor && !canFitOnBottom -> aboveAnchorPosition
                else                                                                  -> belowAnchorPosition
            }
        }

        val popupRect = IntRect(horizontalOffset, topPosition, horizontalOffset + popupContentSize.width, topPosition + popupContentSize.height)
        // The callback is called on every calculation with the same rectangle the returned offset
        // and popup size describe.
        onPositionCalculated(anchorBounds, popupRect)

        return IntOffset(horizontalOffset, topPosition)
    }
}
