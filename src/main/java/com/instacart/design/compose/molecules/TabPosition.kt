/*
 * A single tab's left edge and width, both in pixels.
 */
package com.instacart.design.compose.molecules

data class TabPosition(val leftPx: Int, val widthPx: Int)
