/*
 * Holds removed ratings screen data: a titled list of items, each with a reason, icon name and
 * tint, plus a last-updated label and optional description and unavailable-metrics content.
 */
package com.instacart.shopper.metrics.removed.ratings

import com.instacart.shopper.metrics.MetricsNotAvailable

data class RemovedRatings(
    val title: String,
    val items: ArrayList<Item>,
    val lastUpdatedAt: String,
    val description: Description?,
    val metricsNotAvailable: MetricsNotAvailable?
) {
    data class Description(
        val title: String,
        val description: String,
        val reasons: List<String>,
    )

    data class Item(
        val title: String,
        val reason: String,
        val iconName: String,
        val iconTint: String
    )
}
