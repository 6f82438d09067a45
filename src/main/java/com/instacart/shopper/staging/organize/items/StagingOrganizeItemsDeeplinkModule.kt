/*
 * Builds the deep-link intent for the organize-items activity; it adds no extras, and the activity
 * defaults missing ids to -1.
 */
package com.instacart.shopper.staging.organize.items

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object StagingOrganizeItemsDeeplinkModule {
    @JvmStatic
    @ShopperDeepLink
    fun stagingOrganizeItems(context: Context): Intent {
        return Intent(context, StagingOrganizeItemsActivity::class.java)
    }
}
