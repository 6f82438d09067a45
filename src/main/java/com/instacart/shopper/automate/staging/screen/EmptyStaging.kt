/*
 * Shows a centered empty-state message, with its title and description taken from string
 * resources, for a staging screen that has no bags to list.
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
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.organisms.EmptyState
import com.instacart.design.compose.organisms.specs.EmptyStateSpec
import com.instacart.shopper.automate.staging.impl.R

@Composable
fun EmptyStaging() {
    // The column fills the screen and also scrolls vertically, so the centered message stays
    // reachable when it is taller than the available height, for example with large fonts.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // EmptyState gets only text here; this screen wires no buttons or events.
        EmptyState(
            spec = EmptyStateSpec(
                title = ResourceText(R.string.is_stage_bags_empty_state_title),
                description = ResourceText(R.string.is_stage_bags_empty_state_description),
            ),
        )
    }
}
