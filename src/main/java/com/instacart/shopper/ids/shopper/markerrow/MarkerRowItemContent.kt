/*
 * Holds one marker spec and draws it as a lazy-list item through the invoke operator, with a plain
 * Modifier.
 */
package com.instacart.shopper.ids.shopper.markerrow

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.instacart.design.compose.molecules.Marker
import com.instacart.design.compose.molecules.specs.MarkerSpec

internal class MarkerRowItemContent(private val marker: MarkerSpec) {
  @Composable
  operator fun invoke(scope: LazyItemScope) {
    Marker(marker, Modifier)
  }
}
