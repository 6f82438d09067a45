/*
 * Holds an immutable protobuf message made of three optional int64 ids, two optional strings and
 * two enum fields, along with the Wire ProtoAdapter that turns it into bytes and back. Any tags
 * the message does not recognise are kept in unknownFields. ADAPTER's encodedSize and both encode
 * methods skip the same absent or default fields, so the size computed up front matches the bytes
 * written. decode builds a new instance from a reader. redact and copy return new instances and
 * leave the original unchanged.
 */
package com.instacart.shopper.analytics.rise.generated.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * The nullable Long and String fields use the wrapper adapters, so null means the field is absent
 * on the wire, which is different from zero or empty. The enum fields are non-null and use
 * OMIT_IDENTITY, so their UNKNOWN default is never written. The second type argument to Message is
 * Nothing because there is no builder.
 */
class EventTranslatedTextTappedV1(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "batchId",
    schemaIndex = 0,
  )
  val batch_id: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "orderDeliveryId",
    schemaIndex = 1,
  )
  val order_delivery_id: Long? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "shopperOrderItemId",
    schemaIndex = 2,
  )
  val shopper_order_item_id: Long? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "translationScreenName",
    schemaIndex = 3,
  )
  val translation_screen_name: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "instacart.events.emission.fulfillment.v1.PropTranslationMsgType#ADAPTER",
    jsonName = "translationMsgType",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val translation_msg_type: PropTranslationMsgType = PropTranslationMsgType.PROP_TRANSLATION_MSG_TYPE_UNKNOWN,
  @field:WireField(
    tag = 6,
    adapter = "instacart.events.emission.fulfillment.v1.PropTranslationMsgState#ADAPTER",
    jsonName = "translationMsgState",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  val translation_msg_state: PropTranslationMsgState = PropTranslationMsgState.PROP_TRANSLATION_MSG_STATE_UNKNOWN,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "chatMsgId",
    schemaIndex = 6,
  )
  val chat_msg_id: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EventTranslatedTextTappedV1, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  // Hidden from Kotlin callers and always throws AssertionError, so use copy to get a changed
  // instance.
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventTranslatedTextTappedV1) return false
    // Unknown fields count toward equality, so two messages with identical known fields but
    // different preserved unrecognised tags are not equal.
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
    // Message keeps a cached hash in super.hashCode, where 0 means not yet computed. A message
    // whose hash really comes out as 0 is recomputed on every call, and each call gives the same
    // answer.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each field is folded in with a multiplier of 37, and Kotlin's hashCode on a null Long or
      // String gives 0. For example, if the running value is h and batch_id is 5, the result
      // becomes h * 37 + 5, because a small non-negative Long hashes to itself.
      result = result * 37 + batch_id.hashCode()
      result = result * 37 + order_delivery_id.hashCode()
      result = result * 37 + shopper_order_item_id.hashCode()
      result = result * 37 + translation_screen_name.hashCode()
      result = result * 37 + translation_msg_type.hashCode()
      result = result * 37 + translation_msg_state.hashCode()
      result = result * 37 + chat_msg_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // Null wrapper fields are left out, but both enum fields always appear because they cannot be
    // null. With only batch_id = 7 set, the output starts with
    // EventTranslatedTextTappedV1{batch_id=7 and is followed by the two enum entries.
    val result = mutableListOf<String>()
    if (batch_id != null) result += """batch_id=$batch_id"""
    if (order_delivery_id != null) result += """order_delivery_id=$order_delivery_id"""
    if (shopper_order_item_id != null) result += """shopper_order_item_id=$shopper_order_item_id"""
    if (translation_screen_name != null) result += """translation_screen_name=$translation_screen_name"""
    result += """translation_msg_type=$translation_msg_type"""
    result += """translation_msg_state=$translation_msg_state"""
    if (chat_msg_id != null) result += """chat_msg_id=$chat_msg_id"""
    return result.joinToString(prefix = "EventTranslatedTextTappedV1{", separator = ", ", postfix = "}")
  }

  // Every parameter defaults to the current value, so naming only the changed fields gives a new
  // instance that carries over the rest, unknown fields included.
  fun copy(
    batch_id: Long? = this.batch_id,
    order_delivery_id: Long? = this.order_delivery_id,
    shopper_order_item_id: Long? = this.shopper_order_item_id,
    translation_screen_name: String? = this.translation_screen_name,
    translation_msg_type: PropTranslationMsgType = this.translation_msg_type,
    translation_msg_state: PropTranslationMsgState = this.translation_msg_state,
    chat_msg_id: String? = this.chat_msg_id,
    unknownFields: ByteString = this.unknownFields,
  ): EventTranslatedTextTappedV1 = EventTranslatedTextTappedV1(batch_id, order_delivery_id, shopper_order_item_id, translation_screen_name, translation_msg_type, translation_msg_state, chat_msg_id, unknownFields)

  companion object {
    // This single adapter is used for size, encoding, decoding and redaction, and it is also
    // passed to the Message superclass constructor. @JvmField exposes it to Java as a plain static
    // field.
    @JvmField
    val ADAPTER: ProtoAdapter<EventTranslatedTextTappedV1> = object : ProtoAdapter<EventTranslatedTextTappedV1>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventTranslatedTextTappedV1::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventTranslatedTextTappedV1", 
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/event_translated_text_dot_tapped_v1.proto"
    ) {
      override fun encodedSize(value: EventTranslatedTextTappedV1): Int {
        // Starts from the size of the preserved unknown bytes and adds each field only under the
        // same condition encode uses to write it. If the two conditions drift apart, the reserved
        // size and the written bytes will disagree.
        var size = value.unknownFields.size
        if (value.batch_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1, value.batch_id)
        if (value.order_delivery_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(2, value.order_delivery_id)
        if (value.shopper_order_item_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(3, value.shopper_order_item_id)
        if (value.translation_screen_name != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(4, value.translation_screen_name)
        // An enum at its UNKNOWN default adds nothing here, which matches proto3's omission of
        // default values.
        if (value.translation_msg_type != PropTranslationMsgType.PROP_TRANSLATION_MSG_TYPE_UNKNOWN) size += PropTranslationMsgType.ADAPTER.encodedSizeWithTag(5, value.translation_msg_type)
        if (value.translation_msg_state != PropTranslationMsgState.PROP_TRANSLATION_MSG_STATE_UNKNOWN) size += PropTranslationMsgState.ADAPTER.encodedSizeWithTag(6, value.translation_msg_state)
        if (value.chat_msg_id != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(7, value.chat_msg_id)
        return size
      }

      override fun encode(writer: ProtoWriter, value: EventTranslatedTextTappedV1) {
        // Fields are written in ascending tag order, and the unknown bytes are appended after
        // them.
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
        if (value.order_delivery_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.order_delivery_id)
        if (value.shopper_order_item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3, value.shopper_order_item_id)
        if (value.translation_screen_name != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.translation_screen_name)
        if (value.translation_msg_type != PropTranslationMsgType.PROP_TRANSLATION_MSG_TYPE_UNKNOWN) PropTranslationMsgType.ADAPTER.encodeWithTag(writer, 5, value.translation_msg_type)
        if (value.translation_msg_state != PropTranslationMsgState.PROP_TRANSLATION_MSG_STATE_UNKNOWN) PropTranslationMsgState.ADAPTER.encodeWithTag(writer, 6, value.translation_msg_state)
        if (value.chat_msg_id != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 7, value.chat_msg_id)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: EventTranslatedTextTappedV1) {
        // ReverseProtoWriter fills its buffer from the end, so the unknown fields go first and the
        // tags run from 7 down to 1. The finished bytes come out in the same order as the forward
        // encode.
        writer.writeBytes(value.unknownFields)
        if (value.chat_msg_id != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 7, value.chat_msg_id)
        if (value.translation_msg_state != PropTranslationMsgState.PROP_TRANSLATION_MSG_STATE_UNKNOWN) PropTranslationMsgState.ADAPTER.encodeWithTag(writer, 6, value.translation_msg_state)
        if (value.translation_msg_type != PropTranslationMsgType.PROP_TRANSLATION_MSG_TYPE_UNKNOWN) PropTranslationMsgType.ADAPTER.encodeWithTag(writer, 5, value.translation_msg_type)
        if (value.translation_screen_name != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.translation_screen_name)
        if (value.shopper_order_item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3, value.shopper_order_item_id)
        if (value.order_delivery_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.order_delivery_id)
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
      }

      override fun decode(reader: ProtoReader): EventTranslatedTextTappedV1 {
        // These locals start at the same defaults as the constructor, so a tag missing from the
        // input leaves its field null or UNKNOWN.
        var batch_id: Long? = null
        var order_delivery_id: Long? = null
        var shopper_order_item_id: Long? = null
        var translation_screen_name: String? = null
        var translation_msg_type: PropTranslationMsgType = PropTranslationMsgType.PROP_TRANSLATION_MSG_TYPE_UNKNOWN
        var translation_msg_state: PropTranslationMsgState = PropTranslationMsgState.PROP_TRANSLATION_MSG_STATE_UNKNOWN
        var chat_msg_id: String? = null
        // forEachTag calls the block once for every tag it reads and returns the bytes gathered by
        // addUnknownField and readUnknownField. If a tag repeats, the later assignment overwrites
        // the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // INT64_VALUE decodes a wrapper message, so a wrapper that is present but holds 0
            // yields 0 and not null.
            1 -> batch_id = ProtoAdapter.INT64_VALUE.decode(reader)
            2 -> order_delivery_id = ProtoAdapter.INT64_VALUE.decode(reader)
            3 -> shopper_order_item_id = ProtoAdapter.INT64_VALUE.decode(reader)
            4 -> translation_screen_name = ProtoAdapter.STRING_VALUE.decode(reader)
            // Unrecognized enum values are kept as unknown fields
            5 -> try {
              translation_msg_type = PropTranslationMsgType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An enum number with no matching constant leaves the field at its default and is
              // stored as a varint unknown field under the same tag, so re-encoding keeps it.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            6 -> try {
              translation_msg_state = PropTranslationMsgState.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // Same handling as tag 5, which keeps an unmatched state number as an unknown field
              // instead of failing the whole decode.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            7 -> chat_msg_id = ProtoAdapter.STRING_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EventTranslatedTextTappedV1(
          batch_id = batch_id,
          order_delivery_id = order_delivery_id,
          shopper_order_item_id = shopper_order_item_id,
          translation_screen_name = translation_screen_name,
          translation_msg_type = translation_msg_type,
          translation_msg_state = translation_msg_state,
          chat_msg_id = chat_msg_id,
          unknownFields = unknownFields
        )
      }

      // Returns a copy in which each non-null wrapper field is passed through its adapter's redact
      // and null fields stay null. The enum fields keep their current values, and all unknown
      // fields are dropped, since this adapter cannot tell what they hold.
      override fun redact(value: EventTranslatedTextTappedV1): EventTranslatedTextTappedV1 = value.copy(
        batch_id = value.batch_id?.let(ProtoAdapter.INT64_VALUE::redact),
        order_delivery_id = value.order_delivery_id?.let(ProtoAdapter.INT64_VALUE::redact),
        shopper_order_item_id = value.shopper_order_item_id?.let(ProtoAdapter.INT64_VALUE::redact),
        translation_screen_name = value.translation_screen_name?.let(ProtoAdapter.STRING_VALUE::redact),
        chat_msg_id = value.chat_msg_id?.let(ProtoAdapter.STRING_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed serialization version for this class under Java serialization.
    private const val serialVersionUID: Long = 0L
  }
}
