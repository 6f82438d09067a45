/*
 * Decides, for each shopping mode, which order items the picking list shows, how they are
 * numbered, which list sections exist at the start, and which builder on ShoppingListItemsApiImpl
 * turns items into list models. The two singleton modes differ first in one filter, allowItem: one
 * keeps items whose isRxItem is not true, the other keeps only those where it is exactly true. An
 * item with a null flag therefore belongs to the standard mode. Each build*Models function
 * forwards its receiver list, with a mode-specific subset of its arguments, to the matching
 * builder. Neither mode holds any state of its own.
 */
package com.instacart.shopper.shopping.list

import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.delivery.translation.TranslationRepo
import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.GetScreenDetailsResponse
import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.PickingOrderDelivery

sealed class ShoppingListUIMode {
    /**
     * Standard mode: chat is on, all three sections are seeded, and its builders never receive the
     * global index map.
     */
    object StandardShoppingListUIMode : ShoppingListUIMode() {
        override fun isChatEnabled(): Boolean = true

        override fun allowItem(item: ISOrderItem): Boolean {
            // Both null and false pass, so items with no Rx flag are treated as standard items.
            return item.isRxItem != true
        }

        override fun originalItemsToIndex(orderDeliveries: List<ISOrderDelivery>): Map<ISOrderItem, Int> {
            // Deliveries are walked in list order, and each delivery's items in their own order;
            // Rx items that fail the filter leave no gap in the numbering.
            val orderItems = orderDeliveries.flatMap { orderDelivery ->
                orderDelivery.orderItems.filter { item ->
                    allowItem(item)
                }
            }
            // The position in the flattened list becomes the index: deliveries [a1, rx1, a2] and
            // [b1] give a1→0, a2→1, b1→2. toMap keeps the last index for equal keys, so a repeated
            // item maps to its later position and the map can hold fewer entries than the list.
            return orderItems.mapIndexed { index, item -> item to index }.toMap()
        }

        override fun initialPickingListItems(): PickingListItems {
            // Each of the three sections starts with its own default PickingListItemState, and
            // both ItemCount flags start false.
            val items = mutableMapOf<PickingListState, PickingListItemState>().also { map ->
                map[PickingListState.TODO] = PickingListItemState()
                map[PickingListState.PENDING] = PickingListItemState()
                map[PickingListState.DONE] = PickingListItemState()
            }
            return PickingListItems(itemCount = PickingListItems.ItemCount(false, false), items = items)
        }

        /**
         * Arguments are passed by position, so their order must match the impl signature; swapping
         * two of the Boolean flags would still compile.
         */
        override fun List<ISOrderItem>?.buildTodoModels(
            rpcData: GetScreenDetailsResponse,
            pickingOrderDeliveries: List<PickingOrderDelivery>,
            deliveryIdToItems: LinkedHashMap<Long, List<ISOrderItem>>,
            orderItemToGlobalIndex: Map<ISOrderItem, Int>,
            seenLCEMessage: Boolean,
            customerFirstName: String?,
            allPickingDone: Boolean,
            filterOtherOrders: Boolean,
            impl: ShoppingListItemsApiImpl,
            markAsNotAvailableEnabled: Boolean,
            noCustomerInteractions: Boolean,
            showAddOnToolTip: Boolean,
            isTopUpDelivery: Boolean,
            translationResult: TranslationRepo.TranslationResult
        ): List<ShoppingListItemModel>? {
            // The global index is not passed on in this mode.
            return impl.buildTodoModels(
                this,
                rpcData,
                pickingOrderDeliveries,
                deliveryIdToItems,
                seenLCEMessage,
                customerFirstName,
                allPickingDone,
                filterOtherOrders,
                markAsNotAvailableEnabled,
                noCustomerInteractions,
                showAddOnToolTip,
                isTopUpDelivery,
                translationResult
            )
        }

