/*
 * Registers a static deep-link handler that opens ForcemarkVerificationResultActivity.
 */
package com.instacart.shopper.picking.forcemark.product.verification.result

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object ForcemarkVerificationResultDeeplinkModule {
    @JvmStatic
    @ShopperDeepLink
    fun forcemarkVerificationResult(context: Context): Intent {
        return Intent(context, ForcemarkVerificationResultActivity::class.java)
    }
}
