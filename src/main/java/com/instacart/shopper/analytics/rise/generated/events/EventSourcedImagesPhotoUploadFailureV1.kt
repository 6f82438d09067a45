/*
 * Records a failed sourced-images photo upload as five Long ids, gives it a fixed event id, and
 * builds the same-named protos message from them.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.squareup.wire.Message

/**
 * @property batchId Batch id of customer order being shopped
 */
public data class EventSourcedImagesPhotoUploadFailureV1(
    public val batchId: Long,
    public val orderDeliveryId: Long,
    public val orderItemId: Long,
    public val shopperOrderItemId: Long,
    public val angleId: Long,
) : BaseEvent() {
    override val eventId: String
        get() = "fulfillment.sourced_images_photo_upload.failure.v1"

    /**
     * Values go by position, in declaration order, into the parameters of the protos constructor.
     */
    public override fun toProtobuf(): Message<*, *> = com.instacart.shopper.analytics.rise.generated.protos.EventSourcedImagesPhotoUploadFailureV1(batchId,
        orderDeliveryId, orderItemId, shopperOrderItemId, angleId)
}
