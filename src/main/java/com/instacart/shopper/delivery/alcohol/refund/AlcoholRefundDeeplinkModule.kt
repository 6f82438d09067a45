/*
 * Exposes a static factory marked as a shopper deep link, which returns an explicit intent that
 * opens AlcoholRefundActivity.
 */
package com.instacart.shopper.delivery.alcohol.refund

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object AlcoholRefundDeeplinkModule {

    /**
     * Deeplink intent to launch [AlcoholRefundActivity]
     */
    @ShopperDeepLink
    @JvmStatic
    fun alcoholRefund(context: Context): Intent {
        return Intent(context, AlcoholRefundActivity::class.java)
    }
}
