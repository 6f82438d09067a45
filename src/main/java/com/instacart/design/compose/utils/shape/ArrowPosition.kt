package com.instacart.design.compose.utils.shape

/**
 * The edge of a bubble its arrow points out of.
 */
enum class ArrowPosition {
  Top,
  Bottom
}
