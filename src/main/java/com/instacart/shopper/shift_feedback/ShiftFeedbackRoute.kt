package com.instacart.shopper.shift_feedback

import android.os.Bundle

import com.instacart.shopper.navigation.Route

/**
 * Passes every argument unchanged to Route; only the type differs.
 */
class ShiftFeedbackRoute(
    group: String?,
    screen: String?,
    action: String?,
    options: List<*>?,
    arguments: Map<String?, Any?>?,
    params: Map<String?, Any?>?,
    extras: Bundle?,
    requestCode: Int,
) : Route(
    group, screen, action, options, arguments, params,
    extras, requestCode
)
