/*
 * Builds the intent that opens the removed ratings screen from a deep link, exposed as a static
 * function marked as a shopper deep link.
 */
package com.instacart.shopper.metrics.removed.ratings

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object RemovedRatingsDeeplinkModule {

    @JvmStatic
    @ShopperDeepLink
    fun removedRatings(context: Context): Intent {
        return Intent(context, RemovedRatingsActivity::class.java)
    }
}
