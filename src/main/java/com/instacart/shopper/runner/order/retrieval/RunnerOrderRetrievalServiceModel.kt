/*
 * Plain data holders that describe one order on the retrieval screen. Each order has its delivery
 * id, title, bag rows with location markers, state, an optional handoff timer and an optional
 * action.
 */
package com.instacart.shopper.runner.order.retrieval

import com.instacart.shopper.ids.shopper.timer.TimerData
import instacart.fulfillment.public_apis.omega.screens.order_retrieval_screen_details.v1.Order.Action.ActionType
import instacart.fulfillment.public_apis.omega.screens.order_retrieval_screen_details.v1.Order.OrderState
import instacart.fulfillment.public_apis.shared.design.v1.IDSMarker
import instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText

object RunnerOrderRetrievalServiceModel {

    /**
     * handoffTimer and action are nullable, so an order can appear without either of them.
     */
    data class Order(
        val orderDeliveryId: Long,
        val title: CompositeText,
        val bagRows: ArrayList<BagRow>,
        val handoffTimer: TimerData?,
        val state: OrderState,
        val action: Action?,
    ) {

    }

    data class BagRow(
        val description: CompositeText,
        val locationMarkers: List<IDSMarker>,
    ) {

    }

    /**
     * Pairs the action's display text with its protobuf ActionType.
     */
    data class Action(
        val text: CompositeText,
        val actionType: ActionType,
    ) {

    }
}
