/*
 * Turns the annotated shopper deep link into an explicit intent that opens PaymentMethodsActivity,
 * needing only the caller's context and no extras.
 */
package com.instacart.shopper.earnings.payment.methods

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object PaymentMethodsDeeplinkModule {
    @ShopperDeepLink
    @JvmStatic fun paymentMethods(
        context: Context
    ): Intent = Intent(context, PaymentMethodsActivity::class.java)
}
