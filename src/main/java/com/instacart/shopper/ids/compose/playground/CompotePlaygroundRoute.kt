package com.instacart.shopper.ids.compose.playground

import android.os.Bundle
import com.instacart.shopper.navigation.Route

/**
 * Adds nothing to Route; every argument is forwarded unchanged, so only the type differs.
 */
class CompotePlaygroundRoute(
    path: String,
    name: String,
    title: String,
    items: List<String>,
    params: Map<String, String>,
    headers: Map<String, String>,
    extras: Bundle?,
    flags: Int,
) : Route(path, name, title, items, params, headers, extras, flags)
