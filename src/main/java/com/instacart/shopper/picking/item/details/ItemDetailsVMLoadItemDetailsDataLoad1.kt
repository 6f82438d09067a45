/*
 * Joins the order items with the screen details response into TrifleIntermediateData for the
 * delivery the view model is showing. The delivery is found by vm.deliveryId, and its customer and
 * picking options fill ItemDetailsDeliveryData. The meta decides the screen type and the picking
 * flags.
 */
package com.instacart.shopper.picking.item.details

import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.state.OmegaStatePicking
import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.instacart.shopper.omega.state.meta.OmegaMetaWithWorkUnits
import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.GetScreenDetailsResponse
import io.reactivex.rxjava3.functions.BiFunction

/**
 * Combines the order items with the screen details of the current delivery into [TrifleIntermediateData].
 */
internal class ItemDetailsVMLoadItemDetailsDataLoad1(
    private val meta: OmegaMeta,
    private val vm: ItemDetailsVM,
) : BiFunction<List<ISOrderItem>, GetScreenDetailsResponse, TrifleIntermediateData> {

    override fun apply(orderItems: List<ISOrderItem>, response: GetScreenDetailsResponse): TrifleIntermediateData {

        val deliveries = response.picking_order_deliveries

        val picking = meta as? OmegaStatePicking.MetaPicking
        // first throws NoSuchElementException when no delivery in the response has vm.deliveryId.
        val deliveryRequest = deliveries.first { it.order_delivery_id == vm.deliveryId }
        val individualOrder = deliveryRequest

        // Missing customer data gives null names and false for chat, and the delivery id list
        // keeps the response order. Each picking flag is true only when meta is MetaPicking and
        // that flag is set. workUnitId is null when meta has no work units or its list is empty.
        return TrifleIntermediateData(
            deliveryData = ItemDetailsDeliveryData(
                individualOrder.batch_rank.toInt(),
                response.warehouse_data?.warehouse_id,
                orderItems,
                ArrayList(deliveries.map { it.order_delivery_id }),
                individualOrder.customer?.first_name,
                individualOrder.customer?.first_name_with_last_initial,
                individualOrder.customer?.can_chat ?: false,
                individualOrder.picking_options?.has_digital_scales_experience ?: false,
            ),
            omegaScreen = when (picking) {
                // Any meta that is not MetaPicking maps to RxPicking.
                null -> OmegaState.Screen.RxPicking
                else -> OmegaState.Screen.Picking
            },
            warehouseLocationId = response.warehouse_data?.warehouse_location_id,
            onItemNotFoundPickLater = meta is OmegaStatePicking.MetaPicking && meta.onItemNotFoundPickLater,
            noCustomerInteractions = meta is OmegaStatePicking.MetaPicking && meta.noCustomerInteractions,
            isP2lEnabled = meta is OmegaStatePicking.MetaPicking && meta.pickToLightEnabled,
            workUnitId = (meta as? OmegaMetaWithWorkUnits)?.workUnitIds?.firstOrNull(),
        )
    }
}
