/*
 * Which edge of the bubble outline carries the arrow: top or bottom.
 */
package com.instacart.shopper.maps.utilities.compose

internal enum class ArrowPosition {
  Top,
  Bottom,
}
