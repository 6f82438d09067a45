/*
 * Wraps another icon slot so that it draws inside a Coachmark built from the given spec. Code that
 * accepts an IconSlot can then show a coachmark with the wrapped icon as its content.
 */
package com.instacart.shopper.metrics.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.molecules.Coachmark
import com.instacart.design.compose.molecules.specs.CoachmarkSpec

data class MetricsCoachmarkIconsSlot(
  val iconSlot: IconSlot,
  val coachmarkSpec: CoachmarkSpec
): IconSlot {
  @Composable
  override fun BoxScope.Content(contentColor: Color) {
    // matchParentSize makes the Coachmark fill the enclosing box without changing how that box is
    // measured.
    Coachmark(
        coachmarkSpec = coachmarkSpec,
        modifier = Modifier.matchParentSize(),
    ) {
      // Draw the wrapped icon slot inside the same box scope
      with(iconSlot) { this@Content.Content(contentColor) }
    }
  }
}
