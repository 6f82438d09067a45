package com.instacart.shopper.metrics.customer_feedback_stats

import com.instacart.shopper.metrics.DeeplinkAction
import com.instacart.shopper.metrics.MetricsNotAvailable

/**
 * metricsNotAvailable and deeplinkAction may be null. Data class equality compares sections by
 * list contents.
 */
data class CustomerFeedbackStats(
    val title: String,
    val description: String,
    val sections: List<Section>,
    val lastUpdated: String,
    val metricsNotAvailable: MetricsNotAvailable?,
    val deeplinkAction: DeeplinkAction?,
) {
    data class Section(
        val title: String,
        val items: List<Item>,
    ) {
        data class Item(
            val iconName: String,
            val label: String,
            val value: String,
        )
    }
}
