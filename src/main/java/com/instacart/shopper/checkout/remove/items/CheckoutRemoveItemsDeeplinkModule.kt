/*
 * Builds an explicit intent to the remove-items activity with no extras. That activity then reads
 * the batch id as -1 and the support type as UNKNOWN.
 */
package com.instacart.shopper.checkout.remove.items

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object CheckoutRemoveItemsDeeplinkModule {

    @ShopperDeepLink
    @JvmStatic
    fun checkoutRemoveItems(
        context: Context
    ): Intent = Intent(context, CheckoutRemoveItemsActivity::class.java)
}
