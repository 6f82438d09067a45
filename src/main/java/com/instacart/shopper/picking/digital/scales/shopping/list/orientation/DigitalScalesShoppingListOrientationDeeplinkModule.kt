/*
 * Registers a deep-link entry that builds an explicit intent for the orientation activity, and it
 * adds no extras of its own.
 */
package com.instacart.shopper.picking.digital.scales.shopping.list.orientation

import android.content.Context
import android.content.Intent

import com.instacart.shopper.navigation.ShopperDeepLink

internal object DigitalScalesShoppingListOrientationDeeplinkModule {
    @JvmStatic
    @ShopperDeepLink
    fun digitalScalesShoppingListOrientation(
        context: Context
    ): Intent = Intent(context, DigitalScalesShoppingListOrientationActivity::class.java)
}
