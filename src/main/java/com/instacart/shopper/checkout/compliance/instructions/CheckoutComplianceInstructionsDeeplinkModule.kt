/*
 * Exposes a static deep-link factory that returns an explicit intent for the compliance
 * instructions activity, attaching no extras itself.
 */
package com.instacart.shopper.checkout.compliance.instructions

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

internal object CheckoutComplianceInstructionsDeeplinkModule {
  @JvmStatic
  @ShopperDeepLink
  fun checkoutComplianceInstructions(context: Context): Intent {
    return Intent(context, CheckoutComplianceInstructionsActivity::class.java)
  }
}
