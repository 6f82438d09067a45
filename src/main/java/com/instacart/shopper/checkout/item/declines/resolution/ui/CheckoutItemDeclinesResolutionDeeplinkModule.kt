/*
 * Marks a deep-link entry that opens the resolution activity with a bare intent, so the batch and
 * order delivery ids fall back to -1.
 */
package com.instacart.shopper.checkout.item.declines.resolution.ui

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object CheckoutItemDeclinesResolutionDeeplinkModule {

    @ShopperDeepLink
    @JvmStatic
    fun checkoutItemDeclinesResolution(context: Context): Intent {
        return Intent(context, CheckoutItemDeclinesResolutionActivity::class.java)
    }
}
