/*
 * Records a click on the sourced-images start-flow action as four Long ids, with no angle id, and
 * builds the same-named protos message from them.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.squareup.wire.Message

/**
 * @property batchId Batch id of customer order being shopped
 */
public data class EventSourcedImagesStartFlowActionClickedV1(
    public val batchId: Long,
    public val orderDeliveryId: Long,
    public val orderItemId: Long,
    public val shopperOrderItemId: Long,
) : BaseEvent() {
    override val eventId: String
        get() = "fulfillment.sourced_images_start_flow_action.clicked.v1"

    /**
     * All four arguments are positional Longs, so reordering them would still compile but send ids
     * to the wrong fields.
     */
    public override fun toProtobuf(): Message<*, *> =
        com.instacart.shopper.analytics.rise.generated.protos.EventSourcedImagesStartFlowActionClickedV1(batchId, orderDeliveryId, orderItemId, shopperOrderItemId)
}
