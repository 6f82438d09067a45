/*
 * Builds the explicit intent that opens the intro activity as a shopper deep-link target. It adds
 * no extras, so the ids default to -1.
 */
package com.instacart.shopper.picking.product.verification.intro

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object ProductVerificationIntroDeeplinkModule {

    @JvmStatic
    @ShopperDeepLink
    fun productVerificationIntro(context: Context): Intent {
        return Intent(context, ProductVerificationIntroActivity::class.java)
    }
}
