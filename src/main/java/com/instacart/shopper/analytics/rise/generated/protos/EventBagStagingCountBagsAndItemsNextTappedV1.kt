/*
 * Defines a second immutable event record with the same two optional Int64Value ids, which its
 * companion ADAPTER encodes to protobuf bytes and decodes from them. Decoding sends fields 1 and 2
 * into typed properties and gathers every other tag into unknownFields, which the encoders write
 * back out. Because those bytes take part in equals and hashCode, a decoded message equals its
 * original only if the unknown data matches too. Callers build new values with the constructor or
 * copy, since builders are disabled.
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
 * Fields default to null, and the unknown bytes default to empty, so a no-argument instance
 * encodes to zero bytes.
 */
class EventBagStagingCountBagsAndItemsNextTappedV1(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE", jsonName = "batchId", schemaIndex = 0)
    val batch_id: Long? = null,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE", jsonName = "orderDeliveryId", schemaIndex = 1)
    val order_delivery_id: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<EventBagStagingCountBagsAndItemsNextTappedV1, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError, so any caller that expects a builder fails at runtime.
   */
  @Deprecated("Builders are deprecated and only available in a javaInterop build")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventBagStagingCountBagsAndItemsNextTappedV1) return false
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (order_delivery_id != other.order_delivery_id) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // The result is cached in the base-class field after the first computation; each step
    // multiplies by 37 and treats a null id as 0.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (batch_id?.hashCode() ?: 0)
      result = result * 37 + (order_delivery_id?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (batch_id != null) result += """batch_id=$batch_id"""
    if (order_delivery_id != null) result += """order_delivery_id=$order_delivery_id"""
    return result.joinToString(prefix = "EventBagStagingCountBagsAndItemsNextTappedV1{", separator = ", ", postfix = "}")
  }

  /**
   * Arguments that are left out keep this instance's values, including its unknown bytes, and the
   * result is a new object.
   */
  fun copy(
    batch_id: Long? = this.batch_id,
    order_delivery_id: Long? = this.order_delivery_id,
    unknownFields: ByteString = this.unknownFields
  ): EventBagStagingCountBagsAndItemsNextTappedV1 = EventBagStagingCountBagsAndItemsNextTappedV1(batch_id, order_delivery_id, unknownFields)

  companion object {
    // A single adapter instance shared by all messages of this type, and also passed to the
    // Message base class in the class header.
    @JvmField
    val ADAPTER: ProtoAdapter<EventBagStagingCountBagsAndItemsNextTappedV1> = object :
        ProtoAdapter<EventBagStagingCountBagsAndItemsNextTappedV1>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventBagStagingCountBagsAndItemsNextTappedV1::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventBagStagingCountBagsAndItemsNextTappedV1", 
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/event_bag_staging_count_bags_and_items_dot_next_tapped_v1.proto"
    ) {
      override fun encodedSize(value: EventBagStagingCountBagsAndItemsNextTappedV1): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1, value.batch_id)
        size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(2, value.order_delivery_id)
        return size
      }

      // Known tags are written in ascending order, and preserved unknown bytes are appended after
      // them.
      override fun encode(writer: ProtoWriter, value: EventBagStagingCountBagsAndItemsNextTappedV1) {
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.order_delivery_id)
        writer.writeBytes(value.unknownFields)
      }

      // Unknown bytes are written first because this writer builds output back to front, so they
      // still end up last.
      override fun encode(writer: ReverseProtoWriter, value: EventBagStagingCountBagsAndItemsNextTappedV1) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.order_delivery_id)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
      }

      override fun decode(reader: ProtoReader): EventBagStagingCountBagsAndItemsNextTappedV1 {
        var batch_id: Long? = null
        var order_delivery_id: Long? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If the same tag arrives more than once, the last value read replaces earlier ones.
            1 -> batch_id = ProtoAdapter.INT64_VALUE.decode(reader)
            2 -> order_delivery_id = ProtoAdapter.INT64_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EventBagStagingCountBagsAndItemsNextTappedV1(
          batch_id = batch_id,
          order_delivery_id = order_delivery_id,
          unknownFields = unknownFields
        )
      }

      // Returns a copy in which each non-null id has passed through the Int64Value adapter's
      // redact and the unknown bytes are cleared.
      override fun redact(value: EventBagStagingCountBagsAndItemsNextTappedV1): EventBagStagingCountBagsAndItemsNextTappedV1 = value.copy(
        batch_id = value.batch_id?.let(ProtoAdapter.INT64_VALUE::redact),
        order_delivery_id = value.order_delivery_id?.let(ProtoAdapter.INT64_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed version id for Java serialization of this message class.
    private const val serialVersionUID: Long = 0L
  }
}
