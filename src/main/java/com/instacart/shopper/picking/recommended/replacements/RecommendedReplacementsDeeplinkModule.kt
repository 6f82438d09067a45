/*
 * Exposes a static deep-link handler that turns any Context into an explicit Intent for
 * RecommendedReplacementsActivity, with no extras.
 */
package com.instacart.shopper.picking.recommended.replacements

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object RecommendedReplacementsDeeplinkModule {
    @ShopperDeepLink
    @JvmStatic
    fun recommendedReplacements(context: Context): Intent {
        return Intent(context, RecommendedReplacementsActivity::class.java)
    }
}
