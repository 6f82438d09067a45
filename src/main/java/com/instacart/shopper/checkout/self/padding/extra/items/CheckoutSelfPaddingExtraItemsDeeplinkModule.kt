/*
 * Deep-link entry, marked ShopperDeepLink, that returns an Intent opening
 * CheckoutSelfPaddingExtraItemsActivity. JvmStatic turns it into a plain static method for Java
 * callers.
 */
package com.instacart.shopper.checkout.self.padding.extra.items

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object CheckoutSelfPaddingExtraItemsDeeplinkModule {

    @ShopperDeepLink
    @JvmStatic
    fun checkoutSelfPaddingExtraItems(context: Context): Intent {
        return Intent(context, CheckoutSelfPaddingExtraItemsActivity::class.java)
    }
}
