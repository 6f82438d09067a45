package com.instacart.shopper.roulette.engagement

import com.instacart.roulette.FeatureToggle
import com.instacart.roulette.RouletteClient
import com.instacart.shopper.data.driver.ISDriver

/**
 * Holds the client and evaluates the engagement toggles.
 */
class EngagementRouletteImpl(val client: RouletteClient) {

    /**
     * Whether the map may hide low-demand stores; evaluated again for every driver update.
     */
    fun isHideLowDemandStoresEnabled(driver: ISDriver): Boolean =
        client.evaluate(FeatureToggle("mp_shopper_engagement_hide_low_demand_stores"))
}
