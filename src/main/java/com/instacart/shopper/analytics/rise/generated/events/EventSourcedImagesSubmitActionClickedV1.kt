/*
 * Records a click on the sourced-images submit action as four Long ids plus an optional image
 * count, and builds the same-named protos message from them.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.squareup.wire.Message

/**
 * @property batchId Batch id of customer order being shopped
 */
public data class EventSourcedImagesSubmitActionClickedV1(
    public val batchId: Long,
    public val orderDeliveryId: Long,
    public val orderItemId: Long,
    public val shopperOrderItemId: Long,
    public val imageCount: Long?,
) : BaseEvent() {
    override val eventId: String
        get() = "fulfillment.sourced_images_submit_action.clicked.v1"

    /**
     * imageCount is passed through as is, so a null count reaches the protos constructor
     * unchanged.
     */
    public override fun toProtobuf(): Message<*, *> =
        com.instacart.shopper.analytics.rise.generated.protos.EventSourcedImagesSubmitActionClickedV1(batchId, orderDeliveryId, orderItemId, shopperOrderItemId, imageCount)
}
