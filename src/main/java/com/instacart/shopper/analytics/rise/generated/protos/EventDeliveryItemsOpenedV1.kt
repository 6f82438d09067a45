/*
 * Holds an event recording that a delivery's items were opened, as an immutable proto3 message
 * with an optional Int64Value order delivery id and a repeated list of string item tags. The
 * companion's Wire ProtoAdapter encodes the message and decodes it back, keeping bytes of
 * unrecognised tags in unknownFields so they survive a round trip. Decoding collects fields into
 * locals before calling the constructor, which makes an immutable copy of the tag list.
 */
package com.instacart.shopper.analytics.rise.generated.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

public class EventDeliveryItemsOpenedV1(
  order_delivery_id: Long? = null,
  item_tags: List<String> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EventDeliveryItemsOpenedV1, Nothing>(ADAPTER, unknownFields) {
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "orderDeliveryId",
    schemaIndex = 0,
  )
  /**
   * A null value is skipped on encode. A present 0 is still written, because the wrapper type
   * keeps it distinct from absence.
   */
  public val order_delivery_id: Long? = order_delivery_id

  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    jsonName = "itemTags",
    schemaIndex = 1,
  )
  /**
   * Copied immutably, so changes to the caller's list afterwards do not affect this message.
   */
  public val item_tags: List<String> = immutableCopyOf("item_tags", item_tags)

  /**
   * Always throws AssertionError; create instances with the constructor or with copy.
   */
  @Deprecated(message = "Builders are deprecated")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventDeliveryItemsOpenedV1) return false
    // Preserved unknown bytes count toward equality as well as the two declared fields.
    if (unknownFields != other.unknownFields) return false
    if (order_delivery_id != other.order_delivery_id) return false
    if (item_tags != other.item_tags) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in Message.hashCode, with 0 meaning not yet computed. Each field is mixed
    // in with a factor of 37, and a null id contributes 0.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (order_delivery_id?.hashCode() ?: 0)
      result = result * 37 + item_tags.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Absent fields are left out. An id of 7 with tags [x] prints as
    // EventDeliveryItemsOpenedV1{order_delivery_id=7, item_tags=...}, with the list rendered by
    // sanitize.
    if (order_delivery_id != null) result += """order_delivery_id=$order_delivery_id"""
    if (item_tags.isNotEmpty()) result += """item_tags=${sanitize(item_tags)}"""
    return result.joinToString(prefix = "EventDeliveryItemsOpenedV1{", separator = ", ", postfix =
        "}")
  }

  public fun copy(
    order_delivery_id: Long? = this.order_delivery_id,
    item_tags: List<String> = this.item_tags,
    unknownFields: ByteString = this.unknownFields,
  ): EventDeliveryItemsOpenedV1 = EventDeliveryItemsOpenedV1(order_delivery_id, item_tags,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<EventDeliveryItemsOpenedV1> = object :
        ProtoAdapter<EventDeliveryItemsOpenedV1>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventDeliveryItemsOpenedV1::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventDeliveryItemsOpenedV1",
      PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/event_delivery_items_dot_opened_v1.proto"
    ) {
      // Must match what encode writes. It counts the unknown bytes, the wrapped id when present,
      // and one tagged, length-prefixed entry per item tag.
      override fun encodedSize(`value`: EventDeliveryItemsOpenedV1): Int {
        var size = value.unknownFields.size
        if (value.order_delivery_id != null) size +=
            ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1, value.order_delivery_id)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.item_tags)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: EventDeliveryItemsOpenedV1): Unit {
        if (value.order_delivery_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1,
            value.order_delivery_id)
        // An empty list writes nothing. Each tag string becomes its own field-2 entry, because
        // repeated strings are not packed.
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.item_tags)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: EventDeliveryItemsOpenedV1): Unit {
        // The reverse writer builds the output back to front, so writing unknown bytes, then tag
        // 2, then tag 1 yields the same byte order as the forward encode.
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.item_tags)
        if (value.order_delivery_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1,
            value.order_delivery_id)
      }

      override fun decode(reader: ProtoReader): EventDeliveryItemsOpenedV1 {
        var order_delivery_id: Long? = null
        val item_tags = mutableListOf<String>()
        // Reads until the end of the message. A repeated field-1 entry overwrites the earlier one,
        // while each field-2 entry is appended in order.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> order_delivery_id = ProtoAdapter.INT64_VALUE.decode(reader)
            2 -> item_tags.add(ProtoAdapter.STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return EventDeliveryItemsOpenedV1(
          order_delivery_id = order_delivery_id,
          item_tags = item_tags,
          unknownFields = unknownFields
        )
      }

      // The id goes through INT64_VALUE.redact only when present. The item tags are kept
      // unchanged, and unknown bytes are cleared.
      override fun redact(`value`: EventDeliveryItemsOpenedV1): EventDeliveryItemsOpenedV1 =
          value.copy(
        order_delivery_id = value.order_delivery_id?.let(ProtoAdapter.INT64_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
