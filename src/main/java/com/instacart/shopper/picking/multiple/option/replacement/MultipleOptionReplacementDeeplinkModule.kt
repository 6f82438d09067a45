/*
 * Registers a static deep-link handler that returns an explicit intent opening the multiple-option
 * replacement activity from the given context.
 */
package com.instacart.shopper.picking.multiple.option.replacement

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object MultipleOptionReplacementDeeplinkModule {

    @JvmStatic
    @ShopperDeepLink
    fun multipleOptionReplacement(context: Context) =
            Intent(context, MultipleOptionReplacementActivity::class.java)
}
