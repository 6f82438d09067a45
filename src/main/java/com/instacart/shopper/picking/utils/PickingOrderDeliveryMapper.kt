/*
 * Picks, from a screen-details response, the picking order delivery whose id equals the id given
 * at construction. The result is wrapped in an optional that is empty when nothing matches, and
 * with duplicate ids the first one in list order wins.
 */
package com.instacart.shopper.picking.utils

import com.instacart.shopper.common.ISOptional

import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.GetScreenDetailsResponse
import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.PickingOrderDelivery

import io.reactivex.rxjava3.functions.Function

class PickingOrderDeliveryMapper(
    private val deliveryId: Long
) : Function<GetScreenDetailsResponse, ISOptional<PickingOrderDelivery?>> {
    override fun apply(details: GetScreenDetailsResponse): ISOptional<PickingOrderDelivery?> {
        return ISOptional(
            details.picking_order_deliveries
                .find { it.order_delivery_id == deliveryId }
        )
    }
}
