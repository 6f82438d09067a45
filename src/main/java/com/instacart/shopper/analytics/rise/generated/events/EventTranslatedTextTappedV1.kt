/*
 * Models one tap on a translated message as an immutable analytics event and converts it into the
 * Wire protobuf message of the same name in the protos package. toProtobuf copies each field
 * across one-to-one and converts the two enum properties with their toProtoEnum mappers. equals,
 * hashCode and toString are written by hand over the same seven fields, so two events with equal
 * values compare equal.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.squareup.wire.Message

/**
 * We record events when shoppers interact with a translated message.
 */
class EventTranslatedTextTappedV1(
  val batchId: Long?,
  val orderDeliveryId: Long,
  val shopperOrderItemId: Long?,
  val translationScreenName: String,
  val translationMsgType: PropTranslationMsgType,
  val translationMsgState: PropTranslationMsgState,
  val chatMsgId: String?,
) : BaseEvent() {
  /**
   * Fixed identifier, the same for every instance whatever its field values.
   */
  override val eventId: String
    get() = "fulfillment.translated_text.tapped.v1"

  /**
   * Null ids and a null chatMsgId pass through as null rather than being defaulted; each enum goes
   * through toProtoEnum, which yields the proto UNKNOWN constant when its code has no proto match.
   */
  override fun toProtobuf(): Message<*, *> = com.instacart.shopper.analytics.rise.generated.protos.EventTranslatedTextTappedV1(
    batch_id = batchId,
    order_delivery_id = orderDeliveryId,
    shopper_order_item_id = shopperOrderItemId,
    translation_screen_name = translationScreenName,
    translation_msg_type = translationMsgType.toProtoEnum(),
    translation_msg_state = translationMsgState.toProtoEnum(),
    chat_msg_id = chatMsgId,
  )

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EventTranslatedTextTappedV1) return false

    if (batchId != other.batchId) return false
    if (orderDeliveryId != other.orderDeliveryId) return false
    if (shopperOrderItemId != other.shopperOrderItemId) return false
    if (translationScreenName != other.translationScreenName) return false
    if (translationMsgType != other.translationMsgType) return false
    if (translationMsgState != other.translationMsgState) return false
    if (chatMsgId != other.chatMsgId) return false

    return true
  }

  override fun hashCode(): Int {
    // A null field adds 0 and each step multiplies by 31; with batchId null and orderDeliveryId 5,
    // the result after two steps is 31*0+5 = 5.
    var result = batchId?.hashCode() ?: 0
    result = 31 * result + orderDeliveryId.hashCode()
    result = 31 * result + (shopperOrderItemId?.hashCode() ?: 0)
    result = 31 * result + translationScreenName.hashCode()
    result = 31 * result + translationMsgType.hashCode()
    result = 31 * result + translationMsgState.hashCode()
    result = 31 * result + (chatMsgId?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "EventTranslatedTextTappedV1(" +
    "batchId=$batchId, " +
    "orderDeliveryId=$orderDeliveryId, " +
    "shopperOrderItemId=$shopperOrderItemId, " +
    "translationScreenName=$translationScreenName, " +
    "translationMsgType=$translationMsgType, " +
    "translationMsgState=$translationMsgState, " +
    "chatMsgId=$chatMsgId" +
    ")"
  }
}
