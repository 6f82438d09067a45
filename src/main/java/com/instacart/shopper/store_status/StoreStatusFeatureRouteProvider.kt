/*
 * Supplies two deep-link entry switches, store_status and delivery_details, each paired with a
 * legacy route name. The getter builds a new list on every read, and each lambda checks the cached
 * driver when it runs.
 */
package com.instacart.shopper.store_status

import com.instacart.shopper.data.driver.DriverProvider
import com.instacart.shopper.navigation.DeepLinkEntrySwitch
import com.instacart.shopper.navigation.FeatureRouteProvider

class StoreStatusFeatureRouteProvider(
    val driverProvider: DriverProvider
) : FeatureRouteProvider {

    override val entrySwitches: List<DeepLinkEntrySwitch>
        get() = listOf(
            DeepLinkEntrySwitch("store_status", "storeStatusLegacy") {
                // True when no driver is cached or hasActiveOrderStatus is false or null; only an
                // explicit true gives false.
                driverProvider.cachedDriver()?.hasActiveOrderStatus != true
            },
            DeepLinkEntrySwitch("delivery_details", "deliveryDetailsLegacy") {
                driverProvider.cachedDriver()?.hasActiveOrderStatus != true
            }
        )
}
