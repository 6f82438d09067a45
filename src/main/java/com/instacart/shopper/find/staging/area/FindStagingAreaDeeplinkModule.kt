/*
 * Provides a static deep-link entry, marked ShopperDeepLink, that opens FindStagingAreaActivity.
 * The Intent carries no batch_id extra, so the activity falls back to batch id -1.
 */
package com.instacart.shopper.find.staging.area

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object FindStagingAreaDeeplinkModule {

    @JvmStatic
    @ShopperDeepLink
    fun findStagingArea(context: Context): Intent {
        return Intent(context, FindStagingAreaActivity::class.java)
    }
}
