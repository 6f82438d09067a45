/*
 * Registers a deep-link handler returning an explicit intent that opens Shop2BagActivity, with no
 * extras or flags added.
 */
package com.instacart.shopper.checkout.shop2bag

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object Shop2BagDeeplinkModule {

    @ShopperDeepLink
    @JvmStatic
    fun shop2Bag(context: Context): Intent {
        return Intent(context, Shop2BagActivity::class.java)
    }
}
