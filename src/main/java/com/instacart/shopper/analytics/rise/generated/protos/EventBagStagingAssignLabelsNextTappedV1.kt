/*
 * Represents a second analytics event with the same two optional 64-bit ids as its sibling type,
 * and encodes and decodes it through the companion ADAPTER passed to the Message base class. A
 * caller sizes the message with encodedSize before writing it with a forward or reverse encode.
 * decode reads the fields back, holding on to any unrecognized tags. redact yields a copy with the
 * ids scrubbed by the wrapper adapter and unknown bytes cleared.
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
 * Analytics event for a tap on "Next" during bag staging label assignment.
 */
public class EventBagStagingAssignLabelsNextTappedV1(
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
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EventBagStagingAssignLabelsNextTappedV1, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws an AssertionError, because this type offers no builder path.
   */
  @Deprecated("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unknown bytes are compared first, then each id; a null id equals only another null id.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventBagStagingAssignLabelsNextTappedV1) return false
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (order_delivery_id != other.order_delivery_id) return false
    return true
  }

  override fun hashCode(): Int {
    // A zero cached value triggers a fresh computation, which is then stored back on the base
    // class for later calls.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // For example, with unknown-field hash h, a null batch_id and an order_delivery_id hashing
      // to d, the result is (h*37+0)*37+d.
      result = result * 37 + (batch_id?.hashCode() ?: 0)
      result = result * 37 + (order_delivery_id?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only ids that are present appear, joined by a comma and a space inside braces.
    if (batch_id != null) result += """batch_id=$batch_id"""
    if (order_delivery_id != null) result += """order_delivery_id=$order_delivery_id"""
    return result.joinToString(prefix = "EventBagStagingAssignLabelsNextTappedV1{", separator = ", ",
        postfix = "}")
  }

  public fun copy(
    batch_id: Long? = this.batch_id,
    order_delivery_id: Long? = this.order_delivery_id,
    unknownFields: ByteString = this.unknownFields,
  ): EventBagStagingAssignLabelsNextTappedV1 =
      EventBagStagingAssignLabelsNextTappedV1(batch_id, order_delivery_id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<EventBagStagingAssignLabelsNextTappedV1> =
        object : ProtoAdapter<EventBagStagingAssignLabelsNextTappedV1>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventBagStagingAssignLabelsNextTappedV1::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventBagStagingAssignLabelsNextTappedV1", 
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/event_bag_staging_assign_labels_dot_next_tapped_v1.proto"
    ) {
      override fun encodedSize(`value`: EventBagStagingAssignLabelsNextTappedV1): Int {
        var size = value.unknownFields.size
        // The size starts from the raw unknown bytes and adds each present id with its tag,
        // matching exactly what encode writes.
        if (value.batch_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1, value.batch_id)
        if (value.order_delivery_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(2, value.order_delivery_id)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: EventBagStagingAssignLabelsNextTappedV1) {
        // Known fields are written in tag order, and unknown bytes come last so they follow the
        // fields this type understands.
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
        if (value.order_delivery_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.order_delivery_id)
        writer.writeBytes(value.unknownFields)
      }

      // Since this writer prepends, the steps run in reverse so the finished bytes match the
      // forward encode's order.
      override fun encode(writer: ReverseProtoWriter, `value`: EventBagStagingAssignLabelsNextTappedV1) {
        writer.writeBytes(value.unknownFields)
        if (value.order_delivery_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.order_delivery_id)
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
      }

      override fun decode(reader: ProtoReader): EventBagStagingAssignLabelsNextTappedV1 {
        var batch_id: Long? = null
        var order_delivery_id: Long? = null
        // Fields not matched here are routed to readUnknownField, and their raw bytes become the
        // unknownFields of the new instance.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 or 2 appears more than once, each later decode replaces the earlier value.
            1 -> batch_id = ProtoAdapter.INT64_VALUE.decode(reader)
            2 -> order_delivery_id = ProtoAdapter.INT64_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EventBagStagingAssignLabelsNextTappedV1(
          batch_id = batch_id,
          order_delivery_id = order_delivery_id,
          unknownFields = unknownFields
        )
      }

      // Absent ids stay absent, and the unknown-field bytes are replaced with an empty ByteString.
      override fun redact(`value`: EventBagStagingAssignLabelsNextTappedV1): EventBagStagingAssignLabelsNextTappedV1 = value.copy(
        batch_id = value.batch_id?.let(ProtoAdapter.INT64_VALUE::redact),
        order_delivery_id = value.order_delivery_id?.let(ProtoAdapter.INT64_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Pins the serialization version of this type to a fixed value.
    private const val serialVersionUID: Long = 0L
  }
}
