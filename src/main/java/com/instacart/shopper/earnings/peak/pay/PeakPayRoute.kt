package com.instacart.shopper.earnings.peak.pay

import android.os.Bundle
import com.instacart.shopper.navigation.Route

/**
 * Adds nothing to Route; every argument is passed through unchanged.
 */
class PeakPayRoute(
    name: String,
    path: String,
    title: String,
    args: List<String>,
    queryParams: Map<String, String>,
    pathParams: Map<String, String>,
    extras: Bundle,
    flags: Int
) : Route(name, path, title, args, queryParams, pathParams, extras, flags)
