/*
 * Builds the explicit intent that opens the order-cancellation screen for a picking deep link.
 */
package com.instacart.telvaren.picking.deeplink

import android.content.Context
import android.content.Intent
import com.instacart.telvaren.picking.cancellation.CancelOrderActivity

object PickingDeepLinks {

  @PickingDeepLink
  @JvmStatic
  fun cancelOrder(context: Context): Intent {
    return Intent(context, CancelOrderActivity::class.java)
  }
}
