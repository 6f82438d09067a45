/*
 * Deep link handler returning an explicit intent for the activity with no extras of its own. The
 * activity falls back to batch id -1 when batch_id is absent.
 */
package com.instacart.shopper.checkout.audit.instructions

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object CheckoutAuditInstructionsDeeplinkModule {

    @JvmStatic
    @ShopperDeepLink
    fun checkoutAuditInstructions(context: Context): Intent {
        return Intent(context, CheckoutAuditInstructionsActivity::class.java)
    }
}
