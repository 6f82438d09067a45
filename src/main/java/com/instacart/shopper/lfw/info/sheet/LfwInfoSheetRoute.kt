package com.instacart.shopper.lfw.info.sheet

import android.os.Bundle
import com.instacart.shopper.navigation.Route

/**
 * Adds no behaviour: every argument is passed unchanged to Route.
 */
class LfwInfoSheetRoute(
    path: String,
    name: String,
    description: String,
    queries: List<String>,
    extras: Map<String, Set<String>>,
    params: Map<String, String>,
    bundle: Bundle,
    flags: Int
) : Route(path, name, description, queries, extras, params, bundle, flags)
