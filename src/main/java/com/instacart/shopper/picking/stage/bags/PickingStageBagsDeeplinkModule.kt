/*
 * Provides a static @ShopperDeepLink entry that returns an intent for the stage-bags activity with
 * no extras, so batch_id falls back to -1.
 */
package com.instacart.shopper.picking.stage.bags

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object PickingStageBagsDeeplinkModule {
    @ShopperDeepLink
    @JvmStatic
    fun pickingStageBags(context: Context): Intent {
        return Intent(context, PickingStageBagsActivity::class.java)
    }
}
