package com.instacart.shopper.picking.utils

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner

import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.GetScreenDetailsResponse
import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.PickingOrderDelivery

import io.reactivex.rxjava3.core.Single

/**
 * Picks the delivery with deliveryId out of the screen details.
 */
fun pickingOrderDelivery(deliveryId: Long): PickingOrderDeliveryMapper = PickingOrderDeliveryMapper(deliveryId)

/**
 * Reads the latest screen details once and gives the delivery with deliveryId; the optional is
 * empty when none matches.
 */
fun OmegaStateTransitioner.pickingOrderDelivery(deliveryId: Long): Single<ISOptional<PickingOrderDelivery>> =
    stateRpcData(GetScreenDetailsResponse::class, false)
        .firstOrError()
        .map { details -> ISOptional(details.picking_order_deliveries.find { it.order_delivery_id == deliveryId }) }
