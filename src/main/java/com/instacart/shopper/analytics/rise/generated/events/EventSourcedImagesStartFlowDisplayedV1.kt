/*
 * Records that the sourced-images start flow was displayed, holding four Long ids, a fixed event
 * id, and a conversion to the same-named protos message.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.squareup.wire.Message

/**
 * @property batchId Batch id of customer order being shopped
 */
public data class EventSourcedImagesStartFlowDisplayedV1(
    public val batchId: Long,
    public val orderDeliveryId: Long,
    public val orderItemId: Long,
    public val shopperOrderItemId: Long,
) : BaseEvent() {
    override val eventId: String
        get() = "fulfillment.sourced_images_start_flow.displayed.v1"

    /**
     * Ids are passed in declaration order, and each one is a non-null Long.
     */
    public override fun toProtobuf(): Message<*, *> =
        com.instacart.shopper.analytics.rise.generated.protos.EventSourcedImagesStartFlowDisplayedV1(batchId, orderDeliveryId, orderItemId, shopperOrderItemId)
}
