package com.instacart.shopper.delivery.orderitems

import android.content.Context
import android.content.Intent

import com.instacart.shopper.navigation.ShopperDeepLink

/**
 * JvmStatic lets Java callers reach the link without going through INSTANCE.
 */
object DeliveryDeepLinks {
  /**
   * Deep link that opens the delivery order items screen.
   */
  @ShopperDeepLink
  @JvmStatic
  fun deliveryOrderItems(context: Context) =
    Intent(context, DeliveryItemsActivity::class.java)
}
