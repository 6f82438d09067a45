package com.instacart.shopper.earnings.peak.pay

import android.content.Intent
import com.instacart.shopper.navigation.Route

/**
 * Adds nothing to Route: the host is the route's path, the path its sub-path, and a zone id goes
 * out as the zone_id query parameter that the peak pay deep link reads.
 */
class PeakPayRoute(
    zoneId: Long?,
    host: String,
    path: String
) : Route(path = host, subPath = path, queryParams = listOfNotNull(zoneId?.let { "zone_id" to it.toString() }))

/**
 * The zone id that the deep links and the change zone screen put in an intent as text, or null
 * when there is none.
 */
fun Intent.getZoneId(): Long? = getStringExtra("zone_id")?.toLongOrNull()
