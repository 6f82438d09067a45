/*
 * Exposes a static deep-link entry that returns an explicit intent opening
 * DeliveryVehiclePreferencesActivity; @Keep stops code shrinkers from removing or renaming it.
 */
package com.instacart.shopper.delivery.vehicle.preferences

import android.content.Context
import android.content.Intent
import androidx.annotation.Keep
import com.instacart.shopper.navigation.ShopperDeepLink

object DeliveryVehiclePreferencesDeeplinkModule {
    @JvmStatic
    @ShopperDeepLink
    @Keep
    fun deliveryVehiclePreferences(context: Context): Intent {
        return Intent(context, DeliveryVehiclePreferencesActivity::class.java)
    }
}
