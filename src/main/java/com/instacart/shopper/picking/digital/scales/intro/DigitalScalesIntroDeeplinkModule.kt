/*
 * Exposes a ShopperDeepLink entry that returns an explicit Intent for DigitalScalesIntroActivity
 * with no extras set, so inject falls back to -1 for every id.
 */
package com.instacart.shopper.picking.digital.scales.intro

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object DigitalScalesIntroDeeplinkModule {
    @ShopperDeepLink
    @JvmStatic
    fun digitalScalesIntro(context: Context): Intent {
        return Intent(context, DigitalScalesIntroActivity::class.java)
    }
}
