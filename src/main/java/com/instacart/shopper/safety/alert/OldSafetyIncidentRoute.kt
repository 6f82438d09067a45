package com.instacart.shopper.safety.alert

import android.os.Bundle
import com.instacart.shopper.navigation.Route

/**
 * Adds nothing of its own; every argument passes unchanged to Route in order.
 */
class OldSafetyIncidentRoute(
    feature: String,
    initiator: String,
    origin: String,
    prevFeatureNames: List<String>,
    params: Map<String, String>,
    shareInfo: Map<String, Any>,
    state: Bundle,
    flags: Int
) : Route(feature, initiator, origin, prevFeatureNames, params, shareInfo, state, flags)
