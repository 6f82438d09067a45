/*
 * Defines an immutable protobuf message with five optional 64-bit identifiers, plus the Wire
 * adapter that sizes, writes, reads and redacts it. Each identifier uses the Int64Value wrapper
 * adapter, so null means the field is absent, while a present zero stays distinct from absent.
 * Decoding keeps tags it does not recognise in unknownFields, and encoding writes them back, so
 * they survive a round trip. The size, forward-encode and reverse-encode paths must all cover the
 * same fields with the same tags, or a length prefix would not match the bytes that follow.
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
 * Instances are never changed after construction; use copy to derive a changed value, since no
 * builder is available.
 */
public class EventBatchPickingVerifyProductIntroViewAppearV1(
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
    jsonName = "itemId",
    schemaIndex = 4,
  )
  public val item_id: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EventBatchPickingVerifyProductIntroViewAppearV1,
    Nothing>(ADAPTER, unknownFields) {
  /**
   * Returns a new instance where every omitted argument keeps this message's value, unknownFields
   * included, so copy(item_id = null) clears only that one field.
   */
  public fun copy(
    batch_id: Long? = this.batch_id,
    order_delivery_id: Long? = this.order_delivery_id,
    shopper_order_item_id: Long? = this.shopper_order_item_id,
    warehouse_location_id: Long? = this.warehouse_location_id,
    item_id: Long? = this.item_id,
    unknownFields: ByteString = this.unknownFields,
  ): EventBatchPickingVerifyProductIntroViewAppearV1 =
      EventBatchPickingVerifyProductIntroViewAppearV1(batch_id, order_delivery_id,
      shopper_order_item_id, warehouse_location_id, item_id, unknownFields)

  /**
   * Compares every field and the preserved unknown bytes, so two messages with identical known
   * fields but different unknown tags are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventBatchPickingVerifyProductIntroViewAppearV1) return false
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (order_delivery_id != other.order_delivery_id) return false
    if (shopper_order_item_id != other.shopper_order_item_id) return false
    if (warehouse_location_id != other.warehouse_location_id) return false
    if (item_id != other.item_id) return false
    return true
  }

  /**
   * Caches the hash in the inherited hashCode field, where 0 means not yet computed; a hash that
   * really works out to 0 is therefore recomputed on each call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 and adds the next field's hash, with null
      // contributing 0, so fields are combined in a fixed order.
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
   * Lists only non-null fields: with batch_id=7 and item_id=9 the result is
   * EventBatchPickingVerifyProductIntroViewAppearV1{batch_id=7, item_id=9}, and with every field
   * null it is the class name followed by {}. Unknown fields are never printed.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (batch_id != null) result += """batch_id=$batch_id"""
    if (order_delivery_id != null) result += """order_delivery_id=$order_delivery_id"""
    if (shopper_order_item_id != null) result += """shopper_order_item_id=$shopper_order_item_id"""
    if (warehouse_location_id != null) result += """warehouse_location_id=$warehouse_location_id"""
    if (item_id != null) result += """item_id=$item_id"""
    return result.joinToString(prefix = "EventBatchPickingVerifyProductIntroViewAppearV1{", separator = ", ", postfix = "}")
  }

  /**
   * Always throws, so callers must use the constructor or copy instead.
   */
  @Deprecated("Builders are not available for this message")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    // The single adapter passed to the Message superclass; it uses length-delimited encoding and
    // proto3 syntax.
    @JvmField
    public val ADAPTER: ProtoAdapter<EventBatchPickingVerifyProductIntroViewAppearV1> =
        object :
        ProtoAdapter<EventBatchPickingVerifyProductIntroViewAppearV1>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventBatchPickingVerifyProductIntroViewAppearV1::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventBatchPickingVerifyProductIntroViewAppearV1", 
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/event_batch_picking_verify_product_intro_dot_view_appear_v1.proto"
    ) {
      // Must equal the byte count the encode methods produce: the raw unknown bytes, plus the tag
      // and wrapped value for each non-null field, with null fields adding nothing.
      override fun encodedSize(value: EventBatchPickingVerifyProductIntroViewAppearV1): Int {
        var size = value.unknownFields.size
        if (value.batch_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1, value.batch_id)
        if (value.order_delivery_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(2, value.order_delivery_id)
        if (value.shopper_order_item_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(3, value.shopper_order_item_id)
        if (value.warehouse_location_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(4, value.warehouse_location_id)
        if (value.item_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(5, value.item_id)
        return size
      }

      // Writes present fields in ascending tag order, then the unknown bytes verbatim.
      override fun encode(writer: ProtoWriter, value: EventBatchPickingVerifyProductIntroViewAppearV1) {
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
        if (value.order_delivery_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.order_delivery_id)
        if (value.shopper_order_item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3, value.shopper_order_item_id)
        if (value.warehouse_location_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4, value.warehouse_location_id)
        if (value.item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 5, value.item_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so calls run backwards, unknown bytes
      // first and tag 1 last, to give the same final byte order as the forward encoder.
      override fun encode(writer: ReverseProtoWriter, value: EventBatchPickingVerifyProductIntroViewAppearV1) {
        writer.writeBytes(value.unknownFields)
        if (value.item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 5, value.item_id)
        if (value.warehouse_location_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4, value.warehouse_location_id)
        if (value.shopper_order_item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3, value.shopper_order_item_id)
        if (value.order_delivery_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.order_delivery_id)
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
      }

      // Fields missing from the input stay null; if a tag appears more than once, the later value
      // replaces the earlier one.
      override fun decode(reader: ProtoReader): EventBatchPickingVerifyProductIntroViewAppearV1 {
        var batch_id: Long? = null
        var order_delivery_id: Long? = null
        var shopper_order_item_id: Long? = null
        var warehouse_location_id: Long? = null
        var item_id: Long? = null
        // forEachTag returns the bytes gathered by readUnknownField for any tag other than 1 to 5,
        // which keeps newer fields intact on re-encode.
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
        // Builds the result only after the whole input is consumed, so its values reflect every
        // tag that was read.
        return EventBatchPickingVerifyProductIntroViewAppearV1(
          batch_id = batch_id,
          order_delivery_id = order_delivery_id,
          shopper_order_item_id = shopper_order_item_id,
          warehouse_location_id = warehouse_location_id,
          item_id = item_id,
          unknownFields = unknownFields
        )
      }

      // Drops all unknown bytes and runs each present identifier through the wrapper adapter's
      // redact; null fields stay null.
      override fun redact(value: EventBatchPickingVerifyProductIntroViewAppearV1): EventBatchPickingVerifyProductIntroViewAppearV1 = value.copy(
        batch_id = value.batch_id?.let(ProtoAdapter.INT64_VALUE::redact),
        order_delivery_id = value.order_delivery_id?.let(ProtoAdapter.INT64_VALUE::redact),
        shopper_order_item_id = value.shopper_order_item_id?.let(ProtoAdapter.INT64_VALUE::redact),
        warehouse_location_id = value.warehouse_location_id?.let(ProtoAdapter.INT64_VALUE::redact),
        item_id = value.item_id?.let(ProtoAdapter.INT64_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed serialization version identifier for this class's companion.
    private const val serialVersionUID: Long = 0L
  }
}
