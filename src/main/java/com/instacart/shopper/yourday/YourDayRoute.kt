package com.instacart.shopper.yourday

import android.os.Bundle

import com.instacart.shopper.navigation.Route

/**
 * This adds nothing to Route. Every argument is forwarded unchanged, so it differs only by type.
 */
class YourDayRoute(
        path: String?,
        name: String?,
        title: String?,
        arguments: List<Route.Argument>?,
        queries: MutableMap<String, String>?,
        extras: MutableMap<String, java.io.Serializable>?,
        bundle: Bundle?,
        flags: Int
) : Route(path, name, title, arguments, queries, extras, bundle, flags)
