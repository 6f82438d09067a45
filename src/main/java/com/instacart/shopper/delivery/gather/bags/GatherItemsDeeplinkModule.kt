/*
 * Supplies the deep link entry point that opens the gather items screen.
 */
package com.instacart.shopper.delivery.gather.bags

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object GatherItemsDeeplinkModule {
    @JvmStatic
    @ShopperDeepLink
    fun gatherItems(context: Context): Intent {
        // The intent targets GatherBagsActivity and carries no extras or flags.
        return Intent(context, GatherBagsActivity::class.java)
    }
}
