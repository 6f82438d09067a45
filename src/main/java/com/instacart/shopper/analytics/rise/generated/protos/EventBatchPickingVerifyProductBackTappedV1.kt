/*
 * Defines a protobuf message with five optional 64-bit identifiers, together with the ProtoAdapter
 * that sizes, encodes, decodes and redacts it. Decoding reads each tag into a local variable and
 * then builds one immutable instance. Any tag the adapter does not know is kept in unknownFields,
 * so it survives a decode and re-encode round trip. Both encode paths produce the same byte
 * layout: present fields in ascending tag order, followed by the unknown bytes. Equality, hashing
 * and copy all include unknownFields alongside the five fields.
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
 * Each field uses the INT64_VALUE wrapper adapter, so null means the field is absent. A wrapped 0
 * is still written and is read back as 0, not as null.
 */
public class EventBatchPickingVerifyProductBackTappedV1(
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
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "warehouseLocationId",
    schemaIndex = 3,
  )
  val warehouse_location_id: Long? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "itemId",
    schemaIndex = 4,
  )
  val item_id: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EventBatchPickingVerifyProductBackTappedV1, Nothing>(ADAPTER, unknownFields) {
  /**
   * This always throws AssertionError, so callers must use copy to derive a modified message.
   */
  @Deprecated("Builders are not available in Kotlin")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unknown bytes are compared as well as the fields. Two messages with identical fields but
   * different unknownFields are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventBatchPickingVerifyProductBackTappedV1) return false
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (order_delivery_id != other.order_delivery_id) return false
    if (shopper_order_item_id != other.shopper_order_item_id) return false
    if (warehouse_location_id != other.warehouse_location_id) return false
    if (item_id != other.item_id) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hashCode property inherited from Message caches the result, and 0 means it has not been
    // computed yet. A message whose computed hash really is 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 and adds the next field's hash, with a null
      // field adding 0. Field order therefore affects the result.
      result = result * 37 + (batch_id?.hashCode() ?: 0)
      result = result * 37 + (order_delivery_id?.hashCode() ?: 0)
      result = result * 37 + (shopper_order_item_id?.hashCode() ?: 0)
      result = result * 37 + (warehouse_location_id?.hashCode() ?: 0)
      result = result * 37 + (item_id?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Null fields are left out. For example, a message with only batch_id = 7 prints as
   * EventBatchPickingVerifyProductBackTappedV1{batch_id=7}, and an empty message prints as
   * EventBatchPickingVerifyProductBackTappedV1{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (batch_id != null) result += """batch_id=$batch_id"""
    if (order_delivery_id != null) result += """order_delivery_id=$order_delivery_id"""
    if (shopper_order_item_id != null) result += """shopper_order_item_id=$shopper_order_item_id"""
    if (warehouse_location_id != null) result +=
        """warehouse_location_id=$warehouse_location_id"""
    if (item_id != null) result += """item_id=$item_id"""
    return result.joinToString(prefix = "EventBatchPickingVerifyProductBackTappedV1{", separator =
        ", ", postfix = "}")
  }

  /**
   * Every argument defaults to the current value. Passing null explicitly clears that field, and
   * unknownFields carries over unless it is replaced.
   */
  public fun copy(
    batch_id: Long? = this.batch_id,
    order_delivery_id: Long? = this.order_delivery_id,
    shopper_order_item_id: Long? = this.shopper_order_item_id,
    warehouse_location_id: Long? = this.warehouse_location_id,
    item_id: Long? = this.item_id,
    unknownFields: ByteString = this.unknownFields,
  ): EventBatchPickingVerifyProductBackTappedV1 = EventBatchPickingVerifyProductBackTappedV1(batch_id,
      order_delivery_id, shopper_order_item_id, warehouse_location_id, item_id, unknownFields)

  companion object {
    // @JvmField exposes the adapter to Java as a plain static field instead of through a getter.
    @JvmField
    public val ADAPTER: ProtoAdapter<EventBatchPickingVerifyProductBackTappedV1> = object :
        ProtoAdapter<EventBatchPickingVerifyProductBackTappedV1>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventBatchPickingVerifyProductBackTappedV1::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventBatchPickingVerifyProductBackTappedV1",
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/event_batch_picking_verify_product_dot_back_tapped_v1.proto"
    ) {
      // The size is the unknown bytes plus, for each present field, its tag, length prefix and
      // wrapper body. This total must match exactly what encode writes.
      public override fun encodedSize(`value`: EventBatchPickingVerifyProductBackTappedV1): Int {
        var size = value.unknownFields.size
        if (value.batch_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1,
            value.batch_id)
        if (value.order_delivery_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(2,
            value.order_delivery_id)
        if (value.shopper_order_item_id != null) size +=
            ProtoAdapter.INT64_VALUE.encodedSizeWithTag(3, value.shopper_order_item_id)
        if (value.warehouse_location_id != null) size +=
            ProtoAdapter.INT64_VALUE.encodedSizeWithTag(4, value.warehouse_location_id)
        if (value.item_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(5,
            value.item_id)
        return size
      }

      // Fields go out in ascending tag order, and the preserved unknown bytes are appended last.
      public override fun encode(writer: ProtoWriter,
          `value`: EventBatchPickingVerifyProductBackTappedV1): Unit {
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1,
            value.batch_id)
        if (value.order_delivery_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2,
            value.order_delivery_id)
        if (value.shopper_order_item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3,
            value.shopper_order_item_id)
        if (value.warehouse_location_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4,
            value.warehouse_location_id)
        if (value.item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 5, value.item_id)
        writer.writeBytes(value.unknownFields)
      }

      // A ReverseProtoWriter fills its output from the end backward. Writing unknownFields first
      // and then tags 5 down to 1 therefore yields the same final byte order as the forward
      // encode.
      public override fun encode(writer: ReverseProtoWriter,
          `value`: EventBatchPickingVerifyProductBackTappedV1): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 5, value.item_id)
        if (value.warehouse_location_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4,
            value.warehouse_location_id)
        if (value.shopper_order_item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3,
            value.shopper_order_item_id)
        if (value.order_delivery_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2,
            value.order_delivery_id)
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1,
            value.batch_id)
      }

      public override fun decode(reader: ProtoReader): EventBatchPickingVerifyProductBackTappedV1 {
        var batch_id: Long? = null
        var order_delivery_id: Long? = null
        var shopper_order_item_id: Long? = null
        var warehouse_location_id: Long? = null
        var item_id: Long? = null
        // forEachTag visits every field on the wire and returns whatever readUnknownField
        // collected. If a tag appears twice, the later value overwrites the earlier one. Tags that
        // never appear leave their field null.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = ProtoAdapter.INT64_VALUE.decode(reader)
            2 -> order_delivery_id = ProtoAdapter.INT64_VALUE.decode(reader)
            3 -> shopper_order_item_id = ProtoAdapter.INT64_VALUE.decode(reader)
            4 -> warehouse_location_id = ProtoAdapter.INT64_VALUE.decode(reader)
            5 -> item_id = ProtoAdapter.INT64_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EventBatchPickingVerifyProductBackTappedV1(
          batch_id = batch_id,
          order_delivery_id = order_delivery_id,
          shopper_order_item_id = shopper_order_item_id,
          warehouse_location_id = warehouse_location_id,
          item_id = item_id,
          unknownFields = unknownFields
        )
      }

      public override
          // Each present value is passed through INT64_VALUE's redact, null fields stay null, and
          // unknownFields is replaced with empty bytes in the copy.
          fun redact(`value`: EventBatchPickingVerifyProductBackTappedV1): EventBatchPickingVerifyProductBackTappedV1 = value.copy(
        batch_id = value.batch_id?.let(ProtoAdapter.INT64_VALUE::redact),
        order_delivery_id = value.order_delivery_id?.let(ProtoAdapter.INT64_VALUE::redact),
        shopper_order_item_id = value.shopper_order_item_id?.let(ProtoAdapter.INT64_VALUE::redact),
        warehouse_location_id = value.warehouse_location_id?.let(ProtoAdapter.INT64_VALUE::redact),
        item_id = value.item_id?.let(ProtoAdapter.INT64_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixes the Java serialization version identifier for this class at 0.
    private const val serialVersionUID: Long = 0L
  }
}
