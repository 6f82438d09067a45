/*
 * Defines an immutable protobuf event with six optional 64-bit ids and measurements, plus the Wire
 * adapter that sizes, encodes, decodes and redacts it. Each field is a nullable Long sent as a
 * google.protobuf.Int64Value wrapper, so an absent value (null) stays distinct from an explicit
 * zero. The companion ADAPTER is passed to the Message base class and is the only path to and from
 * bytes. The forward and reverse encoders must write the same tags, and decode must read back
 * every tag they write. Tags the decoder does not know are kept in unknownFields and written out
 * again on re-encode.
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
 * Field tags 1 to 6 and the INT64_VALUE adapter named in each annotation must match the tags used
 * in ADAPTER. Each field defaults to null, so a freshly constructed event has nothing set and
 * encodes to an empty body.
 */
public class EventBatchPickingVerifyProductPollMaxAttemptsReachedV1(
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
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    schemaIndex = 4,
  )
  public val duration: Long? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "itemId",
    schemaIndex = 5,
  )
  public val item_id: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EventBatchPickingVerifyProductPollMaxAttemptsReachedV1, Nothing>(ADAPTER,
    unknownFields) {
  /**
   * Calling this always throws AssertionError; to change a value, use copy instead.
   */
  @Deprecated(message = "Builders are deprecated")
  override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Builds a new instance, because the class is immutable. Every parameter defaults to the current
   * value, so copy(duration = 5L) changes only duration and keeps the unknown fields.
   */
  public fun copy(
    batch_id: Long? = this.batch_id,
    order_delivery_id: Long? = this.order_delivery_id,
    shopper_order_item_id: Long? = this.shopper_order_item_id,
    warehouse_location_id: Long? = this.warehouse_location_id,
    duration: Long? = this.duration,
    item_id: Long? = this.item_id,
    unknownFields: ByteString = this.unknownFields,
  ): EventBatchPickingVerifyProductPollMaxAttemptsReachedV1 =
      EventBatchPickingVerifyProductPollMaxAttemptsReachedV1(batch_id, order_delivery_id,
      shopper_order_item_id, warehouse_location_id, duration, item_id, unknownFields)

  /**
   * Two events are equal only if all six fields and the preserved unknown bytes match. Null equals
   * only null, so an unset batch_id differs from batch_id = 0L.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventBatchPickingVerifyProductPollMaxAttemptsReachedV1) return false
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (order_delivery_id != other.order_delivery_id) return false
    if (shopper_order_item_id != other.shopper_order_item_id) return false
    if (warehouse_location_id != other.warehouse_location_id) return false
    if (duration != other.duration) return false
    if (item_id != other.item_id) return false
    return true
  }

  /**
   * The hash is cached in the inherited hashCode field, and 0 means it has not been computed yet.
   * If a real hash happens to come out as 0, it is recomputed on each call. Fields fold in
   * declaration order with multiplier 37, and null counts as 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (batch_id?.hashCode() ?: 0)
      result = result * 37 + (order_delivery_id?.hashCode() ?: 0)
      result = result * 37 + (shopper_order_item_id?.hashCode() ?: 0)
      result = result * 37 + (warehouse_location_id?.hashCode() ?: 0)
      result = result * 37 + (duration?.hashCode() ?: 0)
      result = result * 37 + (item_id?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed. With batch_id = 7 and item_id = 9 set, the result is
   * EventBatchPickingVerifyProductPollMaxAttemptsReachedV1{batch_id=7, item_id=9}. With every
   * field null, it is the name followed by {}. Unknown fields are never shown.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (batch_id != null) result += """batch_id=$batch_id"""
    if (order_delivery_id != null) result += """order_delivery_id=$order_delivery_id"""
    if (shopper_order_item_id != null) result +=
        """shopper_order_item_id=$shopper_order_item_id"""
    if (warehouse_location_id != null) result += """warehouse_location_id=$warehouse_location_id"""
    if (duration != null) result += """duration=$duration"""
    if (item_id != null) result += """item_id=$item_id"""
    return result.joinToString(prefix = "EventBatchPickingVerifyProductPollMaxAttemptsReachedV1{",
        separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<EventBatchPickingVerifyProductPollMaxAttemptsReachedV1> =
        object :
        ProtoAdapter<EventBatchPickingVerifyProductPollMaxAttemptsReachedV1>(FieldEncoding.LENGTH_DELIMITED,
        EventBatchPickingVerifyProductPollMaxAttemptsReachedV1::class,
        "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventBatchPickingVerifyProductPollMaxAttemptsReachedV1",
        Syntax.PROTO_3, null,
        "instacart/events/emission/fulfillment/v1/event_batch_picking_verify_product_dot_poll_max_attempts_reached_v1.proto")
        {
      // The total is the raw unknown-field bytes plus, for each non-null field, the wrapper's size
      // with its tag and length prefix. This must stay in step with encode, or the length prefixes
      // written by an enclosing message will be wrong.
      override fun encodedSize(value: EventBatchPickingVerifyProductPollMaxAttemptsReachedV1):
          Int {
        var size = value.unknownFields.size
        if (value.batch_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1, value.batch_id)
        if (value.order_delivery_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(2, value.order_delivery_id)
        if (value.shopper_order_item_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(3, value.shopper_order_item_id)
        if (value.warehouse_location_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(4, value.warehouse_location_id)
        if (value.duration != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(5, value.duration)
        if (value.item_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(6, value.item_id)
        return size
      }

      // Writes fields in ascending tag order and appends unknown fields last. Null fields are
      // skipped entirely, which is how absence survives the round trip.
      override fun encode(writer: ProtoWriter,
          value: EventBatchPickingVerifyProductPollMaxAttemptsReachedV1) {
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
        if (value.order_delivery_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.order_delivery_id)
        if (value.shopper_order_item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3, value.shopper_order_item_id)
        if (value.warehouse_location_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4, value.warehouse_location_id)
        if (value.duration != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 5, value.duration)
        if (value.item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 6, value.item_id)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter builds output from the end backwards, so the calls run in the opposite
      // order. The bytes it produces therefore match the forward encoder: tags 1 to 6, then the
      // unknown fields.
      override fun encode(writer: ReverseProtoWriter,
          value: EventBatchPickingVerifyProductPollMaxAttemptsReachedV1) {
        writer.writeBytes(value.unknownFields)
        if (value.item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 6, value.item_id)
        if (value.duration != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 5, value.duration)
        if (value.warehouse_location_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4, value.warehouse_location_id)
        if (value.shopper_order_item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3, value.shopper_order_item_id)
        if (value.order_delivery_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.order_delivery_id)
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
      }

      // Every field starts as null, so any tag missing from the input decodes as unset rather than
      // zero.
      override fun decode(reader: ProtoReader): EventBatchPickingVerifyProductPollMaxAttemptsReachedV1 {
        var batch_id: Long? = null
        var order_delivery_id: Long? = null
        var shopper_order_item_id: Long? = null
        var warehouse_location_id: Long? = null
        var duration: Long? = null
        var item_id: Long? = null
        // The token from beginMessage must be handed to endMessageAndGetUnknownFields. That call
        // closes this message's bounds and returns the bytes gathered by readUnknownField.
        val token = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          // -1 marks the end of the message
          if (tag == -1) break
          // If a tag appears more than once, the last value read wins. Any tag other than 1 to 6
          // is kept rather than dropped, so it is re-emitted when the event is encoded again.
          when (tag) {
            1 -> batch_id = ProtoAdapter.INT64_VALUE.decode(reader)
            2 -> order_delivery_id = ProtoAdapter.INT64_VALUE.decode(reader)
            3 -> shopper_order_item_id = ProtoAdapter.INT64_VALUE.decode(reader)
            4 -> warehouse_location_id = ProtoAdapter.INT64_VALUE.decode(reader)
            5 -> duration = ProtoAdapter.INT64_VALUE.decode(reader)
            6 -> item_id = ProtoAdapter.INT64_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return EventBatchPickingVerifyProductPollMaxAttemptsReachedV1(
          batch_id = batch_id,
          order_delivery_id = order_delivery_id,
          shopper_order_item_id = shopper_order_item_id,
          warehouse_location_id = warehouse_location_id,
          duration = duration,
          item_id = item_id,
          unknownFields = unknownFields
        )
      }

      // Each non-null field goes through the INT64_VALUE adapter's redact, and null fields stay
      // null. Unknown fields are always cleared, because their contents cannot be inspected.
      override fun redact(value: EventBatchPickingVerifyProductPollMaxAttemptsReachedV1):
          EventBatchPickingVerifyProductPollMaxAttemptsReachedV1 = value.copy(
        batch_id = value.batch_id?.let(ProtoAdapter.INT64_VALUE::redact),
        order_delivery_id = value.order_delivery_id?.let(ProtoAdapter.INT64_VALUE::redact),
        shopper_order_item_id = value.shopper_order_item_id?.let(ProtoAdapter.INT64_VALUE::redact),
        warehouse_location_id = value.warehouse_location_id?.let(ProtoAdapter.INT64_VALUE::redact),
        duration = value.duration?.let(ProtoAdapter.INT64_VALUE::redact),
        item_id = value.item_id?.let(ProtoAdapter.INT64_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * This ties the serialized form of the class to a fixed version number, so Java serialization
     * does not depend on the class's computed default.
     */
    private const val serialVersionUID: Long = 0L
  }
}