        override fun List<ISOrderItem>?.buildPendingModels(
            rpcData: GetScreenDetailsResponse,
            pickingOrderDeliveries: List<PickingOrderDelivery>,
            customerFirstName: String?,
            impl: ShoppingListItemsApiImpl,
            showAddOnToolTip: Boolean,
            translationResult: TranslationRepo.TranslationResult
        ): List<ShoppingListItemModel>? {
            // Forwards every argument unchanged; in neither mode does the pending builder take a
            // global index.
            return impl.buildPendingModels(this, rpcData, pickingOrderDeliveries, customerFirstName, showAddOnToolTip, translationResult)
        }

        /**
         * Unlike the Rx mode, this passes showRemediationInfo through to the builder.
         */
        override fun List<ISOrderItem>?.buildDoneModels(
            rpcData: GetScreenDetailsResponse,
            pickingOrderDeliveries: List<PickingOrderDelivery>,
            orderItemToGlobalIndex: Map<ISOrderItem, Int>,
            customerFirstName: String?,
            impl: ShoppingListItemsApiImpl,
            showRemediationInfo: Boolean,
            showAddOnToolTip: Boolean,
            translationResult: TranslationRepo.TranslationResult
        ): List<ShoppingListItemModel>? {
            // The global index is not used here.
            return impl.buildDoneModels(this, rpcData, pickingOrderDeliveries, customerFirstName, showRemediationInfo, showAddOnToolTip, translationResult)
        }
    }

    object RxShoppingListUIMode : ShoppingListUIMode() {
        override fun isChatEnabled(): Boolean = false

        override fun allowItem(item: ISOrderItem): Boolean {
            // Only an explicit true passes, so a null flag excludes the item here. This is the
            // exact complement of the standard filter, so every item falls into one mode and never
            // both.
            return item.isRxItem == true
        }

        override fun originalItemsToIndex(orderDeliveries: List<ISOrderDelivery>): Map<ISOrderItem, Int> {
            // Filtering matches the standard mode, but the list is sorted before numbering.
            // sortedBy is stable, so items with equal product codes keep their delivery order:
            // items x, y, z with codes B, A, B give y→0, x→1, z→2.
            val res = orderDeliveries.flatMap { orderDelivery ->
                orderDelivery.orderItems.filter { item ->
                    allowItem(item)
                }
            }
            // Rx items are indexed in product code order
            return res.sortedBy { item ->
                item.itemProductCode()
            }.mapIndexed { index, item -> item to index }.toMap()
        }

        override fun initialPickingListItems(): PickingListItems {
            val items = mutableMapOf<PickingListState, PickingListItemState>().also { map ->
                map[PickingListState.TODO] = PickingListItemState()
                map[PickingListState.DONE] = PickingListItemState()
            }
            return PickingListItems(itemCount = PickingListItems.ItemCount(false, false), items = items)
        }

        /**
         * Arguments are again positional, but the Rx builder's parameter list is shorter, so check
         * their order against buildRxTodoModels and not buildTodoModels.
         */
        override fun List<ISOrderItem>?.buildTodoModels(
            rpcData: GetScreenDetailsResponse,
            pickingOrderDeliveries: List<PickingOrderDelivery>,
            deliveryIdToItems: LinkedHashMap<Long, List<ISOrderItem>>,
            orderItemToGlobalIndex: Map<ISOrderItem, Int>,
            seenLCEMessage: Boolean,
            customerFirstName: String?,
            allPickingDone: Boolean,
            filterOtherOrders: Boolean,
            impl: ShoppingListItemsApiImpl,
            markAsNotAvailableEnabled: Boolean,
            noCustomerInteractions: Boolean,
            showAddOnToolTip: Boolean,
            isTopUpDelivery: Boolean,
            translationResult: TranslationRepo.TranslationResult
        ): List<ShoppingListItemModel>? {
            // The Rx builder uses the global index but receives neither the LCE flag nor the
            // pick-later, customer-interaction or top-up switches.
            return impl.buildRxTodoModels(
                this,
                rpcData,
                pickingOrderDeliveries,
                deliveryIdToItems,
                orderItemToGlobalIndex,
                customerFirstName,
                allPickingDone,
                filterOtherOrders,
                showAddOnToolTip,
                translationResult
            )
        }

