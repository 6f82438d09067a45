package com.instacart.shopper.data

// Sizing of a badge; its colors are supplied separately by each Badge
sealed class BadgeType(val height: Float, val width: Float, val textSize: Float) {
  object Tiny: BadgeType(18f, 18f, 11f)

  object Small: BadgeType(24f, 24f, 14f)

  object Medium: BadgeType(32f, 32f, 18f)

  object Large: BadgeType(40f, 40f, 22f)

  /**
   * Unlike the square sizes above, this one is 44 high and 32 wide.
   */
  object DrawableText: BadgeType(44f, 32f, 18f)
}
