package com.instacart.shopper.onboarding.walkthrough

import android.os.Bundle

import com.instacart.shopper.navigation.Route

/**
 * Adds nothing to Route. Every argument is passed through in the same order.
 */
class WalkthroughRoute(
    path: String,
    name: String,
    title: String,
    pathSegments: List<String>,
    queryParams: Map<String, List<String>>,
    headers: MutableMap<String, String>,
    extras: Bundle,
    flags: Int
) : Route(
    path,
    name,
    title,
    pathSegments,
    queryParams,
    headers,
    extras,
    flags
)
