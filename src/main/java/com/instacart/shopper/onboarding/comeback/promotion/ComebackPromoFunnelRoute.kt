package com.instacart.shopper.onboarding.comeback.promotion

import android.os.Bundle
import com.instacart.shopper.navigation.Route

/**
 * Adds no behaviour of its own; every argument passes straight through to Route.
 */
class ComebackPromoFunnelRoute(
    name: String,
    path: String,
    title: String,
    paths: List<String>,
    queryParams: Map<String, String>,
    headers: Map<String, String>,
    extras: Bundle?,
    flags: Int,
) : Route(name, path, title, paths, queryParams, headers, extras, flags)
