/*
 * Builds the intent that opens the done-items screen for the annotated deep link; it sets only the
 * target activity.
 */
package com.instacart.shopper.automate.picking.done_items

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object DoneItemsDeeplinkModule {
    @ShopperDeepLink
    @JvmStatic
    fun doneItems(ctx: Context): Intent {
        return Intent(ctx, DoneItemsActivity::class.java)
    }
}
