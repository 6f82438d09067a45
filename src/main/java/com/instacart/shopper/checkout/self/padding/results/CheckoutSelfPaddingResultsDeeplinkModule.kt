/*
 * Exposes, under the ShopperDeepLink annotation, a static builder of an explicit Intent that opens
 * the results activity.
 */
package com.instacart.shopper.checkout.self.padding.results

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object CheckoutSelfPaddingResultsDeeplinkModule {
    @JvmStatic
    @ShopperDeepLink
    fun checkoutSelfPaddingResults(context: Context): Intent {
        return Intent(context, CheckoutSelfPaddingResultsActivity::class.java)
    }
}
