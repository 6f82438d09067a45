/*
 * Maps the select replacement options deep link to a static method that returns an Intent for
 * SelectReplacementOptionsActivity. The method adds no extras, so the activity gets no arguments
 * from the link.
 */
package com.instacart.shopper.picking.select.replacement.options

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object SelectReplacementOptionsDeeplinkModule {

    @ShopperDeepLink
    @JvmStatic
    fun selectReplacementOptions(context: Context): Intent {
        return Intent(context, SelectReplacementOptionsActivity::class.java)
    }
}
