/*
 * Bundles a content color with one of three size steps into an immutable value.
 */
package com.instacart.design.compose.foundation.loading.spec

import com.instacart.design.compose.atoms.colors.internal.DesignColor

data class LoadingDotsSpec(
  val contentColor: DesignColor,
  val size: Size
) {

  enum class Size {
    Compact,
    Small,
    Regular
  }
}
