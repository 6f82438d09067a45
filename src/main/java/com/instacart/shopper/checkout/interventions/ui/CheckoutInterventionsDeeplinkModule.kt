/*
 * Builds the plain Intent that opens CheckoutInterventionsActivity through the shopper deep-link
 * annotation, with no extras and no state.
 */
package com.instacart.shopper.checkout.interventions.ui

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object CheckoutInterventionsDeeplinkModule {
    @ShopperDeepLink
    @JvmStatic
    fun checkoutInterventions(context: Context): Intent {
        return Intent(context, CheckoutInterventionsActivity::class.java)
    }
}
