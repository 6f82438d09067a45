/*
 * Builds the route to the replacement review screen: a picking route named replacement_review that
 * carries string arguments and object extras.
 */
package com.instacart.shopper.picking.replacement.review

import android.os.Parcelable
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.ReplacementFlowType
import com.instacart.shopper.data.orderitem.ReplacementValidationStatus
import com.instacart.shopper.navigation.Route

/**
 * The ids and message become strings, and validationStatus is sent as its enum ordinal, so
 * reordering ReplacementValidationStatus changes the sent value. The item, the possibly null
 * barcode and the flow go in the extras map. via goes into neither.
 */
data class ReplacementReviewRoute(
    val batchId: Long,
    val deliveryId: Long,
    val orderItemId: Long,
    val replacementItem: ISItem,
    val replacementFlow: ReplacementFlowType,
    val validationMessage: String,
    val validationStatus: ReplacementValidationStatus,
    val barcodeParcelable: Parcelable?,
    val via: ISOrderItem.OrderItemSetVia
) : Route.PickingRoute(
    "replacement_review",
    listOf(
        "batch_id" to batchId.toString(),
        "order_delivery_id" to deliveryId.toString(),
        "order_item_id" to orderItemId.toString(),
        "validation_message" to validationMessage,
        "validation_status" to validationStatus.ordinal.toString(),
    ),
    mapOf(
        "replacement_item" to replacementItem,
        "is_barcode" to barcodeParcelable,
        "replacement_flow" to replacementFlow
    )
)
