/*
 * Builds the Intent that opens RemoveFromCartActivity, as a static function marked with the
 * ShopperDeepLink annotation.
 */
package com.instacart.shopper.picking.remove.from.cart

import android.content.Context
import android.content.Intent

import com.instacart.shopper.navigation.ShopperDeepLink

object RemoveFromCartDeeplinkModule {

  @ShopperDeepLink
  @JvmStatic
  fun removeFromCart(context: Context): Intent {
    return Intent(context, RemoveFromCartActivity::class.java)
  }
}
