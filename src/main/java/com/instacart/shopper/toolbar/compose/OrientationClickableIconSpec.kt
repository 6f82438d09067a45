/*
 * An icon slot that draws the given icon wrapped in a Coachmark, so the hint described by
 * coachmarkSpec is anchored to that icon.
 */
package com.instacart.shopper.toolbar.compose

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.icons.Icon
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.molecules.Coachmark
import com.instacart.design.compose.molecules.specs.CoachmarkSpec

internal data class OrientationClickableIconSpec(
  val icons: Icons,
  val coachmarkSpec: CoachmarkSpec,
) : IconSlot {

  @Composable
  override fun BoxScope.Content(contentColor: Color) {
    Coachmark(coachmarkSpec = coachmarkSpec) {
      // The content description is null, so the icon carries no accessibility label of its own.
      Icon(
        icon = icons,
        contentDescription = null,
      )
    }
  }
}
