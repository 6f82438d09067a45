/*
 * Starts the "add item" scan flow for one order delivery in a batch. With a single order it goes
 * straight to the scan screen. Otherwise it shows an action sheet with one row per order, each
 * labelled with the customer name and order badge icon. Every path ends in
 * onOrderDeliverySelected, which opens the scan activity only for a non-null id.
 */
package com.instacart.shopper.shopping.list.views

import android.util.Log
import com.instacart.design.atoms.Text
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.action.ActionSheet
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.demo.DemoModeApi
import com.instacart.shopper.picking.utils.BadgeUtils
import com.instacart.shopper.picking.utils.PickingUtilRouter
import com.instacart.shopper.picking.utils.getBadgeIndex
import com.instacart.shopper.shopping.list.ShoppingListActivity
import com.telvaren.fulfillment_utils.R

fun showAddItemOrderSelectionSheet(
    activity: ShoppingListActivity,
    demoModeApi: DemoModeApi,
    router: PickingUtilRouter,
    batchID: Long,
    orders: List<ISOrderDelivery>
) {

    // Shared by the direct path, the sheet rows and the dismiss callback, so the scan screen is
    // always opened the same way.
    val onOrderDeliverySelected: (Long?) -> Unit = { id ->
        if (id != null) {
            // Demo mode opens the scan screen with its own request code
            val resultCode = if (demoModeApi.isDemoMode) {
                24
            } else {
                23
            }
            router.showItemScanActivity(
                activity, "add", batchID, id, null, null,
                0.0, resultCode
            )
        }
    }

    // With one order nothing needs choosing. An empty list falls through to the sheet with zero
    // actions.
    if (orders.size == 1) {
        onOrderDeliverySelected(orders.first().id)
    } else {
        // A null user on any order throws here, before the sheet is built.
        val actions = orders.map { od ->
            ActionSheet.Action(
                Label(Text.value(od.user!!.nameWithLastInitial)),
                ActionSheet.Icon(BadgeUtils.identifierIcons[od.getBadgeIndex()]),
                { onOrderDeliverySelected(od.id) }
            )
        }
        val cancel = Label(Text.fromResource(R.string.button_cancel))
        val title = Label(Text.fromResource(com.instacart.shopper.shopping.list.impl.R.string.is_batchPick_addItemToWhichOrder))
        // These checks only log a warning. All actions are still passed to the sheet unchanged.
        if (actions.size < 2) {
            Log.w("Action Sheet", "Please use at least two items")
        }
        if (actions.size > 5) {
            Log.w("Action Sheet", "Only the first 5 items will be shown. Consider using a Selection Sheet.")
        }
        ActionSheet(
            actions,
            title,
            cancel,
            {
                // Passing null leaves the dismiss callback with no effect, since the handler
                // ignores null ids.
                onOrderDeliverySelected(null)
            },
            false
        ).show(activity)
    }
}
