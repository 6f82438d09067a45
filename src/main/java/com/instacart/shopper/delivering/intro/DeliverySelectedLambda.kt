/*
 * Invoked when a delivery card is tapped, it sends DeliverySelected with the captured delivery's
 * order_delivery_id to the event consumer.
 */
package com.instacart.shopper.delivering.intro

import instacart.fulfillment.public_apis.omega.screens.delivery_list.v1.Delivery

internal class DeliverySelectedLambda(
    private val eventConsumer: (DeliveryIntroEvent) -> Unit,
    private val delivery: Delivery,
) : () -> Unit {
    override fun invoke() {
        eventConsumer(DeliveryIntroEvent.DeliverySelected(delivery.order_delivery_id))
    }
}