        override fun List<ISOrderItem>?.buildPendingModels(
            rpcData: GetScreenDetailsResponse,
            pickingOrderDeliveries: List<PickingOrderDelivery>,
            customerFirstName: String?,
            impl: ShoppingListItemsApiImpl,
            showAddOnToolTip: Boolean,
            translationResult: TranslationRepo.TranslationResult
        ): List<ShoppingListItemModel>? {
            // Returns null, not an empty list, whatever the receiver holds, so this mode yields no
            // pending models at all.
            return null
        }

        override fun List<ISOrderItem>?.buildDoneModels(
            rpcData: GetScreenDetailsResponse,
            pickingOrderDeliveries: List<PickingOrderDelivery>,
            orderItemToGlobalIndex: Map<ISOrderItem, Int>,
            customerFirstName: String?,
            impl: ShoppingListItemsApiImpl,
            showRemediationInfo: Boolean,
            showAddOnToolTip: Boolean,
            translationResult: TranslationRepo.TranslationResult
        ): List<ShoppingListItemModel>? {
            // Passes the global index built by originalItemsToIndex; showRemediationInfo is not
            // forwarded.
            return impl.buildRxDoneModels(this, rpcData, pickingOrderDeliveries, orderItemToGlobalIndex, customerFirstName, showAddOnToolTip, translationResult)
        }
    }

    abstract fun isChatEnabled(): Boolean
    abstract fun allowItem(item: ISOrderItem): Boolean
    /**
     * Keys are the items themselves, so lookups depend on ISOrderItem equality; items rejected by
     * allowItem have no entry.
     */
    abstract fun originalItemsToIndex(orderDeliveries: List<ISOrderDelivery>): Map<ISOrderItem, Int>
    abstract fun initialPickingListItems(): PickingListItems
    /**
     * These are declared as member extensions. The nullable item list is the extension receiver
     * and the mode is the dispatch receiver, so a call needs both in scope, for example with(mode)
     * { items.buildTodoModels(...) }.
     */
    abstract fun List<ISOrderItem>?.buildTodoModels(
        rpcData: GetScreenDetailsResponse,
        pickingOrderDeliveries: List<PickingOrderDelivery>,
        deliveryIdToItems: LinkedHashMap<Long, List<ISOrderItem>>,
        orderItemToGlobalIndex: Map<ISOrderItem, Int>,
        seenLCEMessage: Boolean,
        customerFirstName: String?,
        allPickingDone: Boolean,
        filterOtherOrders: Boolean,
        impl: ShoppingListItemsApiImpl,
        markAsNotAvailableEnabled: Boolean,
        noCustomerInteractions: Boolean,
        showAddOnToolTip: Boolean,
        isTopUpDelivery: Boolean,
        translationResult: TranslationRepo.TranslationResult
    ): List<ShoppingListItemModel>?

    abstract fun List<ISOrderItem>?.buildPendingModels(
        rpcData: GetScreenDetailsResponse,
        pickingOrderDeliveries: List<PickingOrderDelivery>,
        customerFirstName: String?,
        impl: ShoppingListItemsApiImpl,
        showAddOnToolTip: Boolean,
        translationResult: TranslationRepo.TranslationResult
    ): List<ShoppingListItemModel>?

    abstract fun List<ISOrderItem>?.buildDoneModels(
        rpcData: GetScreenDetailsResponse,
        pickingOrderDeliveries: List<PickingOrderDelivery>,
        orderItemToGlobalIndex: Map<ISOrderItem, Int>,
        customerFirstName: String?,
        impl: ShoppingListItemsApiImpl,
        showRemediationInfo: Boolean,
        showAddOnToolTip: Boolean,
        translationResult: TranslationRepo.TranslationResult
    ): List<ShoppingListItemModel>?
}
