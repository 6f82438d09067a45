/*
 * Exposes a deep link that opens the delivery feedback screen; the intent built here adds no
 * extras of its own.
 */
package com.instacart.shopper.delivery.feedback

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object DeliveryFeedbackDeeplinkModule {
  @JvmStatic
  @ShopperDeepLink
  fun deliveryFeedback(context: Context): Intent =
    Intent(context, DeliveryFeedbackActivity::class.java)
}
