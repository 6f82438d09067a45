/*
 * Pairs one vertical and one horizontal boundary into a rectangle.
 */
package com.instacart.shopper.lfw.shared.ui.bitmap

data class Boundaries(val vertical: Boundary.Vertical, val horizontal: Boundary.Horizontal)
