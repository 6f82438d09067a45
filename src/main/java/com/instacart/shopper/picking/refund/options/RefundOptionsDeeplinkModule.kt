/*
 * Builds an explicit Intent for RefundOptionsActivity with no extras, so that activity resolves
 * all three ids to -1.
 */
package com.instacart.shopper.picking.refund.options

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object RefundOptionsDeeplinkModule {

    @ShopperDeepLink
    @JvmStatic
    fun refundOptions(context: Context): Intent {
        return Intent(context, RefundOptionsActivity::class.java)
    }
}
