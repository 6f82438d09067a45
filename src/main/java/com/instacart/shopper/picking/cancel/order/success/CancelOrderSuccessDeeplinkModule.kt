/*
 * Maps this screen's shopper deep link to an explicit Intent for CancelOrderSuccessActivity,
 * adding no extras to it.
 */
package com.instacart.shopper.picking.cancel.order.success

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object CancelOrderSuccessDeeplinkModule {
    @JvmStatic
    @ShopperDeepLink
    fun cancelOrderSuccess(androidContext: Context): Intent = Intent(androidContext, CancelOrderSuccessActivity::class.java)
}
