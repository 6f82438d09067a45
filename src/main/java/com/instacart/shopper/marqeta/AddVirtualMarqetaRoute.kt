package com.instacart.shopper.marqeta

import android.os.Bundle

import com.instacart.shopper.navigation.Route

/**
 * Adds no state or behavior; every argument passes straight through to Route.
 */
class AddVirtualMarqetaRoute(
    name: String,
    path: String,
    title: String,
    arguments: List<*>,
    params: Map<*, *>,
    extras: Map<*, *>,
    bundle: Bundle?,
    flags: Int
) : Route(name, path, title, arguments, params, extras, bundle, flags)
