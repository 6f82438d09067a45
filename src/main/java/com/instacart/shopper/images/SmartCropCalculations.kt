package com.instacart.shopper.images

import kotlin.math.roundToInt

/**
 * A single-axis offset (x/y) for a content window such that both edges
 * of the targeted region are kept "in-frame" where possible.
 * - The targeted region is given in image-pixels and scaled to match the
 * dimensions of the current content.
 * - If the content is not larger than the frame, no offset is applied.
 *
 * @param minSize - content size, either width or height for respective orientation
 * @param maxSize - view size, either width or height for respective orientation
 * @param imageSize - width or height of the image asset
 * @param targetStart - x or y, left/top targeted region start
 * @param targetEnd - x or y, right/bottom targeted region end
 */
fun computeAxisOffset(
    targetStart: Float,
    targetEnd: Float,
    imageSize: Float,
    minSize: Int,
    maxSize: Int
): Int {
    // guard against negative shift and div/0
    if (minSize <= maxSize || imageSize <= 0f) return 0

    // scale from image-pixels to content-pixels
    val imageScale = minSize / imageSize
    // This is negative here because content is larger than the frame.
    val shiftRange = maxSize - minSize
    // maxShift is the lower bound and minShift the upper bound of the allowed offset. Both stay
    // within shiftRange..0, so no gap shows at either edge.
    val maxShift = maxOf(-(targetStart * imageScale), shiftRange.toFloat())
    val minShift = minOf(maxSize - targetEnd * imageScale, 0f)
    // Example: content 200, frame 100, image 400. The scale is 0.5 and the default is -50. A
    // target of 100..300 gives bounds -50..-50, which puts the target at 0..100 in the frame.
    val defaultShift = shiftRange / 2f

    return defaultShift.coerceAtMost(minShift).coerceAtLeast(maxShift).roundToInt()
}
