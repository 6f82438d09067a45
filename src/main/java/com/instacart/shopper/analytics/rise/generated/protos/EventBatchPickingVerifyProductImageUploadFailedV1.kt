/*
 * An immutable protobuf message with five optional 64-bit ids, and a companion adapter that sizes,
 * encodes, decodes and redacts it. Each id goes through Wire's INT64_VALUE adapter, so a null
 * field is left out of the bytes, and an id of 0 is still written. Decoding builds a new instance
 * from the tags it reads. Tags it does not know are kept in unknownFields and written back on
 * encode. Forward encoding, reverse encoding and encodedSize must handle the same fields in the
 * same way, or sizes and bytes will not match.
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
 * The constructor parameters are the whole state. Each field's tag number and adapter name in its
 * annotation must match the tags used in the adapter below.
 */
class EventBatchPickingVerifyProductImageUploadFailedV1(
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
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "shopperOrderItemId",
    schemaIndex = 2
  )
  val shopper_order_item_id: Long? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "warehouseLocationId",
    schemaIndex = 3
  )
  val warehouse_location_id: Long? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "itemId",
    schemaIndex = 4
  )
  val item_id: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<EventBatchPickingVerifyProductImageUploadFailedV1, Nothing>(ADAPTER, unknownFields) {
  /**
   * This always throws, so callers can never get a builder. To change a field, use copy instead.
   */
  @Deprecated("Builders are deprecated")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unknown bytes are compared before the fields. Two messages with the same ids but different
   * unknown fields are therefore not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventBatchPickingVerifyProductImageUploadFailedV1) return false
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (order_delivery_id != other.order_delivery_id) return false
    if (shopper_order_item_id != other.shopper_order_item_id) return false
    if (warehouse_location_id != other.warehouse_location_id) return false
    if (item_id != other.item_id) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, and 0 means it has not been computed
   * yet. For example, with all ids null and a hash h for unknownFields, each step multiplies by 37
   * and adds 0, giving h·37⁵. A hash that really comes out as 0 is recomputed on every call.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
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
   * Only non-null ids are listed, and unknown fields are never shown. A message with every id null
   * prints as the class name followed by empty braces.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (batch_id != null) result += """batch_id=$batch_id"""
    if (order_delivery_id != null) result += """order_delivery_id=$order_delivery_id"""
    if (shopper_order_item_id != null) result += """shopper_order_item_id=$shopper_order_item_id"""
    if (warehouse_location_id != null) result += """warehouse_location_id=$warehouse_location_id"""
    if (item_id != null) result += """item_id=$item_id"""
    return result.joinToString(prefix = "EventBatchPickingVerifyProductImageUploadFailedV1{",
        separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to the current value, so passing only one argument changes just that
   * field. Passing null explicitly removes that id from the encoded form.
   */
  public fun copy(
    batch_id: Long? = this.batch_id,
    order_delivery_id: Long? = this.order_delivery_id,
    shopper_order_item_id: Long? = this.shopper_order_item_id,
    warehouse_location_id: Long? = this.warehouse_location_id,
    item_id: Long? = this.item_id,
    unknownFields: ByteString = this.unknownFields
  ): EventBatchPickingVerifyProductImageUploadFailedV1 =
      EventBatchPickingVerifyProductImageUploadFailedV1(batch_id, order_delivery_id,
      shopper_order_item_id, warehouse_location_id, item_id, unknownFields)

  public companion object {
    // JvmField exposes the adapter as a static field for Java callers. The type URL and the .proto
    // path passed below identify the schema this message belongs to.
    @JvmField
    public val ADAPTER: ProtoAdapter<EventBatchPickingVerifyProductImageUploadFailedV1> = object :
        ProtoAdapter<EventBatchPickingVerifyProductImageUploadFailedV1>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventBatchPickingVerifyProductImageUploadFailedV1::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventBatchPickingVerifyProductImageUploadFailedV1", 
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/event_batch_picking_verify_product_dot_image_upload_failed_v1.proto"
    ) {
      // The size starts from the raw length of the unknown bytes. It then adds, for each non-null
      // id, its tag, length prefix and wrapped value, which is the same set of fields the two
      // encode methods write.
      public override fun encodedSize(`value`: EventBatchPickingVerifyProductImageUploadFailedV1):
          Int {
        var size = value.unknownFields.size
        if (value.batch_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1, value.batch_id)
        if (value.order_delivery_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(2, value.order_delivery_id)
        if (value.shopper_order_item_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(3, value.shopper_order_item_id)
        if (value.warehouse_location_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(4, value.warehouse_location_id)
        if (value.item_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(5, value.item_id)
        return size
      }

      public override fun encode(writer: ProtoWriter,
          `value`: EventBatchPickingVerifyProductImageUploadFailedV1): Unit {
        // Fields are written in ascending tag order, and the unknown bytes come last.
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
        if (value.order_delivery_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.order_delivery_id)
        if (value.shopper_order_item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3, value.shopper_order_item_id)
        if (value.warehouse_location_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4, value.warehouse_location_id)
        if (value.item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 5, value.item_id)
        writer.writeBytes(value.unknownFields)
      }

      // This writer fills its buffer from the end backward, so the steps run in the reverse order
      // of the forward encoder. Unknown bytes go in first, then tags 5 down to 1, which gives the
      // same final byte order.
      public override fun encode(writer: ReverseProtoWriter,
          `value`: EventBatchPickingVerifyProductImageUploadFailedV1): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 5, value.item_id)
        if (value.warehouse_location_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4, value.warehouse_location_id)
        if (value.shopper_order_item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3, value.shopper_order_item_id)
        if (value.order_delivery_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.order_delivery_id)
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
      }

      // Every id starts as null, so a tag that never appears stays absent. If a tag appears more
      // than once, the later assignment overwrites the earlier one, so the last value wins.
      public override fun decode(reader: ProtoReader):
          EventBatchPickingVerifyProductImageUploadFailedV1 {
        var batch_id: Long? = null
        var order_delivery_id: Long? = null
        var shopper_order_item_id: Long? = null
        var warehouse_location_id: Long? = null
        var item_id: Long? = null
        // forEachTag runs the block once per field. Bytes passed to readUnknownField are collected
        // and returned here, which keeps unknown tags so they can be re-emitted.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id =
                ProtoAdapter.INT64_VALUE.decode(reader)
            2 -> order_delivery_id =
                ProtoAdapter.INT64_VALUE.decode(reader)
            3 -> shopper_order_item_id =
                ProtoAdapter.INT64_VALUE.decode(reader)
            4 -> warehouse_location_id =
                ProtoAdapter.INT64_VALUE.decode(reader)
            5 -> item_id =
                ProtoAdapter.INT64_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EventBatchPickingVerifyProductImageUploadFailedV1(
          batch_id = batch_id,
          order_delivery_id = order_delivery_id,
          shopper_order_item_id = shopper_order_item_id,
          warehouse_location_id = warehouse_location_id,
          item_id = item_id,
          unknownFields = unknownFields
        )
      }

      // Each id that is set is passed through INT64_VALUE.redact, and a null id stays null.
      // unknownFields is replaced with EMPTY, so unrecognised data never survives redaction.
      public override
          fun redact(`value`: EventBatchPickingVerifyProductImageUploadFailedV1):
          EventBatchPickingVerifyProductImageUploadFailedV1 = value.copy(
        batch_id = value.batch_id?.let(ProtoAdapter.INT64_VALUE::redact),
        order_delivery_id = value.order_delivery_id?.let(ProtoAdapter.INT64_VALUE::redact),
        shopper_order_item_id = value.shopper_order_item_id?.let(ProtoAdapter.INT64_VALUE::redact),
        warehouse_location_id = value.warehouse_location_id?.let(ProtoAdapter.INT64_VALUE::redact),
        item_id = value.item_id?.let(ProtoAdapter.INT64_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // This is the fixed serialization version for Java serialization of the message.
    private const val serialVersionUID: Long = 0L
  }
}
