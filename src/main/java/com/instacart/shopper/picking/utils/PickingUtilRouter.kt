/*
 * Turns picking requests into screen launches. The scan screen's intent is always built by
 * ItemScanActivity.intent, then either returned to the caller or started for a result. The item
 * search screen is started through a result launcher that the caller supplies. The contextual
 * comms dialog is shown as a fragment whose inputs travel in a Bundle. The scan helpers with an
 * isReplacement flag map it to a "replace" or "found" action and invert their search permission
 * into hideCantFindItem.
 */
package com.instacart.shopper.picking.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentManager

import com.instacart.telvaren.v2.navigation.legacy.PickingUtilRouterImpl
import com.instacart.shopper.communication.contextual.ContextualCommsFragment
import com.instacart.shopper.core.utils.android.ext.Direction
import com.instacart.shopper.core.utils.android.ext.startActivityForResult
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.picking.item.scan.ItemScanActivity
import com.instacart.shopper.picking.item.search.ItemSearchReturnMode
import com.instacart.shopper.picking.item.search.ItemSearchRoute
import com.instacart.shopper.picking.item.search.SearchIntent
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * The unfound-flow entry point and the picking-list launch are for implementers; every other
 * method has a default body, so implementers inherit this behaviour unless they override it.
 */
interface PickingUtilRouter {

    /**
     * The route that starts an unfound item's flow: its customer-selected replacement, else the
     * replacement list.
     */
    fun legacyUnfoundFlowEntryPoint(
        batchId: Long,
        orderDeliveryId: Long,
        orderItemId: Long,
        p2lPreloadInfo: P2lPreloadInfo?
    ): Single<Route.PickingRoute>

    /**
     * Opens the batch's picking list for the delivery, with the caller's extras.
     */
    fun showBatchPickingActivity(
        activity: ComponentActivity,
        batchId: Long,
        deliveryId: Long,
        extras: Bundle?
    ): Completable

    /**
     * Starts the scan screen for a result and slides it in from the bottom. forceMarkFound is
     * always true here, and forceReplace is sent as the auto_show_keypad extra. The request code
     * is unitWeightM when one is given and 27 otherwise, so a caller reading the result must match
     * whichever of the two was used. For example, unitWeightM = 5 starts with request code 5, and
     * null starts with 27.
     */
    fun showItemScanActivity(
        activity: Activity,
        barcode: String?,
        batchId: Long,
        orderDeliveryId: Long,
        orderItemId: Long?,
        pickedItem: ISItem? = null,
        quantity: Double = -1.0,
        unitWeightM: Int? = null,
        isReplacement: Boolean = false,
        allowSearchItems: Boolean = true,
        forceReplace: Boolean = false,
        itemPickingType: ItemPickingType = ItemPickingType.ITEM_FOUND_OR_REPLACE
    ) {
        // Create the intent for ItemScanActivity
        val intent = ItemScanActivity.intent(
            context = activity,
            action = if (isReplacement) "replace" else "found",
            batchId = batchId,
            orderDeliveryId = orderDeliveryId,
            orderItemId = orderItemId,
            replacementItem = pickedItem,
            replacementItemQuantity = quantity,
            hideCantFindItem = !allowSearchItems,
            forceMarkFound = true,
            type = itemPickingType
        ).putExtra("auto_show_keypad", forceReplace)

        // Determine the request code
        val requestCode = unitWeightM ?: 27

        // Start the activity with the intent and request code
        activity.startActivityForResult(intent, requestCode, Direction.BOTTOM_IN)
    }

    /**
     * The scan screen's intent for a scan action: the item to scan for, its quantity and whether
     * force-marking is offered.
     */
    fun itemScanIntent(
        activity: Activity,
        action: String,
        batchId: Long,
        orderId: Long,
        orderItemId: Long?,
        item: ISItem?,
        qty: Double,
        showForceMark: Boolean,
        itemPickingType: ItemPickingType,
    ): Intent =
        ItemScanActivity.intent(
            context = activity,
            action = action,
            batchId = batchId,
            orderDeliveryId = orderId,
            orderItemId = orderItemId,
            replacementItem = item,
            replacementItemQuantity = qty,
            hideCantFindItem = false,
            forceMarkFound = showForceMark,
            type = itemPickingType
        )

    /**
     * Returns the same scan intent that showItemScanActivity builds, with forceMarkFound always
     * true, but does not start it. pickedItemId and orderDeliveryItemId are added as nullable Long
     * extras, so a receiver reading them must handle a null value.
     */
    fun itemScanIntent(
        context: Context,
        barcode: String?,
        batchId: Long,
        orderDeliveryId: Long,
        orderItemId: Long?,
        pickedItem: ISItem? = null,
        quantity: Double = -1.0,
        isReplacement: Boolean = false,
        allowSearch: Boolean = true,
        pickedItemId: Long? = null,
        orderDeliveryItemId: Long? = null,
        itemPickingType: ItemPickingType = ItemPickingType.ITEM_FOUND_OR_REPLACE,
    ): Intent =
        ItemScanActivity.intent(
            context = context,
            action = if (isReplacement) "replace" else "found",
            batchId = batchId,
            orderDeliveryId = orderDeliveryId,
            orderItemId = orderItemId,
            replacementItem = pickedItem,
            replacementItemQuantity = quantity,
            hideCantFindItem = !allowSearch,
            forceMarkFound = true,
            type = itemPickingType
        )
            .putExtra("picked_item_id", pickedItemId)
            .putExtra("order_delivery_item_id", orderDeliveryItemId)


    /**
     * Shows the contextual comms dialog. The Bundle keys written below must match the keys the
     * fragment reads, so renaming one on either side breaks the hand-off.
     */
    fun showContextualCommsDialog(
        fragmentManager: FragmentManager,
        batchId: Long,
        orderDeliveryId: Long,
        item: ISOrderItem,
        enableReplacementsFlow: Boolean = true,
    ) {
        val dialog = ContextualCommsFragment()
        dialog.arguments = Bundle().apply {
            putLong("batch_id", batchId)
            putLong("order_delivery_id", orderDeliveryId)
            putParcelable("order_item", item)
            putBoolean("enable_replacements_flow", enableReplacementsFlow)
        }
        // Installs a no-op cancel callback, so cancelling the dialog triggers nothing through this
        // router.
        dialog.cancelCallback = {}

        dialog.show(fragmentManager, "contextual_communication_dialog")
    }

    /**
     * Starts item search through the caller's launcher, so the result comes back to that
     * launcher's callback and not to this router.
     */
    fun showItemSearchActivity(
        launcher: ActivityResultLauncher<Intent>,
        batchId: Long,
        orderId: Long,
        orderItemId: Long,
        itemIntent: SearchIntent?,
        returnMode: ItemSearchReturnMode? = null,
        allowBack: Boolean = true
    ) {
        val searchRoute = ItemSearchRoute(
            batchId,
            orderId,
            orderItemId,
            itemIntent,
            returnMode,
            allowBack,
        )
        // This default body needs the receiver to be a PickingUtilRouterImpl to reach its
        // intentProvider. The cast throws a ClassCastException for any other implementer that does
        // not override this method.
        val searchIntent = (this as PickingUtilRouterImpl).intentProvider.intentFor(searchRoute)
        launcher.launch(input = searchIntent)
    }
}
