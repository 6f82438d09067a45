/*
 * Defines the one-off effects the shopping list screen can emit through the MVI layer: navigation,
 * sheets, notifications and item events. Effects with no data are plain classes, so two instances
 * are never equal. Effects that carry data are data classes and compare by value.
 */
package com.instacart.shopper.shopping.list

import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.picking.flows.navigation.core.ItemIdentifier
import com.instacart.shopper.shopping.list.views.BatchEarningsUpdateViewState

sealed class ShoppingListEffect : MviEffect() {

    class TrainingCheck : ShoppingListEffect()
    class Back : ShoppingListEffect()
    /**
     * Carries the deliveries currently being picked, so the add-item flow can offer them.
     */
    data class AddItemEffect(val currentPickingDeliveries: List<ISOrderDelivery>) : ShoppingListEffect()
    data class CancelOrderEffect(val deliveryId: Long) : ShoppingListEffect()
    class NavigateToHelpScreen : ShoppingListEffect()
    class ClickNextStepEffect : ShoppingListEffect()
    class ShowAddOnItemInfoSheet : ShoppingListEffect()
    class ShowBaggingTemperatureSortingOrientation : ShoppingListEffect()
    /**
     * Both fields are non-null, so a delivery's nullable picking instructions must be resolved
     * before this is emitted.
     */
    data class ShowPickingInstructionsSheetEffect(val name: String, val instructions: String) : ShoppingListEffect()
    /**
     * Takes a notification id and Android resource ids for the title and message, not literal
     * text.
     */
    data class RenderNotification(val notificationId: Int, val titleResId: Int, val messageResId: Int) : ShoppingListEffect()

    class OrderItemLoadedEffect : ShoppingListEffect()
    data class OrderItemSelectedEffect(val orderItem: ISOrderItem) : ShoppingListEffect()
    data class EarningsUpdateEffect(val earnings: BatchEarningsUpdateViewState) : ShoppingListEffect()
    data class Navigate(val route: Route) : ShoppingListEffect()
    /**
     * Accepts only the ItemChange flow type.
     */
    data class StartUnfoundFlow(val itemIdentifier: ItemIdentifier, val flowType: FlowType.ItemChange) : ShoppingListEffect()
}
