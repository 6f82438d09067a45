/*
 * Maps each enable action to its lowercase string type.
 */
package com.instacart.shopper.batch.acceptance.analytics

enum class EnableActionTrackingType(val type: String) {
    LOCATION_SERVICES("location_services"),
    NOTIFICATIONS("notifications"),
}
