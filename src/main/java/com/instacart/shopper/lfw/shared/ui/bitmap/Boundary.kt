/*
 * Horizontal and vertical float extents, left/right and upper/lower, of a region.
 */
package com.instacart.shopper.lfw.shared.ui.bitmap

sealed class Boundary {
  data class Horizontal(val left: Float, val right: Float) : Boundary()

  data class Vertical(val upper: Float, val lower: Float) : Boundary()
}
