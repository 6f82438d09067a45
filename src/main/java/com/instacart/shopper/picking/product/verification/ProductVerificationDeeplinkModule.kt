/*
 * Exposes a deep-link entry, marked with ShopperDeepLink, that builds an explicit Intent opening
 * ProductVerificationActivity from the given Context.
 */
package com.instacart.shopper.picking.product.verification

import android.content.Context
import android.content.Intent

import com.instacart.shopper.navigation.ShopperDeepLink

object ProductVerificationDeeplinkModule {
  @[ShopperDeepLink]
  @JvmStatic
  fun productVerification(context: Context): Intent {
    return Intent(context, ProductVerificationActivity::class.java)
  }
}
