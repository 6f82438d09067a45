/*
 * Builds explicit intents for the three locate screens, exposed as static deep-link handlers so a
 * caller needs only a Context.
 */
package com.instacart.shopper.automate.locate

import android.content.Context
import android.content.Intent
import com.instacart.shopper.automate.locate.details.LocateDetailsActivity
import com.instacart.shopper.automate.locate.locations.LocateLocationsActivity
import com.instacart.shopper.automate.locate.scan.LocateScanActivity
import com.instacart.shopper.navigation.ShopperDeepLink

object LocateDeeplinkModule {

    @ShopperDeepLink
    @JvmStatic
    fun locateDetails(context: Context): Intent {
        return Intent(context, LocateDetailsActivity::class.java)
    }

    @ShopperDeepLink
    @JvmStatic
    fun locateLocations(context: Context): Intent {
        return Intent(context, LocateLocationsActivity::class.java)
    }

    @ShopperDeepLink
    @JvmStatic
    fun locateScan(context: Context): Intent {
        return Intent(context, LocateScanActivity::class.java).apply {
            // SINGLE_TOP with CLEAR_TOP reuses a scan screen already in the task and finishes
            // every activity above it, instead of stacking a new copy.
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
    }
}
