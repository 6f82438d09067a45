/*
 * Provides a deep-link entry that returns an explicit intent for the checkout intro activity. The
 * intent itself carries no extras, so batch_id and selected_order_delivery_id resolve to -1.
 */
package com.instacart.shopper.checkout.intro

import android.content.Context
import android.content.Intent
import androidx.annotation.Keep
import com.instacart.shopper.navigation.ShopperDeepLink

object CheckoutIntroDeeplinkModule {

    @ShopperDeepLink
    @Keep
    @JvmStatic
    fun intro(context: Context): Intent {
        return Intent(context, CheckoutIntroActivity::class.java)
    }
}
