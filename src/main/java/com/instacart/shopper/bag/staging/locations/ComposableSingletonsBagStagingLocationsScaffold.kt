package com.instacart.shopper.bag.staging.locations

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.organisms.specs.stepper.StepperSpec

// Renders the scaffold with fixed sample locations and a sample footer.
@JvmField
val `_lambda$_1405256667` = composableLambdaInstance(
  key = -1405256667,
  tracked = false,
) @Composable {
  // The sample order counts span 0, 1, 3, 99 and 9999, so badges of one to four digits can be
  // checked side by side, and "HOT OVEN" adds a longer name containing a space. The selected
  // location "A2" matches one of the listed names, which lets the selected state show on a real
  // entry. The loading flag is false and the error event is null, so only the content state
  // renders. The bag stepper starts at 1 with a minimum of 0, has both increment and decrement
  // enabled, and uses the trash icon for decrement. Every onClick is an empty lambda, so taps do
  // nothing here.
  BagStagingLocationsScaffold(
    uiState = BagStagingLocationsState(
      isLoading = false,
      content = Content(
        title = "Where on shelf?".toTextSpec(),
        locations = listOf(
          BagLocationSpec(
            name = "A1",
            onClick = {},
            orderCount = 0
          ),
          BagLocationSpec(
            name = "A2",
            onClick = {},
            orderCount = 1
          ),
          BagLocationSpec(
            name = "A3",
            onClick = {},
            orderCount = 0
          ),
          BagLocationSpec(
            name = "B1",
            onClick = {},
            orderCount = 0
          ),
          BagLocationSpec(
            name = "B2",
            onClick = {},
            orderCount = 0
          ),
          BagLocationSpec(
            name = "B3",
            onClick = {},
            orderCount = 0
          ),
          BagLocationSpec(
            name = "C1",
            onClick = {},
            orderCount = 3
          ),
          BagLocationSpec(
            name = "C2",
            onClick = {},
            orderCount = 99
          ),
          BagLocationSpec(
            name = "C3",
            onClick = {},
            orderCount = 0
          ),
          BagLocationSpec(
            name = "D1",
            onClick = {},
            orderCount = 0
          ),
          BagLocationSpec(
            name = "D2",
            onClick = {},
            orderCount = 9999
          ),
          BagLocationSpec(
            name = "D3",
            onClick = {},
            orderCount = 0
          ),
          BagLocationSpec(
            name = "E1",
            onClick = {},
            orderCount = 0
          ),
          BagLocationSpec(
            name = "E2",
            onClick = {},
            orderCount = 0
          ),
          BagLocationSpec(
            name = "E3",
            onClick = {},
            orderCount = 0
          ),
          BagLocationSpec(
            name = "F1",
            onClick = {},
            orderCount = 0
          ),
          BagLocationSpec(
            name = "HOT OVEN",
            onClick = {},
            orderCount = 0
          ),
          BagLocationSpec(
            name = "HOT2",
            onClick = {},
            orderCount = 0
          )
        ),
        selectedLocation = "A2",
        footer = FooterSpec(
          submit = ButtonSpec(
            text = "Submit".toTextSpec(),
            onClick = {},
            loading = false,
            enabled = true,
            type = ButtonType.Primary
          ),
          bag = StepperSpec(
            quantity = 1.toBigDecimal(),
            valueSlot = null,
            onAction = {},
            onValueChangeFinished = null,
            minimumQuantity = 0.toBigDecimal(),
            incrementEnabled = true,
            decrementEnabled = true,
            isApproximateFormat = true,
            decrementIcon = Icons.Trash
          )
        )
      ),
      errorEvent = null
    )
  )
}
