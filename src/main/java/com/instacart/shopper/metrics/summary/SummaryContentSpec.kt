/*
 * Defines the closed set of content blocks a summary screen can show, each wrapping design-system
 * row or text specs. Being sealed, a `when` over it can cover every variant without an else
 * branch.
 */
package com.instacart.shopper.metrics.summary

import com.instacart.design.compose.molecules.rows.specs.ContentRowSpec
import com.instacart.shopper.ids.compose.text.AttributedTextSpec
import com.instacart.shopper.metrics.composable.BadgeSpec
import com.instacart.shopper.metrics.composable.CompletedOrderSpec

sealed class SummaryContentSpec {
    data class EarningsSpec(
        val contentRowSpec: ContentRowSpec
    ) : SummaryContentSpec()

    data class TotalOrdersSpec(
        val contentRowSpec: ContentRowSpec
    ) : SummaryContentSpec()

    /**
     * The title is nullable, so code that draws this block must handle orders with no heading row.
     */
    data class OrderDetailsSpec(
        val title : ContentRowSpec?,
        val showDivider: Boolean,
        val completedOrders: List<CompletedOrderSpec>
    ) : SummaryContentSpec()

    data class FeedbackSpec(
        val title: ContentRowSpec?,
        val comments: List<ContentRowSpec>,
        val badges: List<BadgeSpec>
    ) : SummaryContentSpec()

    data class FooterSpec(
        val text: AttributedTextSpec
    ) : SummaryContentSpec()
}
