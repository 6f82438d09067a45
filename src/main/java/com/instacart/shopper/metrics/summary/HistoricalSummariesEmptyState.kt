/*
 * Renders the design-system empty state with the no-daily-summary title and description strings;
 * it takes no parameters, so its content never varies.
 */
package com.instacart.shopper.metrics.summary

import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.organisms.EmptyState
import com.instacart.design.compose.organisms.specs.EmptyStateSpec
import com.instacart.shopper.metrics.impl.R

@Composable
internal fun HistoricalSummariesEmptyState() {
    EmptyState(
        spec = EmptyStateSpec(
            title = ResourceText(R.string.no_daily_summary_title),
            description = ResourceText(R.string.no_daily_summary_description),
        )
    )
}
