package com.instacart.shopper.yourday

import androidx.core.os.bundleOf

import com.instacart.shopper.navigation.Route

/**
 * The extras reach the screen's intent as string extras (extra_type, extra_shift_id, extra_date).
 */
class YourDayRoute(
        path: String,
        extras: List<Pair<String, String>>,
) : Route(path = path, bundle = bundleOf(*extras.toTypedArray()))
