/*
 * Registers a shopper deep link that opens the tracking card activity with a bare intent carrying
 * no card or logo extras.
 */
package com.instacart.shopper.checkout.barcode

import android.content.Context
import android.content.Intent

import com.instacart.shopper.navigation.ShopperDeepLink

object FullScreenTrackingCardDeeplinkModule {
    @JvmStatic @ShopperDeepLink
    fun fullScreenTrackingCard(context: Context): Intent {
        return Intent(context, FullScreenTrackingCardActivity::class.java)
    }
}
