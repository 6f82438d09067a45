package com.instacart.shopper.analytics.rise.generated.events

import com.squareup.wire.Message

/**
 * Fires when a translated text response appears.
 * @property batchId Batch id of customer order being shopped; null if message not associated with shoppable batch
 * @property shopperOrderItemId null if message not associated with shoppable item
 * @property translationScreenName Name of the screen that has registered for translation service usage.
 * @property translationMsgType Type of the translation message
 * @property translationMsgState State of the translation message
 */
public data class EventTranslatedTextAppearedV1(
    public val batchId: Long?,
    public val orderDeliveryId: Long,
    public val shopperOrderItemId: Long?,
    public val translationScreenName: String,
    public val translationMsgType: PropTranslationMsgType,
    public val translationMsgState: PropTranslationMsgState,
    public val chatMsgId: String?,
) : BaseEvent() {
    /**
     * Fixed per class: every instance reports this id, regardless of screen or message state.
     */
    override val eventId: String
        get() = "fulfillment.translated_text.appeared.v1"

    /**
     * Both enums are mapped with toProtoEnum before sending; batchId, shopperOrderItemId and
     * chatMsgId may be null and pass through unchanged, in positional order.
     */
    public override fun toProtobuf(): Message<*, *> = com.instacart.shopper.analytics.rise.generated.protos.EventTranslatedTextAppearedV1(batchId, orderDeliveryId,
        shopperOrderItemId, translationScreenName, translationMsgType.toProtoEnum(),
        translationMsgState.toProtoEnum(), chatMsgId)
}
