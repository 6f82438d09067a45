/*
 * Enumerates the two sides, left and right, for a y axis.
 */
package com.instacart.shopper.charts.barchart

enum class YAxisSide {
  LEFT,
  RIGHT
}
