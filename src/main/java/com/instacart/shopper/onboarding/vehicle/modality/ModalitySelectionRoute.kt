package com.instacart.shopper.onboarding.vehicle.modality

import com.instacart.shopper.navigation.Route

/**
 * The single argument is the route's path.
 */
class ModalitySelectionRoute(host: String) : Route(path = host)
