/*
 * Renders a design-system button from a caller-supplied spec, with fixed vertical spacing around
 * it.
 */
package com.instacart.shopper.partner_pick_breaks.start_break

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.molecules.buttons.Button
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec

@Composable
internal fun PartnerPickStartBreakButton(
  spec: ButtonSpec
) {
  // Adds 6dp above and below, 12dp in total; callers cannot supply their own modifier.
  Button(spec = spec, modifier = Modifier.padding(vertical = 6.dp))
}
