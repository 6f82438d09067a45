/*
 * Builds an explicit intent that opens the dispute confirmation activity, with the method
 * annotated as a shopper deep link.
 */
package com.instacart.shopper.order.issue.dispute.confirmation.screen

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object DisputeConfirmationDeeplink {
    @JvmStatic
    @ShopperDeepLink
    fun getDisputeConfirmationActivity(context: Context): Intent {
        return Intent(context, DisputeConfirmationActivity::class.java)
    }
}
