/*
 * Rectangle in original-image pixel coordinates, given as top-left corner plus size.
 */
package com.instacart.shopper.images

data class BoundingBox(
    val left: Long,
    val top: Long,
    val width: Long,
    val height: Long
)
