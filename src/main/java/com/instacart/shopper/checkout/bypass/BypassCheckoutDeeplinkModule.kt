/*
 * Registers a deep-link entry point that builds an Intent opening BypassCheckoutActivity from the
 * given context.
 */
package com.instacart.shopper.checkout.bypass

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object BypassCheckoutDeeplinkModule {
    /**
     * JvmStatic turns this into a true static method on the object, so Java callers can use it
     * without INSTANCE.
     */
    @ShopperDeepLink
    @JvmStatic
    fun bypassCheckout(context: Context): Intent = Intent(context, BypassCheckoutActivity::class.java)
}
