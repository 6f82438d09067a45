package com.instacart.design.compose.molecules

/**
 * Light draws the spinner in white for dark backgrounds; Dark uses the default content color.
 */
enum class LoadingSpinnerVariant {
  Light,
  Dark
}
