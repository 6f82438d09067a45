/*
 * Exposes an explicit Intent for BlockCustomerActivity as a shopper deep link. It sets no extras
 * itself.
 */
package com.instacart.shopper.delivery.feedback.block

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object BlockCustomerDeeplinkModule {
    @JvmStatic
    @ShopperDeepLink
    fun blockCustomer(context: Context): Intent {
        return Intent(context, BlockCustomerActivity::class.java)
    }
}
