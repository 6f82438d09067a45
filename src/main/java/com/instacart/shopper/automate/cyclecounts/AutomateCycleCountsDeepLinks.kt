/*
 * Builds explicit Intents that open each cycle-count screen, with one annotated factory function
 * per activity, so callers never reference the activity classes themselves.
 */
package com.instacart.shopper.automate.cyclecounts

import android.content.Context
import android.content.Intent
import com.instacart.shopper.automate.cyclecounts.expiry.ExpiryConfirmationActivity
import com.instacart.shopper.automate.cyclecounts.inventory.count.InventoryCountActivity
import com.instacart.shopper.automate.cyclecounts.inventory.remove.InventoryRemoveActivity
import com.instacart.shopper.automate.cyclecounts.itemlocationverification.ItemLocationVerificationActivity
import com.instacart.shopper.automate.cyclecounts.items.CycleCountItemsActivity
import com.instacart.shopper.automate.cyclecounts.report.CycleCountReportActivity
import com.instacart.shopper.navigation.ShopperDeepLink

object AutomateCycleCountsDeepLinks {

    @JvmStatic
    @ShopperDeepLink
    fun cycleCountReport(context: Context): Intent =
        Intent(context, CycleCountReportActivity::class.java)

    @JvmStatic
    @ShopperDeepLink
    fun cycleCountsItemsList(context: Context): Intent =
        Intent(context, CycleCountItemsActivity::class.java)

    @JvmStatic
    @ShopperDeepLink
    fun expiryConfirmation(context: Context): Intent =
        Intent(context, ExpiryConfirmationActivity::class.java)

    @JvmStatic
    @ShopperDeepLink
    fun inventoryCount(context: Context): Intent =
        Intent(context, InventoryCountActivity::class.java)

    @JvmStatic
    @ShopperDeepLink
    fun inventoryRemove(context: Context): Intent =
        Intent(context, InventoryRemoveActivity::class.java)

    /**
     * Follows the same shape as the other factories; a new screen is added with its own annotated
     * function and activity class.
     */
    @JvmStatic
    @ShopperDeepLink
    fun itemLocationVerification(context: Context): Intent =
        Intent(context, ItemLocationVerificationActivity::class.java)
}
