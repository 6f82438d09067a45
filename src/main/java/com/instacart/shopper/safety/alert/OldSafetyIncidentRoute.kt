package com.instacart.shopper.safety.alert

import com.instacart.shopper.navigation.Route

/**
 * Adds nothing of its own; the section is Route's path and the child its sub-path.
 */
class OldSafetyIncidentRoute(
    section: String,
    child: String,
) : Route(path = section, subPath = child)
