/*
 * Registers three deep-link paths for the breaks screens, each guarded by whether the cached
 * driver may take breaks.
 */
package com.instacart.shopper.partner_pick_breaks

import com.instacart.shopper.data.driver.DriverProvider
import com.instacart.shopper.navigation.DeepLinkEntrySwitch
import com.instacart.shopper.navigation.FeatureRouteProvider

class PartnerPickBreaksRouteProvider(
    private val driverProvider: DriverProvider
) : FeatureRouteProvider {
    /**
     * The getter builds a fresh list on every access.
     */
    override val entrySwitches: List<DeepLinkEntrySwitch>
        get() = listOf(
            DeepLinkEntrySwitch("store_manager/break_presets", null) { _: Map<String, String> ->
                driverProvider.cachedDriver()?.canTakeBreaks != true
            },
            DeepLinkEntrySwitch("partner_pick/associate/start_break", null) { _: Map<String, String> ->
                driverProvider.cachedDriver()?.canTakeBreaks != true
            },
            DeepLinkEntrySwitch("partner_pick/associate/current_break", null) { _: Map<String, String> ->
                driverProvider.cachedDriver()?.canTakeBreaks != true
            }
        )
}
