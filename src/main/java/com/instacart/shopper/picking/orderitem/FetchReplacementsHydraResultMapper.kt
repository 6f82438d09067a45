/*
 * Flattens the order_item_replacements of every chunk response and converts each one with
 * toReplacementsPayload.
 */
package com.instacart.shopper.picking.orderitem

import com.instacart.shopper.data.orderitem.ISOrderItemReplacementsPayload
import com.instacart.shopper.data.rpc.toReplacementsPayload

import instacart.fulfillment.public_apis.picking.replacement.v2.GetOrderItemReplacementsResponse

import io.reactivex.rxjava3.functions.Function

object FetchReplacementsHydraResultMapper : Function<List<GetOrderItemReplacementsResponse>, List<ISOrderItemReplacementsPayload>> {
    override fun apply(allResponses: List<GetOrderItemReplacementsResponse>): List<ISOrderItemReplacementsPayload> {
        // Two responses with 2 and 1 replacements give 3 payloads in that order; an empty input
        // gives an empty list.
        return allResponses.flatMap { it.order_item_replacements }.map { it.toReplacementsPayload() }
    }
}
