/*
 * Maps the protobuf Card.DetailViewType onto a local three-value enum of batch, delivery or
 * unknown.
 */
package com.instacart.shopper.store_status.common

import instacart.fulfillment.public_apis.orders.order_status.v1.Card

enum class DetailViewType {
    DETAIL_VIEW_TYPE_BATCH,
    DETAIL_VIEW_TYPE_DELIVERY,
    DETAIL_VIEW_TYPE_UNKNOWN
}

fun Card.DetailViewType.toDetailViewType(): DetailViewType = when (this) {
    Card.DetailViewType.DETAIL_VIEW_TYPE_BATCH_VIEW -> DetailViewType.DETAIL_VIEW_TYPE_BATCH
    Card.DetailViewType.DETAIL_VIEW_TYPE_DELIVERY_VIEW -> DetailViewType.DETAIL_VIEW_TYPE_DELIVERY
    Card.DetailViewType.DETAIL_VIEW_TYPE_DELIVERY_UNKNOWN -> DetailViewType.DETAIL_VIEW_TYPE_UNKNOWN
    else -> DetailViewType.DETAIL_VIEW_TYPE_UNKNOWN
}
