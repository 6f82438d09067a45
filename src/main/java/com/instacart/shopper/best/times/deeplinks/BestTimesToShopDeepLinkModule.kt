/*
 * Builds the Intent that opens BestTimesActivity from a deep link and copies the link's query
 * parameters onto it as extras.
 */
package com.instacart.shopper.best.times.deeplinks

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.instacart.shopper.best.times.BestTimesActivity
import com.instacart.shopper.navigation.ShopperDeepLink
import com.instacart.shopper.navigation.getDeepLinkUri

object BestTimesToShopDeepLinkModule {
    @ShopperDeepLink
    @JvmStatic
    fun bestTimesToShop(context: Context, extras: Bundle): Intent {
        return Intent(context, BestTimesActivity::class.java).also {
            val deepLinkUri = getDeepLinkUri(extras)
            // Each parameter becomes a String extra under its own name, and a repeated name keeps
            // only its first value.
            deepLinkUri.queryParameterNames.forEach { param ->
                it.putExtra(param, deepLinkUri.getQueryParameter(param))
            }
        }
    }
}
