/*
 * Records a sourced-images photo-added event as five Long ids, gives it a fixed event id, and
 * builds the same-named protos message from them.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.squareup.wire.Message

/**
 * @property batchId Batch id of customer order being shopped
 */
public data class EventSourcedImagesPhotoAddedV1(
    public val batchId: Long,
    public val orderDeliveryId: Long,
    public val orderItemId: Long,
    public val shopperOrderItemId: Long,
    public val angleId: Long,
) : BaseEvent() {
    override val eventId: String
        get() = "fulfillment.sourced_images_photo.added.v1"

    /**
     * Ids are passed by position, and all of them are Long, so a swapped order would still
     * compile.
     */
    public override fun toProtobuf(): Message<*, *> = com.instacart.shopper.analytics.rise.generated.protos.EventSourcedImagesPhotoAddedV1(
        batchId, orderDeliveryId, orderItemId, shopperOrderItemId, angleId)
}
