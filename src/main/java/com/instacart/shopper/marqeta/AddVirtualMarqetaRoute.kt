package com.instacart.shopper.marqeta

import android.os.Bundle
import android.os.Parcelable

import com.instacart.shopper.navigation.Route

/**
 * Adds no state or behavior; every argument but flags passes straight through to Route, which
 * carries no intent flags.
 */
class AddVirtualMarqetaRoute(
    name: String,
    path: String,
    title: String,
    arguments: List<Pair<String, String>>,
    params: Map<String, Parcelable?>,
    extras: Map<String, ArrayList<String>>,
    bundle: Bundle?,
    flags: Int
) : Route(name, path, title, arguments, params, extras, bundle)
