/*
 * Renders the bottom action area of the bag staging screen: an elevated, full-width surface that
 * holds a slide-to-confirm control. Finishing the slide sends a CompleteBatch event to the
 * supplied consumer. The view state decides whether the control shows as loading and whether it
 * can be used at all. A preview composes the bar with fixed sample state.
 */
package com.instacart.shopper.automate.staging.screen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.ElevationHigh
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.foundation.Surface
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.molecules.specs.buttons.SliderSpec
import com.instacart.design.shopper.molecules.buttons.Slider
import com.instacart.shopper.automate.staging.BagLocation
import com.instacart.shopper.automate.staging.StageBagsEvent
import com.instacart.shopper.automate.staging.StageBagsState
import com.instacart.shopper.automate.staging.impl.R

@Composable
fun BottomBar(
  eventConsumer: (StageBagsEvent) -> Unit,
  viewState: StageBagsState
) {
  Surface(
    modifier = Modifier.fillMaxWidth(),
    elevation = ElevationHigh
  ) {
    // The slider stays disabled until yourBagLocations has at least one entry, and it is in its
    // loading state while isCompletingBatch is true. Each finished slide creates a new
    // CompleteBatch event.
    Slider(
      SliderSpec(
        text = ResourceText(R.string.is_stage_bags_complete_batch_button),
        loading = viewState.isCompletingBatch,
        enabled = viewState.yourBagLocations.isNotEmpty(),
        onSlideCompleted = { eventConsumer(StageBagsEvent.CompleteBatch()) }
      ),
      Modifier.padding(vertical = 12.dp)
    )
  }
}

@Composable
@Preview
private fun BottomBarPreview() {
  PreviewThemeShopper {
    // (0..2) yields three identical entries per list, and the empty event consumer leaves clicks
    // inert.
    BottomBar(
      eventConsumer = {},
      viewState =
        StageBagsState(
          false,
          false,
          (0..2).map { BagLocation.Cart("9") },
          (0..2).map { BagLocation.Slot("5") },
          null,
        )
    )
  }
}
