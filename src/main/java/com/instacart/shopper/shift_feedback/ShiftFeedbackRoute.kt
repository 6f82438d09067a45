package com.instacart.shopper.shift_feedback

import android.os.Parcelable
import com.instacart.shopper.navigation.Route

/**
 * Opens the shift feedback screen with the given query parameters and extras (the shift's metrics
 * under "shift_metrics").
 */
class ShiftFeedbackRoute(
    queryParams: List<Pair<String, String>>,
    extras: Map<String, Parcelable?>,
) : Route(
    path = "shift_feedback",
    queryParams = queryParams,
    extras = extras,
)
