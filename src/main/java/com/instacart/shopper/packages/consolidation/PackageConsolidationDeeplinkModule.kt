/*
 * Exposes a static deep-link entry point that returns an explicit Intent for
 * PackageConsolidationActivity, adding no extras of its own.
 */
package com.instacart.shopper.packages.consolidation

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

public object PackageConsolidationDeeplinkModule {
    @ShopperDeepLink
    @JvmStatic
    fun packageConsolidation(context: Context): Intent {
        return Intent(context, PackageConsolidationActivity::class.java)
    }
}
