/*
 * Decides whether background location is needed by evaluating one feature toggle; client must be a
 * RouletteClient or the cast throws.
 */
package com.instacart.shopper.location

import com.instacart.roulette.FeatureToggle
import com.instacart.roulette.RouletteClient

class LocationRouletteImpl(
    val client: Any
) {

    fun needsBackgroundLocation(): Boolean {
        val toggle = FeatureToggle("mp_shopper_android_background_location_permission")
        return (client as RouletteClient).evaluate(toggle)
    }
}
