/*
 * Lays out staged bag locations in one scrollable column: the shopper's own locations first, then
 * other locations. Each section is left out when its list is empty, and only the own-locations
 * section receives the event consumer.
 */
package com.instacart.shopper.automate.staging.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.instacart.shopper.automate.staging.StageBagsEvent
import com.instacart.shopper.automate.staging.StageBagsState

@Composable
fun FilledStaging(
    viewState: StageBagsState,
    eventConsumer: (StageBagsEvent) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Skipping an empty list avoids drawing a section with no entries.
        if (viewState.yourBagLocations.isNotEmpty()) {
            YourBagLocations(
                yourBagLocations = viewState.yourBagLocations,
                eventConsumer = eventConsumer,
            )
        }
        if (viewState.otherBagLocations.isNotEmpty()) {
            // The divider only separates two sections, so it is drawn only when the own-locations
            // section sits above; with own empty and other non-empty, just the other list shows.
            if (viewState.yourBagLocations.isNotEmpty()) {
                SectionDivider()
            }
            // Other locations are display-only here; no event consumer is passed.
            OtherBagLocations(
                bagLocations = viewState.otherBagLocations
            )
        }
    }
}
