/*
 * Renders one packaging count row: a title label on the left and a size-capped stepper on the
 * right, showing the spec's current quantity. Stepper presses go straight to the spec's
 * onDecrement and onIncrement callbacks. The row keeps no count of its own, so the number shown
 * changes only when a new spec with an updated currentQuantity is passed in.
 */
package com.instacart.shopper.staging.count.bags.and.items

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.organisms.specs.stepper.StepperSpec
import com.instacart.design.compose.organisms.stepper.Stepper

import java.math.BigDecimal

@Composable
fun BagCountRow(
  spec: StagingCountBagsAndItemsState.BagCountRowSpec,
  modifier: Modifier = Modifier,
) {
  // End padding is left out, so the stepper sits flush against the row's trailing edge.
  Row(
    modifier = modifier
      .fillMaxWidth()
      .padding(
        start = Keyline,
        top = Keyline,
        bottom = Keyline,
      ),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically
  ) {
    // weight(1f) gives the label all width left after the stepper is measured, which pushes the
    // stepper to the end.
    Text(
      text = spec.label,
      modifier = Modifier.weight(1f),
      style = TextStyleSpec.Title
    )

    // The enable flags match the bounds: with maxCount 3 and quantity 3, only decrement stays
    // enabled, and at quantity 0 only increment does.
    Stepper(
      spec = StepperSpec(
        quantity = spec.currentQuantity.toBigDecimal(),
        minimumQuantity = BigDecimal.ZERO,
        onAction = { action ->
          when (action) {
            // Any other stepper action falls to the else branch and is ignored.
            StepperSpec.Action.Decrement -> spec.onDecrement()
            StepperSpec.Action.Increment -> spec.onIncrement()
            else -> Unit
          }
        },
        decrementEnabled = spec.currentQuantity > 0,
        incrementEnabled = spec.currentQuantity < spec.maxCount,
      ),
      modifier = Modifier
        .widthIn(max = 200.dp)
        .heightIn(max = 64.dp)
    )
  }
}
