/*
 * Deep-link handler returning an Intent that starts PluVerifyActivity, with @JvmStatic exposing it
 * as a static Java method.
 */
package com.instacart.shopper.picking.plu.verify

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object PluVerifyDeeplinkModule {

    @ShopperDeepLink
    @JvmStatic
    fun pluVerify(context: Context): Intent {
        return Intent(context, PluVerifyActivity::class.java)
    }
}
