/*
 * Deep link entry for this screen: an explicit intent with no extras, so both ids fall back to -1.
 */
package com.instacart.shopper.checkout.payment.bypass

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object CheckoutPaymentBypassDeeplinkModule {
    @JvmStatic
    @ShopperDeepLink
    fun checkoutPaymentBypass(context: Context): Intent =
        Intent(context, CheckoutPaymentBypassActivity::class.java)
}
