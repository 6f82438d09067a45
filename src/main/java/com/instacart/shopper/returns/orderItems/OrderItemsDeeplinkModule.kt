/*
 * Builds the explicit intent that opens OrderItemsActivity; it adds no extras, so the activity's
 * batch_id falls back to -1.
 */
package com.instacart.shopper.returns.orderItems

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

internal object OrderItemsDeeplinkModule {
    @JvmStatic
    @ShopperDeepLink
    fun orderItemsActivity(context: Context): Intent {
        return Intent(context, OrderItemsActivity::class.java)
    }
}
