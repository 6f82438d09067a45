/*
 * Maps the shopper deep link for the digital scale hub to an explicit Intent that opens
 * DigitalScaleHubActivity.
 */
package com.instacart.shopper.picking.digital.scale.hub

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object DigitalScaleHubDeeplinkModule {
    @JvmStatic
    @ShopperDeepLink
    fun digitalScaleHub(context: Context): Intent {
        return Intent(context, DigitalScaleHubActivity::class.java)
    }
}
