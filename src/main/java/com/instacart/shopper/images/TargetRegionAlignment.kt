/*
 * Positions oversized content inside its layout space so that a target region, given in image
 * pixels, stays visible. align runs computeAxisOffset once per axis, pairing the region's
 * left/right with widths and top/bottom with heights, and scales each axis by the image's own
 * dimensions.
 */
package com.instacart.shopper.images

import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

/**
 * An [androidx.compose.ui.Alignment] implementation for manual x/y, top/left|bottom/right axis calculations to
 * center/focus a given target region.
 * */
data class TargetRegionAlignment(
    val targetRegion: Rect,
    val imageDimensions: ImageDimensions,
) : Alignment {
    override fun align(size: IntSize, space: IntSize, layoutDirection: LayoutDirection): IntOffset {
        val xShift = computeAxisOffset(
            targetStart = targetRegion.left,
            targetEnd = targetRegion.right,
            imageSize = imageDimensions.width.toFloat(),
            minSize = size.width,
            maxSize = space.width
        )
        val yShift = computeAxisOffset(
            targetStart = targetRegion.top,
            targetEnd = targetRegion.bottom,
            imageSize = imageDimensions.height.toFloat(),
            minSize = size.height,
            maxSize = space.height
        )
        // The axes are independent: on any axis where the content is no larger than the space, the
        // offset is 0.
        return IntOffset(xShift, yShift)
    }
}
