/*
 * Lays out the staging screen as a top-aligned column. A banner and a divider always come first,
 * followed by one of two bodies chosen from the state.
 */
package com.instacart.shopper.automate.staging.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.instacart.shopper.automate.staging.StageBagsEvent
import com.instacart.shopper.automate.staging.StageBagsState

@Composable
internal fun StageBagsContent(
    viewState: StageBagsState,
    modifier: Modifier = Modifier,
    eventConsumer: (StageBagsEvent) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Banner()
        SectionDivider()
        // EmptyStaging is shown only when both lists are empty. If either list has any entry,
        // FilledStaging gets the whole state and the event callback; EmptyStaging never receives
        // the callback.
        if (viewState.yourBagLocations.isEmpty() && viewState.otherBagLocations.isEmpty()) {
            EmptyStaging()
        } else {
            FilledStaging(
                viewState = viewState,
                eventConsumer = eventConsumer,
            )
        }
    }
}
