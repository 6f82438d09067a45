/*
 * Builds an explicit `Intent` for the missing-item activity as a static deep-link entry, setting
 * no extras.
 */
package com.instacart.shopper.delivery.scan.item.missing

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object DeliveryScanItemMissingDeeplinkModule {

  @ShopperDeepLink
  @JvmStatic
  fun deliveryScanItemMissing(context: Context): Intent {
    return Intent(context, DeliveryScanItemMissingActivity::class.java)
  }

}
