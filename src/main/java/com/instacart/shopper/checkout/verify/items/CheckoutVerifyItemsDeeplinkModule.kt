/*
 * Builds the intent that opens the verify-items activity for the annotated deep link. The intent
 * itself carries no batch_id extra.
 */
package com.instacart.shopper.checkout.verify.items

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object CheckoutVerifyItemsDeeplinkModule {

    @JvmStatic
    @ShopperDeepLink
    fun checkoutVerifyItems(context: Context): Intent =
        Intent(context, CheckoutVerifyItemsActivity::class.java)
}
