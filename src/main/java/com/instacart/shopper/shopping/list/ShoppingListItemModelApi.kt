package com.instacart.shopper.shopping.list

import com.instacart.shopper.delivery.translation.TranslationRepo
import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.GetScreenDetailsResponse
import com.instacart.shopper.data.orderitem.ISOrderItem
import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.PickingOrderDelivery
import java.util.LinkedHashMap

/**
 * Each builder receives the section's items, the screen details, the deliveries being picked and
 * the translation result, and returns the section's models.
 */
interface ShoppingListItemModelApi {

    /**
     * selectedDeliveries is a LinkedHashMap here and in buildRxTodoModels, so deliveries iterate in
     * insertion order.
     */
    fun buildTodoModels(
        todo: List<ISOrderItem>?,
        rpcData: GetScreenDetailsResponse,
        currentPickingDeliveries: List<PickingOrderDelivery>,
        selectedDeliveries: LinkedHashMap<Long, List<ISOrderItem>>,
        hasMoreTodoItems: Boolean,
        multicartServiceMessage: String?,
        allItemsInOrderCompleted: Boolean,
        isFilterSelected: Boolean,
        hasAddItem: Boolean,
        removedPreviously: Boolean,
        showFiltersToolTip: Boolean,
        replacedPreviously: Boolean,
        translationResult: TranslationRepo.TranslationResult,
    ): List<ShoppingListItemModel>

    fun buildPendingModels(
        todo: List<ISOrderItem>?,
        rpcData: GetScreenDetailsResponse,
        currentPickingDeliveries: List<PickingOrderDelivery>,
        error: String?,
        showFiltersToolTip: Boolean,
        translationResult: TranslationRepo.TranslationResult,
    ): List<ShoppingListItemModel>

    /**
     * Takes the same inputs as buildPendingModels plus allItemsInOrderCompleted.
     */
    fun buildDoneModels(
        todo: List<ISOrderItem>?,
        rpcData: GetScreenDetailsResponse,
        currentPickingDeliveries: List<PickingOrderDelivery>,
        error: String?,
        allItemsInOrderCompleted: Boolean,
        showFiltersToolTip: Boolean,
        translationResult: TranslationRepo.TranslationResult,
    ): List<ShoppingListItemModel>

    /**
     * supplementalInfo is keyed by ISOrderItem, so lookups depend on that type's equals and
     * hashCode, and an item absent from the map gives null from get.
     */
    fun buildRxDoneModels(
        todo: List<ISOrderItem>?,
        rpcData: GetScreenDetailsResponse,
        currentPickingDeliveries: List<PickingOrderDelivery>,
        supplementalInfo: Map<ISOrderItem, Int>,
        error: String?,
        showFiltersToolTip: Boolean,
        translationResult: TranslationRepo.TranslationResult,
    ): List<ShoppingListItemModel>

    /**
     * The Rx counterpart of buildTodoModels adds supplementalInfo and drops hasMoreTodoItems,
     * hasAddItem, removedPreviously and replacedPreviously.
     */
    fun buildRxTodoModels(
        todo: List<ISOrderItem>?,
        rpcData: GetScreenDetailsResponse,
        currentPickingDeliveries: List<PickingOrderDelivery>,
        selectedDeliveries: LinkedHashMap<Long, List<ISOrderItem>>,
        supplementalInfo: Map<ISOrderItem, Int>,
        multicartServiceMessage: String?,
        allItemsInOrderCompleted: Boolean,
        isFilterSelected: Boolean,
        showFiltersToolTip: Boolean,
        translationResult: TranslationRepo.TranslationResult,
    ): List<ShoppingListItemModel>
}
