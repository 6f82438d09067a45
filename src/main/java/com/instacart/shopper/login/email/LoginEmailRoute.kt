package com.instacart.shopper.login.email

import android.os.Bundle
import com.instacart.shopper.navigation.Route

/**
 * Forwards every argument unchanged to Route. Only behavior is renamed, passed on as navBehavior.
 */
internal class LoginEmailRoute(
    pattern: String,
    name: String,
    title: String,
    tags: List<String>,
    params: Map<String, String>,
    extras: Map<String, String>,
    analyticsPayload: Bundle,
    behavior: Int
): Route(
    pattern = pattern,
    name = name,
    title = title,
    tags = tags,
    params = params,
    extras = extras,
    analyticsPayload = analyticsPayload,
    navBehavior = behavior
)
