/*
 * Registers a deep link that opens the cancelled-order checkout screen.
 */
package com.instacart.shopper.checkout.cancelled.order

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object CheckoutCancelledOrderDeeplinkModule {

  /**
   * The intent carries no extras, so the activity reads no batch_id and falls back to -1.
   */
  @JvmStatic
  @ShopperDeepLink
  fun checkoutCancelledOrder(context: Context): Intent {
    return Intent(context, CheckoutCancelledOrderActivity::class.java)
  }

}
