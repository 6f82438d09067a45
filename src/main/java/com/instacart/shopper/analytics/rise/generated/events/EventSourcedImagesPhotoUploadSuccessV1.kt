/*
 * Records a successful sourced-images photo upload as five Long ids, gives it a fixed event id,
 * and builds the same-named protos message from them.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.squareup.wire.Message

/**
 * @property batchId Batch id of customer order being shopped
 */
public data class EventSourcedImagesPhotoUploadSuccessV1(
    public val batchId: Long,
    public val orderDeliveryId: Long,
    public val orderItemId: Long,
    public val shopperOrderItemId: Long,
    public val angleId: Long,
) : BaseEvent() {
    /**
     * The fields match the upload-failure event exactly, so this string and the class are what
     * tell the two events apart.
     */
    override val eventId: String
        get() = "fulfillment.sourced_images_photo_upload.success.v1"

    public override fun toProtobuf(): Message<*, *> = com.instacart.shopper.analytics.rise.generated.protos.EventSourcedImagesPhotoUploadSuccessV1(batchId,
        orderDeliveryId, orderItemId, shopperOrderItemId, angleId)
}
