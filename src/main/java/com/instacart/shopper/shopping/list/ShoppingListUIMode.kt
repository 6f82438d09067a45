package com.instacart.shopper.shopping.list

import com.airbnb.epoxy.EpoxyModel
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.delivery.translation.TranslationRepo
import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.GetScreenDetailsResponse
import java.util.Optional

/**
 * Each mode shows only the order items whose isRxItem matches it, and decides which list sections
 * exist and how their models are built.
 */
sealed class ShoppingListUIMode {
    object StandardShoppingListUIMode : ShoppingListUIMode() {
        override fun isChatEnabled(): Boolean = true

        override fun allowItem(item: ISOrderItem): Boolean {
            // A null isRxItem counts as a standard item, so every item belongs to exactly one of
            // the two modes.
            return item.isRxItem != true
        }

        override fun originalItemsToIndex(orderDeliveries: List<ISOrderDelivery>): Map<ISOrderItem, Int> {
            val orderItems = orderDeliveries.flatMap { orderDelivery ->
                orderDelivery.orderItems.filter { item ->
                    allowItem(item)
                }
            }
            // Indices run across deliveries in order, counting only allowed items. For example,
            // deliveries [a, rx, b] and [c] give a=0, b=1, c=2. If two items are equal, toMap
            // keeps the later index.
            return orderItems.mapIndexed { index, item -> item to index }.toMap()
        }

        override fun initialPickingListItems(): PickingListItems {
            val items = mutableMapOf<PickingListState, PickingListItemState>().also { map ->
                map[PickingListState.TODO] = PickingListItemState()
                map[PickingListState.PENDING] = PickingListItemState()
                map[PickingListState.DONE] = PickingListItemState()
            }
            return PickingListItems(itemCount = PickingListItems.ItemCount(false, false), items = items)
        }

        override fun buildTodoModels(
            shoppingListItems: ArrayList<ShoppingListItem>,
            response: GetScreenDetailsResponse,
            sortRules: List<BaseSortGroupSubtitleModel>,
            startingReplacementItems: LinkedHashMap<String, List<ISReplacementItem>>,
            activeTodos: Map<String, Optional<SelectedSubstitution>>,
            isTodoCollapsed: Boolean,
            todoHeaderTitle: String,
            isBatchingEnabled: Boolean,
            isMaskingEnabled: Boolean,
            itemModelApi: ShoppingListItemModelApi,
            isAddingTestEnabled: Boolean,
            isNotesEnabled: Boolean,
            isReportItemEnabled: Boolean,
            showFlagItemProblems: Boolean,
            result: TranslationRepo.TranslationResult
        ): List<EpoxyModel<*>> {
            // activeTodos is not passed on in this mode.
            return itemModelApi.buildTodoModels(
                shoppingListItems,
                response,
                sortRules,
                startingReplacementItems,
                isTodoCollapsed,
                todoHeaderTitle,
                isBatchingEnabled,
                isMaskingEnabled,
                isAddingTestEnabled,
                isNotesEnabled,
                isReportItemEnabled,
                showFlagItemProblems,
                result
            )
        }

        override fun buildPendingModels(
            shoppingListItems: ArrayList<ShoppingListItem>,
            response: GetScreenDetailsResponse,
            sortRules: List<BaseSortGroupSubtitleModel>,
            displayText: String,
            itemModelApi: ShoppingListItemModelApi,
            isPendingCollapsed: Boolean,
            result: TranslationRepo.TranslationResult
        ): List<EpoxyModel<*>>? {
            // The standard mode always builds a pending section. Null is reserved for modes
            // without one.
            return itemModelApi.buildPendingModels(shoppingListItems, response, sortRules, displayText, isPendingCollapsed, result)
        }

        override fun buildDoneModels(
            shoppingListItems: ArrayList<ShoppingListItem>,
            response: GetScreenDetailsResponse,
            sortRules: List<BaseSortGroupSubtitleModel>,
            activeTodos: Map<String, Optional<SelectedSubstitution>>,
            displayText: String,
            itemModelApi: ShoppingListItemModelApi,
            isDoneCollapsed: Boolean,
            isTodoCollapsed: Boolean,
            result: TranslationRepo.TranslationResult
        ): List<EpoxyModel<*>> {
            // activeTodos is not used here. Both collapse flags are passed on.
            return itemModelApi.buildDoneModels(shoppingListItems, response, sortRules, displayText, isDoneCollapsed, isTodoCollapsed, result)
        }
    }

    object RxShoppingListUIMode : ShoppingListUIMode() {
        /**
         * Chat is off while picking Rx items.
         */
        override fun isChatEnabled(): Boolean = false

        override fun allowItem(item: ISOrderItem): Boolean {
            return item.isRxItem == true
        }

