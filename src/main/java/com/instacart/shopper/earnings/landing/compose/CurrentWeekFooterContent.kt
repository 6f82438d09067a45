/*
 * Renders one lazy-list footer row by passing the held text unchanged to the shared
 * EarningsFooterRow.
 */
package com.instacart.shopper.earnings.landing.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.instacart.shopper.rls.EarningsFooterRow

/** Footer row of the current week's details. */
internal class CurrentWeekFooterContent(private val text: String) {
    @Composable
    fun LazyItemScope.Content() {
        EarningsFooterRow(text = text)
    }
}
