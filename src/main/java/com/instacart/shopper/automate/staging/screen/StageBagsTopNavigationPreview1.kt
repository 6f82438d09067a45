/*
 * Previews the full staging screen, filling the available size in the shopper preview theme. It
 * uses a hand-built state in which both lists are non-empty, so StageBagsContent takes the
 * FilledStaging branch rather than EmptyStaging. Events go to an empty callback, so interactions
 * in the preview have no effect.
 */
package com.instacart.shopper.automate.staging.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.shopper.automate.staging.BagLocation
import com.instacart.shopper.automate.staging.DisplayStringResParams
import com.instacart.shopper.automate.staging.StageBagsState
import com.instacart.shopper.automate.staging.impl.R

/**
 * Being private, this is reached only through the preview annotation, not from other code.
 */
@ShopperPreviews
@Composable
private fun StageBagsTopNavigationPreview() {
    PreviewThemeShopper {
        Column {
            // yourBagLocations mixes one Stacks entry with three None entries. otherBagLocations
            // repeats the same Stacks string six times, so the filled layout is shown with several
            // identical entries.
            StageBagsContent(
                modifier = Modifier.fillMaxSize(),
                viewState = StageBagsState(
                    yourBagLocations = listOf(
                        BagLocation.Stacks(displayRes = DisplayStringResParams.simple(R.string.is_temp_stage_bag_location_stack_1)),
                        BagLocation.None(""),
                        BagLocation.None(""),
                        BagLocation.None(""),
                    ),
                    otherBagLocations = listOf(
                        BagLocation.Stacks(displayRes = DisplayStringResParams.simple(R.string.is_temp_stage_bag_location_stack_1)),
                        BagLocation.Stacks(displayRes = DisplayStringResParams.simple(R.string.is_temp_stage_bag_location_stack_1)),
                        BagLocation.Stacks(displayRes = DisplayStringResParams.simple(R.string.is_temp_stage_bag_location_stack_1)),
                        BagLocation.Stacks(displayRes = DisplayStringResParams.simple(R.string.is_temp_stage_bag_location_stack_1)),
                        BagLocation.Stacks(displayRes = DisplayStringResParams.simple(R.string.is_temp_stage_bag_location_stack_1)),
                        BagLocation.Stacks(displayRes = DisplayStringResParams.simple(R.string.is_temp_stage_bag_location_stack_1)),
                    )
                ),
                eventConsumer = {},
            )
        }
    }
}
