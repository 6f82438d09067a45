/*
 * Creates the static deep-link intent that opens the order item change activity, with no extras
 * attached.
 */
package com.instacart.shopper.picking.item

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object OrderItemChangeDeepLinks {
  @JvmStatic
  @ShopperDeepLink
  fun orderItemChangeScreen(context: Context): Intent {
    return Intent(context, ISOrderItemChangeActivity::class.java)
  }
}
