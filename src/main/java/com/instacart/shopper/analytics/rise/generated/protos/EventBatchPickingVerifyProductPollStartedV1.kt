/*
 * Defines an immutable message holding five optional 64-bit identifiers and an optional start
 * timestamp, with a Wire ProtoAdapter that converts it to and from protobuf bytes. Instances come
 * from the constructor, from copy, or from the adapter's decode, and all three go through the
 * primary constructor. The adapter's size, encode and decode methods agree on tags 1 to 6 and
 * their field types. Tags it does not recognise are kept as unknownFields and written back after
 * the known fields, so they survive a decode and re-encode.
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
import java.time.Instant
import okio.ByteString

/**
 * Each identifier uses the INT64_VALUE adapter, the wrapped Int64Value form, so null means the
 * field is absent rather than zero. start_time uses the INSTANT adapter. A null field is skipped
 * by encodedSizeWithTag and encodeWithTag, so it adds no bytes to the output.
 */
class EventBatchPickingVerifyProductPollStartedV1(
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
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "warehouseLocationId",
    schemaIndex = 3,
  )
  public val warehouse_location_id: Long? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "startTime",
    schemaIndex = 4,
  )
  public val start_time: Instant? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "itemId",
    schemaIndex = 5,
  )
  public val item_id: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EventBatchPickingVerifyProductPollStartedV1, Nothing>(ADAPTER, unknownFields) {
  /**
   * This always throws, so callers must use the constructor or copy to build a changed message.
   */
  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields are compared too, so two messages with identical known fields but different
   * unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventBatchPickingVerifyProductPollStartedV1) return false
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (order_delivery_id != other.order_delivery_id) return false
    if (shopper_order_item_id != other.shopper_order_item_id) return false
    if (warehouse_location_id != other.warehouse_location_id) return false
    if (start_time != other.start_time) return false
    if (item_id != other.item_id) return false
    return true
  }

  /**
   * The hash is cached in super.hashCode, and 0 there means not yet computed. A message whose hash
   * really is 0 is recomputed on every call, which gives the same value because every field is
   * immutable. Each null field adds 0 before the next multiply by 37.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (batch_id?.hashCode() ?: 0)
      result = result * 37 + (order_delivery_id?.hashCode() ?: 0)
      result = result * 37 + (shopper_order_item_id?.hashCode() ?: 0)
      result = result * 37 + (warehouse_location_id?.hashCode() ?: 0)
      result = result * 37 + (start_time?.hashCode() ?: 0)
      result = result * 37 + (item_id?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields appear, and unknownFields never do. With only batch_id = 5 set, this
   * gives EventBatchPickingVerifyProductPollStartedV1{batch_id=5}. With every field null, it gives
   * EventBatchPickingVerifyProductPollStartedV1{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (batch_id != null) result += """batch_id=$batch_id"""
    if (order_delivery_id != null) result += """order_delivery_id=$order_delivery_id"""
    if (shopper_order_item_id != null) result += """shopper_order_item_id=$shopper_order_item_id"""
    if (warehouse_location_id != null) result += """warehouse_location_id=$warehouse_location_id"""
    if (start_time != null) result += """start_time=$start_time"""
    if (item_id != null) result += """item_id=$item_id"""
    return result.joinToString(prefix = "EventBatchPickingVerifyProductPollStartedV1{", separator =
        ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to the current value, so naming one argument changes only that field.
   * unknownFields are carried over unless the caller replaces them, as redact does.
   */
  public fun copy(
    batch_id: Long? = this.batch_id,
    order_delivery_id: Long? = this.order_delivery_id,
    shopper_order_item_id: Long? = this.shopper_order_item_id,
    warehouse_location_id: Long? = this.warehouse_location_id,
    start_time: Instant? = this.start_time,
    item_id: Long? = this.item_id,
    unknownFields: ByteString = this.unknownFields,
  ): EventBatchPickingVerifyProductPollStartedV1 = EventBatchPickingVerifyProductPollStartedV1(
    batch_id, order_delivery_id, shopper_order_item_id, warehouse_location_id, start_time, item_id,
    unknownFields)

  /**
   * The ADAPTER is passed to the Message superclass, which routes serialization of every instance
   * through it.
   */
  public companion object {
    // The adapter is built with the length-delimited encoding used for nested messages, the type
    // URL used when packing into Any, proto3 syntax, no identity value, and the path of the source
    // proto file.
    @JvmField
    public val ADAPTER: ProtoAdapter<EventBatchPickingVerifyProductPollStartedV1> = object :
        ProtoAdapter<EventBatchPickingVerifyProductPollStartedV1>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventBatchPickingVerifyProductPollStartedV1::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventBatchPickingVerifyProductPollStartedV1", 
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/event_batch_picking_verify_product_dot_poll_started_v1.proto"
    ) {
      // The size is the sum of the unknown bytes and the tag-plus-payload size of each present
      // field. It must match exactly what encode writes, because a length prefix for this message
      // nested in another is taken from this number.
      override fun encodedSize(value: EventBatchPickingVerifyProductPollStartedV1): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1, value.batch_id)
        size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(2, value.order_delivery_id)
        size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(3, value.shopper_order_item_id)
        size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(4, value.warehouse_location_id)
        size += ProtoAdapter.INSTANT.encodedSizeWithTag(5, value.start_time)
        size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(6, value.item_id)
        return size
      }

      // The forward writer emits fields in ascending tag order, then appends the preserved unknown
      // bytes.
      override fun encode(writer: ProtoWriter, value: EventBatchPickingVerifyProductPollStartedV1) {
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.order_delivery_id)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3, value.shopper_order_item_id)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4, value.warehouse_location_id)
        ProtoAdapter.INSTANT.encodeWithTag(writer, 5, value.start_time)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 6, value.item_id)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the calls run in reverse: unknown
      // bytes first, then tag 6 down to tag 1. The resulting bytes are in the same order as the
      // forward encode.
      override fun encode(writer: ReverseProtoWriter,
          value: EventBatchPickingVerifyProductPollStartedV1) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 6, value.item_id)
        ProtoAdapter.INSTANT.encodeWithTag(writer, 5, value.start_time)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4, value.warehouse_location_id)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3, value.shopper_order_item_id)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.order_delivery_id)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
      }

      // Every local starts as null, so a tag missing from the input leaves its field null. If a
      // tag appears more than once, the later value overwrites the earlier one.
      override fun decode(reader: ProtoReader): EventBatchPickingVerifyProductPollStartedV1 {
        var batch_id: Long? = null
        var order_delivery_id: Long? = null
        var shopper_order_item_id: Long? = null
        var warehouse_location_id: Long? = null
        var start_time: Instant? = null
        var item_id: Long? = null
        // forEachTag reads tags until the end of this message and returns the bytes gathered by
        // readUnknownField for any tag other than 1 to 6. For example, a tag 9 from a newer schema
        // is kept here rather than lost.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = ProtoAdapter.INT64_VALUE.decode(reader)
            2 -> order_delivery_id = ProtoAdapter.INT64_VALUE.decode(reader)
            3 -> shopper_order_item_id = ProtoAdapter.INT64_VALUE.decode(reader)
            4 -> warehouse_location_id = ProtoAdapter.INT64_VALUE.decode(reader)
            5 -> start_time = ProtoAdapter.INSTANT.decode(reader)
            6 -> item_id = ProtoAdapter.INT64_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments keep each decoded local tied to its own field, even though several share
        // the Long? type.
        return EventBatchPickingVerifyProductPollStartedV1(
          batch_id = batch_id,
          order_delivery_id = order_delivery_id,
          shopper_order_item_id = shopper_order_item_id,
          warehouse_location_id = warehouse_location_id,
          start_time = start_time,
          item_id = item_id,
          unknownFields = unknownFields
        )
      }

      // Each present field is passed through its own adapter's redact, and a null field stays
      // null. Unknown bytes are dropped entirely, since their contents cannot be inspected field
      // by field.
      override fun redact(value: EventBatchPickingVerifyProductPollStartedV1):
          EventBatchPickingVerifyProductPollStartedV1 = value.copy(
        batch_id = value.batch_id?.let(ProtoAdapter.INT64_VALUE::redact),
        order_delivery_id = value.order_delivery_id?.let(ProtoAdapter.INT64_VALUE::redact),
        shopper_order_item_id = value.shopper_order_item_id?.let(ProtoAdapter.INT64_VALUE::redact),
        warehouse_location_id = value.warehouse_location_id?.let(ProtoAdapter.INT64_VALUE::redact),
        start_time = value.start_time?.let(ProtoAdapter.INSTANT::redact),
        item_id = value.item_id?.let(ProtoAdapter.INT64_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // This is the fixed version number used when instances go through Java serialization.
    private const val serialVersionUID: Long = 0L
  }
}
