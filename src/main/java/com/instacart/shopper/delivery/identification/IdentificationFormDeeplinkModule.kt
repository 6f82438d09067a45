/*
 * Exposes a shopper deep link that opens the identification activity through an intent with no
 * extras of its own.
 */
package com.instacart.shopper.delivery.identification

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

internal object IdentificationFormDeeplinkModule {

  @JvmStatic
  @ShopperDeepLink
  fun identificationForm(context: Context): Intent {
    return Intent(context, IdentificationActivity::class.java)
  }
}
