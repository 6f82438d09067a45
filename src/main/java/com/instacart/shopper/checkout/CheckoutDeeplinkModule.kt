/*
 * Builds the intents that open the checkout and bag-entry screens from deep links.
 */
package com.instacart.shopper.checkout

import android.content.Context
import android.content.Intent
import androidx.annotation.Keep
import com.instacart.shopper.checkout.bagging.BagAmountEntryActivity
import com.instacart.shopper.navigation.ShopperDeepLink

object CheckoutDeeplinkModule {

    @Keep
    @JvmStatic
    fun checkoutOld(context: Context): Intent {
        return Intent(context, CheckoutActivity::class.java)
    }

    @ShopperDeepLink
    @JvmStatic
    fun checkout(context: Context): Intent {
        // These flags start a fresh task and clear it, so checkout becomes its only activity.
        return Intent(context, CheckoutActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
    }

    @ShopperDeepLink
    @JvmStatic
    fun enterBags(context: Context): Intent {
        return Intent(context, BagAmountEntryActivity::class.java)
    }
}
