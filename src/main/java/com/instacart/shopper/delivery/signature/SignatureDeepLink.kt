/*
 * Builds an Intent that starts SignatureActivity, exposed as a static function carrying the
 * ShopperDeepLink annotation.
 */
package com.instacart.shopper.delivery.signature

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object SignatureDeepLink {

    @ShopperDeepLink
    @JvmStatic
    fun signature(context: Context): Intent =
        Intent(context, SignatureActivity::class.java)
}
