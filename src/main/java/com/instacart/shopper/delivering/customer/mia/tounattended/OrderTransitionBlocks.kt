package com.instacart.shopper.delivering.customer.mia.tounattended

import instacart.fulfillment.public_apis.delivery.order_delivery_transitions.v1.CreateOrderDeliveryTransitionRequest
import instacart.fulfillment.public_apis.delivery.order_delivery_transitions.v1.CreateOrderDeliveryTransitionResponse
import instacart.fulfillment.public_apis.delivery.order_delivery_transitions.v1.UpdateOrderDeliveryTransitionRequest
import instacart.fulfillment.public_apis.delivery.order_delivery_transitions.v1.UpdateOrderDeliveryTransitionResponse
import kotlinx.coroutines.CoroutineScope

/**
 * Sends one create request through the transition service; rxSingle runs it.
 */
class CreateOrderTransitionBlock(
    private val orderTransitionService: UnattendedOrderDeliveryTransitionServiceImpl,
    private val request: CreateOrderDeliveryTransitionRequest
) : suspend CoroutineScope.() -> CreateOrderDeliveryTransitionResponse {
    override suspend fun invoke(scope: CoroutineScope): CreateOrderDeliveryTransitionResponse =
        orderTransitionService.createOrderTransition(request)
}

/**
 * Sends one update request through the transition service; rxSingle runs it.
 */
class UpdateOrderTransitionBlock(
    private val orderTransitionService: UnattendedOrderDeliveryTransitionServiceImpl,
    private val request: UpdateOrderDeliveryTransitionRequest
) : suspend CoroutineScope.() -> UpdateOrderDeliveryTransitionResponse {
    override suspend fun invoke(scope: CoroutineScope): UpdateOrderDeliveryTransitionResponse =
        orderTransitionService.updateOrderTransition(request)
}
