/*
 * Bundles the driver provider, shopper config, roulette wrapper and roulette API into one holder
 * with public properties, which the location-reporting supplier reads.
 */
package com.instacart.shopper.partner_pick

import com.instacart.shopper.partner_pick.PartnerPickRouletteImpl
import com.instacart.shopper.common.PreferenceBackedShopperConfig
import com.instacart.shopper.data.driver.DriverProvider
import com.instacart.shopper.roulette.RouletteApi

class PartnerPickShiftCanReportLocation(
    val driverProvider: DriverProvider,
    val shopperConfigs: PreferenceBackedShopperConfig,
    val roulette: PartnerPickRouletteImpl,
    val rouletteApi: RouletteApi,
)
