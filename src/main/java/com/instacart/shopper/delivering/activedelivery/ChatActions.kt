package com.instacart.shopper.delivering.activedelivery

import com.instacart.shopper.communication.CommunicationRepo
import com.instacart.shopper.omega.transitioner.BatchId
import javax.inject.Named

/**
 * The batch, the delivery and the chat repository that the active delivery screen reads its
 * conversation updates from.
 */
class ChatActions(
    val batchId: BatchId,
    @Named("order_delivery_id") val deliveryId: Long,
    val communicationRepo: CommunicationRepo,
)
