/*
 * Returns true, as an Rx Function over a driver, only when the driver is ready to shop and the
 * kill-switch toggle evaluates false.
 */
package com.instacart.shopper.commando

import com.instacart.roulette.FeatureToggle
import com.instacart.shopper.data.driver.ISDriver
import com.instacart.shopper.map.filter.rule.api.MapStoreFilterRepositoryImpl

import io.reactivex.rxjava3.functions.Function

class CommandoStoreDemandSwitch(
    private val repository: MapStoreFilterRepositoryImpl
) : Function<ISDriver, Boolean> {

    /**
     * Short-circuits, so the toggle is evaluated only for drivers ready to shop.
     */
    override fun apply(driver: ISDriver): Boolean {
        return driver.isReadyToShop &&
                !repository.roulette.client.evaluate(FeatureToggle("mp_shopper_engagement_store_demand_toggle_kill_switch"))
    }
}
