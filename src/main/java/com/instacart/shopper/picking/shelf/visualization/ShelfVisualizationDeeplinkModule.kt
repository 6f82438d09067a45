/*
 * Exposes a `@ShopperDeepLink` entry that builds an explicit intent opening
 * `ShelfVisualizationActivity` with no extras.
 */
package com.instacart.shopper.picking.shelf.visualization

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object ShelfVisualizationDeeplinkModule {

    @ShopperDeepLink
    @JvmStatic
    fun shelfVisualization(context: Context): Intent =
        Intent(context, ShelfVisualizationActivity::class.java)
}
