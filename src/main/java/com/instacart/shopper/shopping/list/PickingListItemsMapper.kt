package com.instacart.shopper.shopping.list

import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.delivery.translation.TranslationRepo
import com.instacart.shopper.omega.state.OmegaStatePicking
import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.GetScreenDetailsResponse
import io.reactivex.rxjava3.functions.Function

/**
 * Holds every input except the items; as an Rx Function, apply receives the emitted state-to-items
 * map.
 */
class PickingListItemsMapper(
    private val impl: ShoppingListItemsApiImpl,
    private val filter: DeliveryFilter,
    private val rpcData: GetScreenDetailsResponse,
    private val shoppingMode: ShoppingListUIMode,
    private val allPickingDeliveries: List<ISOrderDelivery>,
    private val metaWithPicking: OmegaStatePicking.MetaPicking?,
    private val seenLCEMessage: Boolean,
    private val showAddOnItemToolTip: Boolean,
    private val batch: ISBatch,
    private val translationResult: TranslationRepo.TranslationResult
) : Function<Any, Pair<PickingListItems, OmegaStatePicking.MetaPicking?>> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(itemsByState: Any): Pair<PickingListItems, OmegaStatePicking.MetaPicking?> {

        // The cast is unchecked: a non-Map input throws ClassCastException, but key and value
        // types are not checked at runtime, and an absent state simply reads as null below.
        val stateToItems = itemsByState as Map<PickingListState, Collection<ISOrderItem>>
        val todoItems = stateToItems[PickingListState.TODO]
        val pendingItems = stateToItems[PickingListState.PENDING]
        val doneItems = stateToItems[PickingListState.DONE]

        // A missing group stays null rather than becoming empty, and that null is what the
        // builders receive.
        val todoFiltered = todoItems?.toList()?.let { impl.applyFilter(it, filter) }
        val pendingFiltered = pendingItems?.toList()?.let { impl.applyFilter(it, filter) }
        val doneFiltered = doneItems?.toList()?.let { impl.applyFilter(it, filter) }

        // True for every filter except AllOrdersFilter.
        val filterOtherOrders = filter !is DeliveryFilter.AllOrdersFilter
        val customerFirstName =
            when {
                // With several deliveries the name is looked up by the filter's delivery id, which
                // may be null; with one delivery its customer's first name is used, and with none
                // the name is null.
                rpcData.picking_order_deliveries.size > 1 -> impl.getCustomerFirstName(
                    orderDeliveryId = filter.deliveryId(),
                    deliveries = rpcData.picking_order_deliveries
                )
                else -> rpcData.picking_order_deliveries.firstOrNull()?.customer?.first_name
            }

        // A filter with no delivery id keeps every delivery; an id that matches nothing yields an
        // empty list, not the full one, because filter never returns null.
        val pickingOrderDeliveries =
            filter.deliveryId()?.let { deliveryIdFilter ->
                rpcData.picking_order_deliveries
                    .filter { it.order_delivery_id == deliveryIdFilter }
            } ?: rpcData.picking_order_deliveries

        // These flags use the unfiltered groups, so items hidden by the filter still count; a
        // missing or empty group counts as done.
        val itemCount =
            PickingListItems.ItemCount(
                isAllPickingDone = todoItems == null || todoItems.isEmpty(),
                isAllPendingDone = pendingItems == null || pendingItems.isEmpty()
            )

        val pickingListItemState = mutableMapOf<PickingListState, PickingListItemState>()
        // Indexes are computed over all picking deliveries, not only those matching the filter.
        val orderItemToGlobalIndex =
            shoppingMode.originalItemsToIndex(allPickingDeliveries)
        // Without picking meta, both flags default to false.
        val hideInReviewTab: Boolean = metaWithPicking?.hideInReviewTab ?: false
        val noCustomerInteractions = metaWithPicking?.noCustomerInteractions ?: false
        // Keeps deliveries in the order of allPickingDeliveries; if a delivery id repeats, its
        // position stays where it first appeared but the last item list wins.
        val deliveryIdToItems: LinkedHashMap<Long, List<ISOrderItem>> =
            allPickingDeliveries.associateTo(LinkedHashMap()) {
                it.id to
                        it.orderItems.filter { orderItem ->
                            shoppingMode.allowItem(orderItem)
                        }
            }
        with(shoppingMode) {
            // The builders are called in shoppingMode's scope, so the mode decides how models are
            // built; having no customer interactions is treated as having already seen the LCE
            // message.
            todoFiltered
                .buildTodoModels(
                    rpcData = rpcData,
                    pickingOrderDeliveries = pickingOrderDeliveries,
                    deliveryIdToItems = deliveryIdToItems,
                    orderItemToGlobalIndex = orderItemToGlobalIndex,
                    seenLCEMessage = seenLCEMessage || noCustomerInteractions,
                    customerFirstName = customerFirstName,
                    allPickingDone = itemCount.isAllPickingDone,
                    filterOtherOrders = filterOtherOrders,
                    impl = impl,
                    markAsNotAvailableEnabled =
                    metaWithPicking?.onItemNotFoundPickLater ?: false,
                    noCustomerInteractions = noCustomerInteractions,
                    showAddOnToolTip = showAddOnItemToolTip,
                    isTopUpDelivery = batch.batchModifier == ISBatch.BatchModifier.TOP_UP,
                    translationResult = translationResult
                )
        }
            ?.let {
                // Unlike the done flags, this count is the size after filtering, and a null group
                // counts as 0.
                pickingListItemState[PickingListState.TODO] =
                    PickingListItemState(
                        itemList = it,
                        itemCount = todoFiltered?.size ?: 0
                    )
            }

        // With hideInReviewTab set, PENDING gets no entry at all, even when it has items.
        if (!hideInReviewTab) {
            with(shoppingMode) {
                pendingFiltered
                    .buildPendingModels(
                        rpcData = rpcData,
                        pickingOrderDeliveries = pickingOrderDeliveries,
                        customerFirstName = customerFirstName,
                        impl = impl,
                        showAddOnToolTip = showAddOnItemToolTip,
                        translationResult = translationResult
                    )
            }
                ?.let {
                    pickingListItemState[PickingListState.PENDING] =
                        PickingListItemState(
                            itemList = it,
                            itemCount = pendingFiltered?.size ?: 0
                        )
                }
        }

        with(shoppingMode) {
            doneFiltered
                .buildDoneModels(
                    rpcData = rpcData,
                    pickingOrderDeliveries = pickingOrderDeliveries,
                    orderItemToGlobalIndex = orderItemToGlobalIndex,
                    customerFirstName = customerFirstName,
                    impl = impl,
                    showRemediationInfo = metaWithPicking?.onItemNotFoundPickLater == true,
                    showAddOnToolTip = showAddOnItemToolTip,
                    translationResult = translationResult
                )
        }
            ?.let {
                pickingListItemState[PickingListState.DONE] =
                    PickingListItemState(
                        itemList = it,
                        itemCount = doneFiltered?.size ?: 0
                    )
            }

        // The meta is passed through unchanged next to the built items.
        return Pair(
            PickingListItems(itemCount = itemCount, items = pickingListItemState),
            metaWithPicking
        )
    }
}
