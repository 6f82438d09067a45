/*
 * Deep-link entry for the help screen: it builds a plain intent with no extras, so the activity
 * uses its default case and batch id.
 */
package com.instacart.shopper.returns.get_help

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object ReturnsGetHelpDeeplinkModule {

    @ShopperDeepLink
    @JvmStatic
    fun getHelpActivity(context: Context): Intent {
        return Intent(context, ReturnsGetHelpActivity::class.java)
    }
}
