/*
 * Deep-link handler that returns an explicit intent opening DeliveryOrientationActivity from the
 * given context, adding no extras itself.
 */
package com.instacart.shopper.delivery.orientation

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object DeliveryOrientationDeeplinkModule {
  @JvmStatic
  @ShopperDeepLink
  fun deliveryOrientation(context: Context): Intent {
    return Intent(context, DeliveryOrientationActivity::class.java)
  }
}
