/*
 * Supplies the deep-link entry point that opens the SMS checkout activity.
 */
package com.instacart.shopper.checkout.self.padding.sms

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object CheckoutSelfPaddingSmsDeeplinkModule {

    @JvmStatic
    @ShopperDeepLink
    fun smsTransition(
        context: Context
    ): Intent = Intent(context, CheckoutSelfPaddingSmsActivity::class.java)
        .apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK }
}
