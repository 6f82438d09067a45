/*
 * Identifies the item and the screen event name used when logging picker analytics.
 */
package com.instacart.shopper.picking.preference.picker

import com.instacart.shopper.unfound.flow.analytics.AnalyticsItemIdentifier

data class PreferencePickerAnalyticsData(
    val identifier: AnalyticsItemIdentifier,
    val screenEventName: String,
)
