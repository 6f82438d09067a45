/*
 * Holds one analytics event, recorded when translated text appears, as an immutable proto3
 * message, and converts it to and from protobuf bytes with the Wire library. Values come in
 * through the constructor or copy and leave through the companion ADAPTER, which sizes, encodes
 * (forward or in reverse), decodes and redacts them. The nullable fields are written only when
 * non-null. The two enum fields are written only when they differ from their UNKNOWN default, so a
 * default enum and an absent one decode alike. Bytes under unrecognised tags are kept in
 * unknownFields and written back out, so they survive a decode followed by a re-encode.
 */
package com.instacart.shopper.analytics.rise.generated.protos

import com.instacart.shopper.analytics.rise.generated.protos.PropTranslationMsgState.PROP_TRANSLATION_MSG_STATE_UNKNOWN
import com.instacart.shopper.analytics.rise.generated.protos.PropTranslationMsgType.PROP_TRANSLATION_MSG_TYPE_UNKNOWN
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * The tag in each WireField annotation must match the number the adapter uses for that field in
 * encode and decode. The INT64_VALUE and STRING_VALUE adapters carry values as wrapper messages,
 * which keeps null distinct from 0 or an empty string.
 */
public class EventTranslatedTextAppearedV1(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "batchId",
    schemaIndex = 0,
  )
  public val batch_id: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "orderDeliveryId",
    schemaIndex = 1,
  )
  public val order_delivery_id: Long? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "shopperOrderItemId",
    schemaIndex = 2,
  )
  public val shopper_order_item_id: Long? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "translationScreenName",
    schemaIndex = 3,
  )
  public val translation_screen_name: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "instacart.events.emission.fulfillment.v1.PropTranslationMsgType#ADAPTER",
    jsonName = "translationMsgType",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  public val translation_msg_type: PropTranslationMsgType = PROP_TRANSLATION_MSG_TYPE_UNKNOWN,
  @field:WireField(
    tag = 6,
    adapter = "instacart.events.emission.fulfillment.v1.PropTranslationMsgState#ADAPTER",
    jsonName = "translationMsgState",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  public val translation_msg_state: PropTranslationMsgState = PROP_TRANSLATION_MSG_STATE_UNKNOWN,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "chatMsgId",
    schemaIndex = 6,
  )
  public val chat_msg_id: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EventTranslatedTextAppearedV1, Nothing>(ADAPTER, unknownFields) {
  // Always throws AssertionError, so instances must be made with the constructor or with copy.
  @Deprecated(message = "Builders are not available for this message")
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Compares unknownFields as well as every declared field, so two messages with equal known
  // values but different preserved unknown bytes are not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventTranslatedTextAppearedV1) return false
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (order_delivery_id != other.order_delivery_id) return false
    if (shopper_order_item_id != other.shopper_order_item_id) return false
    if (translation_screen_name != other.translation_screen_name) return false
    if (translation_msg_type != other.translation_msg_type) return false
    if (translation_msg_state != other.translation_msg_state) return false
    if (chat_msg_id != other.chat_msg_id) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode slot, and 0 means not yet computed.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step folds in one field as result * 37 + fieldHash, with 0 for a null field; for
      // example, a null batch_id turns a running value h into h * 37.
      result = result * 37 + (batch_id?.hashCode() ?: 0)
      result = result * 37 + (order_delivery_id?.hashCode() ?: 0)
      result = result * 37 + (shopper_order_item_id?.hashCode() ?: 0)
      result = result * 37 + (translation_screen_name?.hashCode() ?: 0)
      result = result * 37 + translation_msg_type.hashCode()
      result = result * 37 + translation_msg_state.hashCode()
      result = result * 37 + (chat_msg_id?.hashCode() ?: 0)
      // Caching is valid because every field is read-only, so the stored hash cannot go stale. A
      // message whose hash really is 0 is recomputed on every call.
      super.hashCode = result
    }
    return result
  }

  // Null fields are left out, but both enum fields are always printed, even when they hold their
  // UNKNOWN default.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (batch_id != null) result += """batch_id=$batch_id"""
    if (order_delivery_id != null) result += """order_delivery_id=$order_delivery_id"""
    if (shopper_order_item_id != null) result += """shopper_order_item_id=$shopper_order_item_id"""
    if (translation_screen_name != null) result +=
        """translation_screen_name=$translation_screen_name"""
    result += """translation_msg_type=$translation_msg_type"""
    result += """translation_msg_state=$translation_msg_state"""
    if (chat_msg_id != null) result += """chat_msg_id=$chat_msg_id"""
    return result.joinToString(prefix = "EventTranslatedTextAppearedV1{", separator = ", ", postfix = "}")
  }

  // Returns a new message with the given fields replaced. unknownFields is carried over unless
  // overridden, which is how redact drops it.
  public fun copy(
    batch_id: Long? = this.batch_id,
    order_delivery_id: Long? = this.order_delivery_id,
    shopper_order_item_id: Long? = this.shopper_order_item_id,
    translation_screen_name: String? = this.translation_screen_name,
    translation_msg_type: PropTranslationMsgType = this.translation_msg_type,
    translation_msg_state: PropTranslationMsgState = this.translation_msg_state,
    chat_msg_id: String? = this.chat_msg_id,
    unknownFields: ByteString = this.unknownFields,
  ): EventTranslatedTextAppearedV1 = EventTranslatedTextAppearedV1(batch_id, order_delivery_id,
      shopper_order_item_id, translation_screen_name, translation_msg_type, translation_msg_state,
      chat_msg_id, unknownFields)

  public companion object {
    // Single shared adapter, also passed to the Message base class. LENGTH_DELIMITED is used
    // because a nested message is written as length-prefixed bytes, and the type URL and proto
    // path identify the schema.
    @JvmField
    public val ADAPTER: ProtoAdapter<EventTranslatedTextAppearedV1> = object :
        ProtoAdapter<EventTranslatedTextAppearedV1>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventTranslatedTextAppearedV1::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventTranslatedTextAppearedV1", 
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/event_translated_text_dot_appeared_v1.proto"
    ) {
      // Must count exactly the bytes that encode writes, using the same skip conditions and
      // including the tag bytes. A mismatch would corrupt the length prefix written when this
      // message is nested in another.
      public override fun encodedSize(`value`: EventTranslatedTextAppearedV1): Int {
        var size = value.unknownFields.size
        if (value.batch_id != null) size +=
            ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1, value.batch_id)
        if (value.order_delivery_id != null) size +=
            ProtoAdapter.INT64_VALUE.encodedSizeWithTag(2, value.order_delivery_id)
        if (value.shopper_order_item_id != null) size +=
            ProtoAdapter.INT64_VALUE.encodedSizeWithTag(3, value.shopper_order_item_id)
        if (value.translation_screen_name != null) size +=
            ProtoAdapter.STRING_VALUE.encodedSizeWithTag(4, value.translation_screen_name)
        // An enum equal to its UNKNOWN default adds no bytes, matching the OMIT_IDENTITY label on
        // the field.
        if (value.translation_msg_type != PROP_TRANSLATION_MSG_TYPE_UNKNOWN) size +=
            PropTranslationMsgType.ADAPTER.encodedSizeWithTag(5, value.translation_msg_type)
        if (value.translation_msg_state != PROP_TRANSLATION_MSG_STATE_UNKNOWN) size +=
            PropTranslationMsgState.ADAPTER.encodedSizeWithTag(6, value.translation_msg_state)
        if (value.chat_msg_id != null) size +=
            ProtoAdapter.STRING_VALUE.encodedSizeWithTag(7, value.chat_msg_id)
        return size
      }

      // Writes fields in ascending tag order.
      public override fun encode(writer: ProtoWriter, `value`: EventTranslatedTextAppearedV1) {
        if (value.batch_id != null)
            ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
        if (value.order_delivery_id != null)
            ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.order_delivery_id)
        if (value.shopper_order_item_id != null)
            ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3, value.shopper_order_item_id)
        if (value.translation_screen_name != null)
            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.translation_screen_name)
        if (value.translation_msg_type != PROP_TRANSLATION_MSG_TYPE_UNKNOWN)
            PropTranslationMsgType.ADAPTER.encodeWithTag(writer, 5, value.translation_msg_type)
        if (value.translation_msg_state != PROP_TRANSLATION_MSG_STATE_UNKNOWN)
            PropTranslationMsgState.ADAPTER.encodeWithTag(writer, 6, value.translation_msg_state)
        if (value.chat_msg_id != null)
            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 7, value.chat_msg_id)
        // Unknown bytes are appended after the known fields, so a message decoded and re-encoded
        // keeps them.
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its output from the end backwards, so the calls run in the
      // opposite order. Unknown bytes come first, then tags 7 down to 1, which gives the same byte
      // layout as the forward encoder.
      public override fun encode(writer: ReverseProtoWriter, `value`: EventTranslatedTextAppearedV1) {
        writer.writeBytes(value.unknownFields)
        if (value.chat_msg_id != null)
            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 7, value.chat_msg_id)
        if (value.translation_msg_state != PROP_TRANSLATION_MSG_STATE_UNKNOWN)
            PropTranslationMsgState.ADAPTER.encodeWithTag(writer, 6, value.translation_msg_state)
        if (value.translation_msg_type != PROP_TRANSLATION_MSG_TYPE_UNKNOWN)
            PropTranslationMsgType.ADAPTER.encodeWithTag(writer, 5, value.translation_msg_type)
        if (value.translation_screen_name != null)
            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.translation_screen_name)
        if (value.shopper_order_item_id != null)
            ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3, value.shopper_order_item_id)
        if (value.order_delivery_id != null)
            ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.order_delivery_id)
        if (value.batch_id != null)
            ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
      }

      // Each local starts at the constructor's default, so any tag missing from the input leaves
      // that default. If a tag appears more than once, the later value overwrites the earlier one.
      public override fun decode(reader: ProtoReader): EventTranslatedTextAppearedV1 {
        var batchId: Long? = null
        var orderDeliveryId: Long? = null
        var shopperOrderItemId: Long? = null
        var translationScreenName: String? = null
        var translationMsgType: PropTranslationMsgType = PROP_TRANSLATION_MSG_TYPE_UNKNOWN
        var translationMsgState: PropTranslationMsgState = PROP_TRANSLATION_MSG_STATE_UNKNOWN
        var chatMsgId: String? = null
        // forEachTag calls the block once for each field in the message and returns the bytes that
        // were recorded as unknown fields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batchId = ProtoAdapter.INT64_VALUE.decode(reader)
            2 -> orderDeliveryId = ProtoAdapter.INT64_VALUE.decode(reader)
            3 -> shopperOrderItemId = ProtoAdapter.INT64_VALUE.decode(reader)
            4 -> translationScreenName = ProtoAdapter.STRING_VALUE.decode(reader)
            // A number with no matching enum constant throws EnumConstantNotFoundException. The
            // raw number is then stored as a VARINT unknown field, and the property keeps its
            // earlier value. For example, a value of 99 under tag 5 ends up in unknownFields while
            // translation_msg_type stays UNKNOWN.
            5 -> try {
              translationMsgType = PropTranslationMsgType.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Same handling for tag 6: an unrecognised state number is kept as an unknown VARINT
            // field instead of failing the decode.
            6 -> try {
              translationMsgState = PropTranslationMsgState.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            7 -> chatMsgId = ProtoAdapter.STRING_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments map the camel-case locals back onto the snake-case properties. The
        // collected unknownFields are passed along so that encode can write them out again.
        return EventTranslatedTextAppearedV1(
          batch_id = batchId,
          order_delivery_id = orderDeliveryId,
          shopper_order_item_id = shopperOrderItemId,
          translation_screen_name = translationScreenName,
          translation_msg_type = translationMsgType,
          translation_msg_state = translationMsgState,
          chat_msg_id = chatMsgId,
          unknownFields = unknownFields
        )
      }

      // Each non-null nullable field goes through its own adapter's redact, and null fields stay
      // null. The enum fields are copied unchanged. unknownFields is cleared because their
      // contents cannot be inspected field by field.
      public override fun redact(`value`: EventTranslatedTextAppearedV1): EventTranslatedTextAppearedV1 = value.copy(
        batch_id = value.batch_id?.let(ProtoAdapter.INT64_VALUE::redact),
        order_delivery_id = value.order_delivery_id?.let(ProtoAdapter.INT64_VALUE::redact),
        shopper_order_item_id = value.shopper_order_item_id?.let(ProtoAdapter.INT64_VALUE::redact),
        translation_screen_name = value.translation_screen_name?.let(ProtoAdapter.STRING_VALUE::redact),
        chat_msg_id = value.chat_msg_id?.let(ProtoAdapter.STRING_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Sets a fixed Java serialization version instead of letting the JVM derive one from the shape
    // of the class.
    private const val serialVersionUID: Long = 0L
  }
}
