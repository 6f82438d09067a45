/*
 * Holds an event record of up to five optional 64-bit identifiers and converts it to and from
 * protobuf bytes with the Wire library. The class only stores the values; its companion ADAPTER
 * does the size calculation, encoding, decoding and redaction, and the Message base class calls
 * into it. Each identifier uses the wrapped Int64Value encoding, so null means absent and zero
 * stays distinct from absent. Tags the decoder does not recognise are kept in unknownFields and
 * written back out on encode, so they survive a round trip.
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
 * Tags 1 to 5 declared here must stay in step with the ADAPTER methods below, which hard-code the
 * same tag numbers.
 */
class EventBatchPickingVerifyProductViewAppearV1(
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
) : Message<EventBatchPickingVerifyProductViewAppearV1, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so a changed instance has to be made with copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Each parameter defaults to the current value, so copy(item_id = 9) keeps the other four
   * identifiers and the unknown bytes and replaces only item_id.
   */
  fun copy(
    batch_id: Long? = this.batch_id,
    order_delivery_id: Long? = this.order_delivery_id,
    shopper_order_item_id: Long? = this.shopper_order_item_id,
    warehouse_location_id: Long? = this.warehouse_location_id,
    item_id: Long? = this.item_id,
    unknownFields: ByteString = this.unknownFields
  ): EventBatchPickingVerifyProductViewAppearV1 =
      EventBatchPickingVerifyProductViewAppearV1(batch_id, order_delivery_id, shopper_order_item_id,
      warehouse_location_id, item_id, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventBatchPickingVerifyProductViewAppearV1) return false
    // Unknown bytes take part in equality, so two events with identical identifiers but different
    // preserved unknown fields compare unequal.
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (order_delivery_id != other.order_delivery_id) return false
    if (shopper_order_item_id != other.shopper_order_item_id) return false
    if (warehouse_location_id != other.warehouse_location_id) return false
    if (item_id != other.item_id) return false
    return true
  }

  override fun hashCode(): Int {
    // hashCode here is the cache field inherited from Message; zero marks it as not yet computed,
    // so a hash that really comes out as zero is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, with null counting as 0; with
      // unknown-bytes hash u and only batch_id = 5 set, the result is (u*37 + 5) * 37^4.
      result = result * 37 + (batch_id?.hashCode() ?: 0)
      result = result * 37 + (order_delivery_id?.hashCode() ?: 0)
      result = result * 37 + (shopper_order_item_id?.hashCode() ?: 0)
      result = result * 37 + (warehouse_location_id?.hashCode() ?: 0)
      result = result * 37 + (item_id?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out: with only batch_id = 7 and item_id = 9 set, the result is
    // EventBatchPickingVerifyProductViewAppearV1{batch_id=7, item_id=9}, and with nothing set the
    // braces are empty.
    if (batch_id != null) result += """batch_id=$batch_id"""
    if (order_delivery_id != null) result += """order_delivery_id=$order_delivery_id"""
    if (shopper_order_item_id != null) result += """shopper_order_item_id=$shopper_order_item_id"""
    if (warehouse_location_id != null) result += """warehouse_location_id=$warehouse_location_id"""
    if (item_id != null) result += """item_id=$item_id"""
    return result.joinToString(prefix = "EventBatchPickingVerifyProductViewAppearV1{", separator =
        ", ", postfix = "}")
  }

  companion object {
    /**
     * The constructor arguments give the length-delimited wire type, the type URL used when the
     * message is packed into an Any, proto3 syntax and the schema file path.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<EventBatchPickingVerifyProductViewAppearV1> = object :
        ProtoAdapter<EventBatchPickingVerifyProductViewAppearV1>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventBatchPickingVerifyProductViewAppearV1::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventBatchPickingVerifyProductViewAppearV1", 
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/event_batch_picking_verify_product_dot_view_appear_v1.proto"
    ) {
      override fun encodedSize(value: EventBatchPickingVerifyProductViewAppearV1): Int {
        // The total must equal exactly what the forward encoder writes: the preserved unknown
        // bytes plus, for each non-null identifier, its tag, length prefix and wrapped value.
        var size = value.unknownFields.size
        if (value.batch_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1, value.batch_id)
        if (value.order_delivery_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(2, value.order_delivery_id)
        if (value.shopper_order_item_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(3, value.shopper_order_item_id)
        if (value.warehouse_location_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(4, value.warehouse_location_id)
        if (value.item_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(5, value.item_id)
        return size
      }

      override fun encode(writer: ProtoWriter, value: EventBatchPickingVerifyProductViewAppearV1) {
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
        if (value.order_delivery_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.order_delivery_id)
        if (value.shopper_order_item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3, value.shopper_order_item_id)
        if (value.warehouse_location_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4, value.warehouse_location_id)
        if (value.item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 5, value.item_id)
        // Unknown bytes go last, after the known fields in tag order 1 to 5.
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: EventBatchPickingVerifyProductViewAppearV1) {
        // The reverse writer fills its buffer from the end, so writing unknown bytes first and
        // then tags 5 down to 1 yields the same byte order as the forward encoder.
        writer.writeBytes(value.unknownFields)
        if (value.item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 5, value.item_id)
        if (value.warehouse_location_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4, value.warehouse_location_id)
        if (value.shopper_order_item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3, value.shopper_order_item_id)
        if (value.order_delivery_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.order_delivery_id)
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
      }

      override fun decode(reader: ProtoReader): EventBatchPickingVerifyProductViewAppearV1 {
        var batch_id: Long? = null
        var order_delivery_id: Long? = null
        var shopper_order_item_id: Long? = null
        var warehouse_location_id: Long? = null
        var item_id: Long? = null
        // forEachTag reads to the end of the message and returns the bytes collected by
        // readUnknownField; a tag that appears twice keeps its last value, since each assignment
        // overwrites the one before.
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
        return EventBatchPickingVerifyProductViewAppearV1(
          batch_id = batch_id,
          order_delivery_id = order_delivery_id,
          shopper_order_item_id = shopper_order_item_id,
          warehouse_location_id = warehouse_location_id,
          item_id = item_id,
          unknownFields = unknownFields
        )
      }

      // Non-null identifiers go through the wrapper adapter's redact, nulls stay null, and
      // unknownFields are cleared because the adapter cannot tell what they hold.
      override fun redact(value: EventBatchPickingVerifyProductViewAppearV1):
          EventBatchPickingVerifyProductViewAppearV1 = value.copy(
        batch_id = value.batch_id?.let(ProtoAdapter.INT64_VALUE::redact),
        order_delivery_id = value.order_delivery_id?.let(ProtoAdapter.INT64_VALUE::redact),
        shopper_order_item_id = value.shopper_order_item_id?.let(ProtoAdapter.INT64_VALUE::redact),
        warehouse_location_id = value.warehouse_location_id?.let(ProtoAdapter.INT64_VALUE::redact),
        item_id = value.item_id?.let(ProtoAdapter.INT64_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Version constant for Java serialization of the message.
     */
    private const val serialVersionUID: Long = 0L
  }
}
