/*
 * Registers the license attributions screen as a deep link target.
 */
package com.instacart.shopper.legal.licenses

import android.content.Context
import android.content.Intent

import com.instacart.shopper.navigation.ShopperDeepLink

object LicenseAttributionsDeeplinkModule {

  /**
   * Returns an explicit intent for the activity and takes no route parameters.
   */
  @ShopperDeepLink
  @JvmStatic
  fun licenseAttributions(context: Context): Intent {
    return Intent(context, LicenseAttributionsActivity::class.java)
  }
}
