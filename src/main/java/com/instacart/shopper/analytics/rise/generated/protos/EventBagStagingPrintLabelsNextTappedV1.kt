/*
 * Models one tap event as an immutable proto3 message with an optional batch id, an optional order
 * delivery id and an optional bag labels string. A companion ProtoAdapter sizes, encodes, decodes
 * and redacts the message. Decoding keeps unread tags as raw bytes, and encoding writes them back
 * after tags 1 to 3, so a round trip keeps them. Changed instances come only from copy, because
 * newBuilder always throws.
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
 * Each field is a nullable wrapper, so null marks a field that was absent, which is distinct from
 * a present zero or empty string; unknownFields holds the bytes of tags other than 1 to 3.
 */
class EventBagStagingPrintLabelsNextTappedV1(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "batchId",
    schemaIndex = 0
  )
  val batch_id: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "orderDeliveryId",
    schemaIndex = 1
  )
  val order_delivery_id: Long? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "bagLabels",
    schemaIndex = 2
  )
  val bag_labels: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<EventBagStagingPrintLabelsNextTappedV1, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
  )
  /**
   * Always throws AssertionError, so use copy to derive changed instances.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventBagStagingPrintLabelsNextTappedV1) return false
    // Unknown bytes count toward equality, so equal field values with different unknown bytes
    // still compare unequal.
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (order_delivery_id != other.order_delivery_id) return false
    if (bag_labels != other.bag_labels) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the superclass field, where 0 means not yet computed, so a hash that
    // really is 0 is recomputed on each call; each step multiplies by 37 and adds the next field's
    // hash, with null counting as 0.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (batch_id?.hashCode() ?: 0)
      result = result * 37 + (order_delivery_id?.hashCode() ?: 0)
      result = result * 37 + (bag_labels?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // Null fields are skipped, so a message with only batch_id = 7 prints as
    // EventBagStagingPrintLabelsNextTappedV1{batch_id=7}; bag_labels prints unredacted.
    val result = mutableListOf<String>()
    if (batch_id != null) result += """batch_id=$batch_id"""
    if (order_delivery_id != null) result += """order_delivery_id=$order_delivery_id"""
    if (bag_labels != null) result += """bag_labels=$bag_labels"""
    return result.joinToString(prefix = "EventBagStagingPrintLabelsNextTappedV1{", separator = ", ",
        postfix = "}")
  }

  /**
   * Each argument defaults to the current value, so copy(bag_labels = null) clears only the
   * labels.
   */
  fun copy(
    batch_id: Long? = this.batch_id,
    order_delivery_id: Long? = this.order_delivery_id,
    bag_labels: String? = this.bag_labels,
    unknownFields: ByteString = this.unknownFields
  ): EventBagStagingPrintLabelsNextTappedV1 = EventBagStagingPrintLabelsNextTappedV1(batch_id,
      order_delivery_id, bag_labels, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<EventBagStagingPrintLabelsNextTappedV1> = object :
        ProtoAdapter<EventBagStagingPrintLabelsNextTappedV1>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventBagStagingPrintLabelsNextTappedV1::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventBagStagingPrintLabelsNextTappedV1",
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/event_bag_staging_print_labels_dot_next_tapped_v1.proto"
    ) {
      override fun encodedSize(value: EventBagStagingPrintLabelsNextTappedV1): Int {
        var size = value.unknownFields.size
        // A null field adds 0 bytes; batch_id = 5 adds 4: a tag byte, a length byte and a two-byte
        // wrapped varint.
        size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1, value.batch_id)
        size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(2, value.order_delivery_id)
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3, value.bag_labels)
        return size
      }

      override fun encode(writer: ProtoWriter, value: EventBagStagingPrintLabelsNextTappedV1) {
        // Writes in ascending tag order with the unknown bytes last; the total must match
        // encodedSize.
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.order_delivery_id)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.bag_labels)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: EventBagStagingPrintLabelsNextTappedV1) {
        // ReverseProtoWriter fills from the end backward, so the steps run reversed to give the
        // same byte order as the forward encode.
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.bag_labels)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.order_delivery_id)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
      }

      override fun decode(reader: ProtoReader): EventBagStagingPrintLabelsNextTappedV1 {
        var batch_id: Long? = null
        var order_delivery_id: Long? = null
        var bag_labels: String? = null
        // Reads tags to the end of the message; a repeated tag overwrites the earlier value, an
        // unseen tag leaves its field null, and readUnknownField gathers the bytes returned here.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = ProtoAdapter.INT64_VALUE.decode(reader)
            2 -> order_delivery_id = ProtoAdapter.INT64_VALUE.decode(reader)
            3 -> bag_labels = ProtoAdapter.STRING_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EventBagStagingPrintLabelsNextTappedV1(
          batch_id = batch_id,
          order_delivery_id = order_delivery_id,
          bag_labels = bag_labels,
          unknownFields = unknownFields
        )
      }

      // Redacts each non-null field through its adapter and drops all unknown bytes; null fields
      // stay null.
      override fun redact(value: EventBagStagingPrintLabelsNextTappedV1): EventBagStagingPrintLabelsNextTappedV1 = value.copy(
        batch_id = value.batch_id?.let(ProtoAdapter.INT64_VALUE::redact),
        order_delivery_id = value.order_delivery_id?.let(ProtoAdapter.INT64_VALUE::redact),
        bag_labels = value.bag_labels?.let(ProtoAdapter.STRING_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed version id for Java serialization.
    private const val serialVersionUID: Long = 0L
  }
}
