/*
 * Draws a design-system button from the given spec with 6 dp of padding above and below, and adds
 * nothing else.
 */
package com.instacart.shopper.last_mile_delivery.store_arrival

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.molecules.buttons.Button
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec

@Composable
internal fun LmdArrivalButtonComposable(buttonSpec: ButtonSpec) {
  Button(buttonSpec, modifier = Modifier.padding(vertical = 6.dp))
}