        override fun originalItemsToIndex(orderDeliveries: List<ISOrderDelivery>): Map<ISOrderItem, Int> {
            // Only items with isRxItem == true are kept. A null flag is excluded.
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

        /**
         * The Rx mode has no PENDING section, which matches buildPendingModels returning null.
         */
        override fun initialPickingListItems(): PickingListItems {
            val items = mutableMapOf<PickingListState, PickingListItemState>().also { map ->
                map[PickingListState.TODO] = PickingListItemState()
                map[PickingListState.DONE] = PickingListItemState()
            }
            return PickingListItems(itemCount = PickingListItems.ItemCount(false, false), items = items)
        }

        override fun buildTodoModels(
            shoppingListItems: ArrayList<ShoppingListItem>,
            response: GetScreenDetailsResponse,
            sortRules: List<BaseSortGroupSubtitleModel>,
            startingReplacementItems: LinkedHashMap<String, List<ISReplacementItem>>,
            activeTodos: Map<String, Optional<SelectedSubstitution>>,
            isTodoCollapsed: Boolean,
            todoHeaderTitle: String,
            isBatchingEnabled: Boolean,
            isMaskingEnabled: Boolean,
            itemModelApi: ShoppingListItemModelApi,
            isAddingTestEnabled: Boolean,
            isNotesEnabled: Boolean,
            isReportItemEnabled: Boolean,
            showFlagItemProblems: Boolean,
            result: TranslationRepo.TranslationResult
        ): List<EpoxyModel<*>> {
            // The Rx builder uses activeTodos but receives neither the collapse flag nor the
            // adding-test, notes or flag-problem switches.
            return itemModelApi.buildRxTodoModels(
                shoppingListItems,
                response,
                sortRules,
                startingReplacementItems,
                activeTodos,
                todoHeaderTitle,
                isBatchingEnabled,
                isMaskingEnabled,
                isReportItemEnabled,
                result
            )
        }

        override fun buildPendingModels(
            shoppingListItems: ArrayList<ShoppingListItem>,
            response: GetScreenDetailsResponse,
            sortRules: List<BaseSortGroupSubtitleModel>,
            displayText: String,
            itemModelApi: ShoppingListItemModelApi,
            isPendingCollapsed: Boolean,
            result: TranslationRepo.TranslationResult
        ): List<EpoxyModel<*>>? {
            // Null tells callers there is no pending section to render in this mode.
            return null
        }

        override fun buildDoneModels(
            shoppingListItems: ArrayList<ShoppingListItem>,
            response: GetScreenDetailsResponse,
            sortRules: List<BaseSortGroupSubtitleModel>,
            activeTodos: Map<String, Optional<SelectedSubstitution>>,
            displayText: String,
            itemModelApi: ShoppingListItemModelApi,
            isDoneCollapsed: Boolean,
            isTodoCollapsed: Boolean,
            result: TranslationRepo.TranslationResult
        ): List<EpoxyModel<*>> {
            return itemModelApi.buildRxDoneModels(shoppingListItems, response, sortRules, activeTodos, displayText, isTodoCollapsed, result)
        }
    }

    abstract fun isChatEnabled(): Boolean
    abstract fun allowItem(item: ISOrderItem): Boolean
    abstract fun originalItemsToIndex(orderDeliveries: List<ISOrderDelivery>): Map<ISOrderItem, Int>
    abstract fun initialPickingListItems(): PickingListItems
    /**
     * The overrides rename some parameters. Named arguments resolve against the declared type of
     * the receiver, so calls through this base type use these names.
     */
    abstract fun buildTodoModels(
        shoppingListItems: ArrayList<ShoppingListItem>,
        response: GetScreenDetailsResponse,
        sortRules: List<BaseSortGroupSubtitleModel>,
        flattenReplacements: LinkedHashMap<String, List<ISReplacementItem>>,
        activeTodos: Map<String, Optional<SelectedSubstitution>>,
        todoCollapsed: Boolean,
        todoHeaderTitle: String,
        isBatchingEnabled: Boolean,
        isMaskingEnabled: Boolean,
        itemModelApi: ShoppingListItemModelApi,
        isAddingTestEnabled: Boolean,
        isNotesEnabled: Boolean,
        isReportItemEnabled: Boolean,
        showFlagItemProblems: Boolean,
        result: TranslationRepo.TranslationResult
    ): List<EpoxyModel<*>>

    /**
     * A null result means the mode has no pending section, which is different from an empty list.
     */
    abstract fun buildPendingModels(
        shoppingListItems: ArrayList<ShoppingListItem>,
        response: GetScreenDetailsResponse,
        sortRules: List<BaseSortGroupSubtitleModel>,
        displayText: String,
        itemModelApi: ShoppingListItemModelApi,
        isPendingCollapsed: Boolean,
        result: TranslationRepo.TranslationResult
    ): List<EpoxyModel<*>>?

    abstract fun buildDoneModels(
        shoppingListItems: ArrayList<ShoppingListItem>,
        response: GetScreenDetailsResponse,
        sortRules: List<BaseSortGroupSubtitleModel>,
        activeTodos: Map<String, Optional<SelectedSubstitution>>,
        displayText: String,
        itemModelApi: ShoppingListItemModelApi,
        isDoneCollapsed: Boolean,
        isTodoCollapsed: Boolean,
        result: TranslationRepo.TranslationResult
    ): List<EpoxyModel<*>>
}
