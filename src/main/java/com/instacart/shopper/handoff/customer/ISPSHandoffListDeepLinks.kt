/*
 * Builds explicit intents for two screens, the handoff list and the items refund activity, as
 * static deep-link entry points that need only a Context.
 */
package com.instacart.shopper.handoff.customer

import android.content.Context
import android.content.Intent

import com.instacart.shopper.handoff.customer.refund.ISItemsRefundActivity
import com.instacart.shopper.navigation.ShopperDeepLink

object ISPSHandoffListDeepLinks {
    @JvmStatic
    @ShopperDeepLink
    fun isPsHandoffList(context: Context) =
        Intent(context, ISPSHandoffListActivity::class.java)

    @JvmStatic
    @ShopperDeepLink
    fun isItemsRefund(context: Context) =
        Intent(context, ISItemsRefundActivity::class.java)

}
