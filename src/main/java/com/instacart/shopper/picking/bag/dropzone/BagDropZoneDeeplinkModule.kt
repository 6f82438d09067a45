/*
 * Registers a deep link that opens the bag drop zone activity. Its Intent carries no extras, so
 * getBatchId falls back to -1.
 */
package com.instacart.shopper.picking.bag.dropzone

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object BagDropZoneDeeplinkModule {
    @ShopperDeepLink
    @JvmStatic
    fun bagDropZone(context: Context): Intent = Intent(context, BagDropZoneActivity::class.java)
}
