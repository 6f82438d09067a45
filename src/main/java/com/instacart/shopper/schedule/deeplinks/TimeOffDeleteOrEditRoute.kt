package com.instacart.shopper.schedule.deeplinks

import android.os.Bundle
import com.instacart.shopper.navigation.Route

/**
 * Route built only from the raw fields passed in, adding nothing of its own.
 */
class TimeOffDeleteOrEditRoute(
    url: String?,
    name: String?,
    group: String?,
    pathParts: List<Pair<String, String>>?,
    queryParams: Map<String, String>?,
    headers: Map<String, String>?,
    extras: Bundle?,
    flags: Int
) : Route(url, name, group, pathParts, queryParams, headers, extras, flags)
