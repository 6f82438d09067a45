/*
 * Defines the side effects that navigation in the picking flow can emit, as subclasses of a single
 * sealed MviEffect. Each subclass is an immutable data record for one action: moving to a picking
 * route, opening item scan, orientation or a preference picker sheet, marking an item found,
 * replaced or refunded, returning to picking, or reporting a finished flow. Because the hierarchy
 * is sealed, a `when` over NavigationEffect can cover every case without an else branch.
 */
package com.instacart.shopper.picking.flows.navigation.core

import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.PreferencePickerSheet
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.orientation.OrientationData
import com.instacart.shopper.picking.utils.ItemPickingType
import com.instacart.shopper.scan.ISBarcode

sealed class NavigationEffect : MviEffect() {

    data class Navigate(val route: Route.PickingRoute) : NavigationEffect()

    /**
     * Callers that omit the defaulted fields get a replacement quantity of 1.0, the cant-find
     * option shown and force marking allowed.
     */
    data class ShowItemScan(
            val itemIdentifier: ItemIdentifier,
            val item: ISItem,
            val scanAction: String,
            val replacementQuantity: Double = 1.0,
            val hideCantFindItem: Boolean = false,
            val allowForceMark: Boolean = true,
            val itemPickingType: ItemPickingType
    ) : NavigationEffect()

    data class ShowOrientation(
            val orientationIdentifier: String,
            val orientationData: OrientationData.Full,
            // If this is true, then the fact that the orientation was completed will not be checked.
            val skipCompletedCheck: Boolean = false,
    ) : NavigationEffect()

    data class ShowPreferencePicker(val itemIdentifier: ItemIdentifier, val sheet: PreferencePickerSheet) :
        NavigationEffect()

    data class MarkItemFound(
            val itemIdentifier: ItemIdentifier,
            val originalItem: ISItem,
            val orderItemSetVia: ISOrderItem.OrderItemSetVia,
            val barcode: ISBarcode?,
    ) : NavigationEffect()

    /**
     * The barcode may be null, so the replacement can be recorded without a scan.
     */
    data class MarkItemReplaced(
            val itemIdentifier: ItemIdentifier,
            val replacementItem: ISItem,
            val orderItemSetVia: ISOrderItem.OrderItemSetVia,
            val barcode: ISBarcode?,
            val itemPickingType: ItemPickingType
    ) : NavigationEffect()

    /**
     * The refund carries its own order item id, separate from the identifier of the item in the
     * flow.
     */
    data class MarkItemRefunded(
            val itemIdentifier: ItemIdentifier,
            val shopperOrderItemIdToRefund: Long,
            val reason: String
    ) : NavigationEffect()

    data class GoToPicking(val itemIdentifier: ItemIdentifier) : NavigationEffect()

    /**
     * The completion data is nullable and, when present, can only be a bin assignment result.
     */
    data class FlowCompleted(val orderItemId: Long, val flowType: FlowType, val data: FlowCompletionData.BinAssignmentCompleted?) : NavigationEffect()
}
