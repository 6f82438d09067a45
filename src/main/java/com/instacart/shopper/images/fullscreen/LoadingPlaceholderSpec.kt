/*
 * Provides a content slot that shows a light loading spinner filling its enclosing box.
 */
package com.instacart.shopper.images.fullscreen

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.molecules.LoadingSpinner
import com.instacart.design.compose.molecules.LoadingSpinnerVariant

object LoadingPlaceholderSpec : ContentSlot {
  @Composable
  override fun BoxScope.Content() {
    // matchParentSize sizes the spinner to the box without changing the box's own measured size.
    LoadingSpinner(
      modifier = Modifier.matchParentSize(),
      variant = LoadingSpinnerVariant.Light,
    )
  }
}
