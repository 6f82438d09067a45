/*
 * Exposes the replacement review screen as a deep-link target by returning an intent for its
 * activity with no extras added.
 */
package com.instacart.shopper.picking.replacement.review

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object ReplacementReviewDeeplinkModule {

    @JvmStatic
    @ShopperDeepLink
    fun replacementReview(context: Context): Intent {
        return Intent(context, ReplacementReviewActivity::class.java)
    }
}
