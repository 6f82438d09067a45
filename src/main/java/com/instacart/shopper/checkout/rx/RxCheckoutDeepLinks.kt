/*
 * Builds the deep-link intent for RxCheckoutActivity. CLEAR_TOP with SINGLE_TOP brings an existing
 * instance forward and removes the activities above it, instead of stacking a new one.
 */
package com.instacart.shopper.checkout.rx

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

@Suppress("UNUSED_PARAMETER", "unused")
object RxCheckoutDeepLinks {

    @ShopperDeepLink
    @JvmStatic
    fun rxCheckout(context: Context): Intent {
        return Intent(context, RxCheckoutActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
    }
}
