/*
 * Builds an explicit Intent that opens LicenseScanActivity, from a function marked with the
 * ShopperDeepLink annotation.
 */
package com.instacart.shopper.license.capture

import android.content.Context
import android.content.Intent
import com.instacart.shopper.license.capture.scan.LicenseScanActivity
import com.instacart.shopper.navigation.ShopperDeepLink

object LicenseCaptureDeepLinks {

  @ShopperDeepLink
  @JvmStatic
  fun licenseScan(context: Context): Intent =
    Intent(context, LicenseScanActivity::class.java)
}
