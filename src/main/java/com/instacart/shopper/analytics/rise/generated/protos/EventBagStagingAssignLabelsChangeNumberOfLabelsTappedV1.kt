/*
 * Models one analytics event with two optional 64-bit ids and turns it into protobuf bytes and
 * back through the companion ADAPTER, which is handed to the Message base class at construction.
 * Writing goes through encodedSize and one of the encode overloads. Reading goes through decode,
 * and redact derives a scrubbed copy. Tags other than 1 and 2 are kept in unknownFields, so
 * decoding and then re-encoding carries them along. Instances are immutable, and copy is how a
 * changed one is derived.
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
 * Analytics event for a tap that changes the number of labels during bag staging label assignment.
 */
public class EventBagStagingAssignLabelsChangeNumberOfLabelsTappedV1(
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
) : Message<EventBagStagingAssignLabelsChangeNumberOfLabelsTappedV1, Nothing>(ADAPTER, unknownFields) {
  /**
   * No builder exists for this type, so this call always throws an AssertionError and never
   * returns.
   */
  @Deprecated("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Equality needs both ids and the retained unknown bytes to match, so two events with the same
   * ids but different unrecognized fields are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventBagStagingAssignLabelsChangeNumberOfLabelsTappedV1) return false
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (order_delivery_id != other.order_delivery_id) return false
    return true
  }

  override fun hashCode(): Int {
    // The base class field caches the hash, and zero means not yet computed, so a hash that
    // happens to come out as zero is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each id is folded in with multiplier 37, using 0 for null; with unknown-field hash h and
      // both ids null, the result is (h*37+0)*37+0.
      result = result * 37 + (batch_id?.hashCode() ?: 0)
      result = result * 37 + (order_delivery_id?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null ids are left out, so an event with neither id prints as the prefix followed directly by
    // the closing brace.
    if (batch_id != null) result += """batch_id=$batch_id"""
    if (order_delivery_id != null) result += """order_delivery_id=$order_delivery_id"""
    return result.joinToString(prefix = "EventBagStagingAssignLabelsChangeNumberOfLabelsTappedV1{", separator = ", ", postfix = "}")
  }

  public fun copy(
    batch_id: Long? = this.batch_id,
    order_delivery_id: Long? = this.order_delivery_id,
    unknownFields: ByteString = this.unknownFields,
  ): EventBagStagingAssignLabelsChangeNumberOfLabelsTappedV1 =
      EventBagStagingAssignLabelsChangeNumberOfLabelsTappedV1(batch_id, order_delivery_id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<EventBagStagingAssignLabelsChangeNumberOfLabelsTappedV1> =
        object : ProtoAdapter<EventBagStagingAssignLabelsChangeNumberOfLabelsTappedV1>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventBagStagingAssignLabelsChangeNumberOfLabelsTappedV1::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventBagStagingAssignLabelsChangeNumberOfLabelsTappedV1", 
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/event_bag_staging_assign_labels_dot_change_number_of_labels_tapped_v1.proto"
    ) {
      override fun encodedSize(`value`: EventBagStagingAssignLabelsChangeNumberOfLabelsTappedV1): Int {
        var size = value.unknownFields.size
        // Because the ids use the Int64Value wrapper adapter, a present id of 0 is still sized and
        // written, and only null is omitted.
        if (value.batch_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1, value.batch_id)
        if (value.order_delivery_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(2, value.order_delivery_id)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: EventBagStagingAssignLabelsChangeNumberOfLabelsTappedV1) {
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
        if (value.order_delivery_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.order_delivery_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer back to front, so writing unknown fields first and tag
      // 1 last yields the same layout as the forward encode: tag 1, tag 2, then unknown fields.
      override fun encode(writer: ReverseProtoWriter, `value`: EventBagStagingAssignLabelsChangeNumberOfLabelsTappedV1) {
        writer.writeBytes(value.unknownFields)
        if (value.order_delivery_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.order_delivery_id)
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
      }

      override fun decode(reader: ProtoReader): EventBagStagingAssignLabelsChangeNumberOfLabelsTappedV1 {
        var batch_id: Long? = null
        var order_delivery_id: Long? = null
        // forEachTag visits every field and returns the bytes collected by readUnknownField; a
        // repeated tag 1 or 2 overwrites the earlier value, so the last one wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = ProtoAdapter.INT64_VALUE.decode(reader)
            2 -> order_delivery_id = ProtoAdapter.INT64_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EventBagStagingAssignLabelsChangeNumberOfLabelsTappedV1(
          batch_id = batch_id,
          order_delivery_id = order_delivery_id,
          unknownFields = unknownFields
        )
      }

      // Null ids stay null, present ids go through the wrapper adapter's own redact, and unknown
      // fields are dropped entirely.
      override fun redact(`value`: EventBagStagingAssignLabelsChangeNumberOfLabelsTappedV1): EventBagStagingAssignLabelsChangeNumberOfLabelsTappedV1 = value.copy(
        batch_id = value.batch_id?.let(ProtoAdapter.INT64_VALUE::redact),
        order_delivery_id = value.order_delivery_id?.let(ProtoAdapter.INT64_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
