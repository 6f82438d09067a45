package com.instacart.shopper.delivering.customer.mia.tounattended

import instacart.fulfillment.public_apis.delivery.order_delivery_transitions.v1.CreateOrderDeliveryTransitionRequest
import instacart.fulfillment.public_apis.delivery.order_delivery_transitions.v1.CreateOrderDeliveryTransitionResponse
import instacart.fulfillment.public_apis.delivery.order_delivery_transitions.v1.UpdateOrderDeliveryTransitionRequest
import instacart.fulfillment.public_apis.delivery.order_delivery_transitions.v1.UpdateOrderDeliveryTransitionResponse
import kotlinx.coroutines.CoroutineScope

/**
 * The block that sends one create request through the transition service; rxSingle runs it.
 */
@Suppress("FunctionName")
fun CreateOrderTransitionBlock(
    orderTransitionService: UnattendedOrderDeliveryTransitionServiceImpl,
    request: CreateOrderDeliveryTransitionRequest
): suspend CoroutineScope.() -> CreateOrderDeliveryTransitionResponse = {
    orderTransitionService.createOrderTransition(request)
}

/**
 * The block that sends one update request through the transition service; rxSingle runs it.
 */
@Suppress("FunctionName")
fun UpdateOrderTransitionBlock(
    orderTransitionService: UnattendedOrderDeliveryTransitionServiceImpl,
    request: UpdateOrderDeliveryTransitionRequest
): suspend CoroutineScope.() -> UpdateOrderDeliveryTransitionResponse = {
    orderTransitionService.updateOrderTransition(request)
}
