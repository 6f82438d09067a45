/*
 * Builds an explicit Intent that opens HeavyOrderPreferencesActivity, carrying no extras, for the
 * deep link marked by @ShopperDeepLink.
 */
package com.instacart.shopper.preferences.heavy.order

import android.content.Context
import android.content.Intent

import com.instacart.shopper.navigation.ShopperDeepLink

object HeavyOrderPreferencesDeeplinkModule {

    @JvmStatic
    @ShopperDeepLink
    fun heavyOrderPreferences(
        context: Context
    ): Intent = Intent(context, HeavyOrderPreferencesActivity::class.java)
}
