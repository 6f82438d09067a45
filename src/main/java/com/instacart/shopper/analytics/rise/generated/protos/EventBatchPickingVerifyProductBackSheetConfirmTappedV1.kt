/*
 * Defines a Wire-generated protobuf message for an analytics event that carries five optional
 * 64-bit identifiers, plus any unrecognised bytes kept from decoding. Every field uses the
 * Int64Value wrapper adapter, so a field is either absent (null) or present with any Long value.
 * The companion ADAPTER is the single path to and from bytes. Decode builds an instance through
 * the constructor. encodedSize, both encode overloads and redact read the same five properties.
 * equals, hashCode, toString and copy on the class cover those same fields, so adding a field
 * means touching every one of these members.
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
 * Immutable value object whose constructor is the only way to set fields; null means the tag is
 * not written at all, and a present value of zero is still written, so zero and missing stay
 * distinguishable after a round trip.
 */
class EventBatchPickingVerifyProductBackSheetConfirmTappedV1(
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
) : Message<EventBatchPickingVerifyProductBackSheetConfirmTappedV1, Nothing>(ADAPTER,
    unknownFields) {
  @Deprecated(
    message = "Builders are deprecated in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Always throws, so callers that need a modified instance must use copy instead of a builder.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Retained unknown bytes take part in equality, so two messages with identical IDs but different
   * unrecognised trailing data compare unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventBatchPickingVerifyProductBackSheetConfirmTappedV1) return false
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (order_delivery_id != other.order_delivery_id) return false
    if (shopper_order_item_id != other.shopper_order_item_id) return false
    if (warehouse_location_id != other.warehouse_location_id) return false
    if (item_id != other.item_id) return false
    return true
  }

  /**
   * Caches the result in the inherited hashCode field, using 0 as "not yet computed", so an
   * instance whose real hash is 0 recomputes on every call. Each step multiplies by 37 and adds
   * the next field's hash or 0 for null, making the field order significant.
   */
  override fun hashCode(): Int {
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
   * Lists only non-null fields, so a message with every ID absent prints as the class name
   * followed by empty braces; unknownFields never appear.
   */
  override fun toString(): String {
    val result = buildList {
      if (batch_id != null) add("batch_id=$batch_id")
      if (order_delivery_id != null) add("order_delivery_id=$order_delivery_id")
      if (shopper_order_item_id != null) add("shopper_order_item_id=$shopper_order_item_id")
      if (warehouse_location_id != null) add("warehouse_location_id=$warehouse_location_id")
      if (item_id != null) add("item_id=$item_id")
    }
    return result.joinToString(prefix = "EventBatchPickingVerifyProductBackSheetConfirmTappedV1{",
        separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to this instance's value, so copy(item_id = null) clears just that
   * field and keeps the retained unknown bytes.
   */
  fun copy(
    batch_id: Long? = this.batch_id,
    order_delivery_id: Long? = this.order_delivery_id,
    shopper_order_item_id: Long? = this.shopper_order_item_id,
    warehouse_location_id: Long? = this.warehouse_location_id,
    item_id: Long? = this.item_id,
    unknownFields: ByteString = this.unknownFields
  ): EventBatchPickingVerifyProductBackSheetConfirmTappedV1 =
      EventBatchPickingVerifyProductBackSheetConfirmTappedV1(batch_id, order_delivery_id,
      shopper_order_item_id, warehouse_location_id, item_id, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    // Length-delimited adapter registered under the type URL and proto path shown, with proto3
    // syntax; all serialization of this message goes through it.
    @JvmField
    val ADAPTER: ProtoAdapter<EventBatchPickingVerifyProductBackSheetConfirmTappedV1> = object :
        ProtoAdapter<EventBatchPickingVerifyProductBackSheetConfirmTappedV1>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventBatchPickingVerifyProductBackSheetConfirmTappedV1::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventBatchPickingVerifyProductBackSheetConfirmTappedV1", 
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/event_batch_picking_verify_product_dot_back_sheet_confirm_tapped_v1.proto"
    ) {
      // Must match exactly what encode writes. It starts from the raw unknown-byte length and adds
      // tag, length prefix and wrapper payload only for non-null fields.
      override fun encodedSize(`value`: EventBatchPickingVerifyProductBackSheetConfirmTappedV1): Int {
        var size = value.unknownFields.size
        if (value.batch_id != null) {
          size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1, value.batch_id)
        }
        if (value.order_delivery_id != null) {
          size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(2, value.order_delivery_id)
        }
        if (value.shopper_order_item_id != null) {
          size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(3, value.shopper_order_item_id)
        }
        if (value.warehouse_location_id != null) {
          size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(4, value.warehouse_location_id)
        }
        if (value.item_id != null) {
          size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(5, value.item_id)
        }
        return size
      }

      // Writes present fields in ascending tag order, then appends the unknown bytes unchanged,
      // which is how fields from a newer schema survive a decode/encode cycle.
      override fun encode(writer: ProtoWriter, `value`: EventBatchPickingVerifyProductBackSheetConfirmTappedV1) {
        if (value.batch_id != null) {
          ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
        }
        if (value.order_delivery_id != null) {
          ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.order_delivery_id)
        }
        if (value.shopper_order_item_id != null) {
          ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3, value.shopper_order_item_id)
        }
        if (value.warehouse_location_id != null) {
          ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4, value.warehouse_location_id)
        }
        if (value.item_id != null) {
          ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 5, value.item_id)
        }
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end backwards, so unknown bytes go first and
      // tags run 5 down to 1. The finished bytes therefore read in the same order as the forward
      // encode.
      override fun encode(writer: ReverseProtoWriter, `value`: EventBatchPickingVerifyProductBackSheetConfirmTappedV1) {
        writer.writeBytes(value.unknownFields)
        if (value.item_id != null) {
          ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 5, value.item_id)
        }
        if (value.warehouse_location_id != null) {
          ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4, value.warehouse_location_id)
        }
        if (value.shopper_order_item_id != null) {
          ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3, value.shopper_order_item_id)
        }
        if (value.order_delivery_id != null) {
          ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.order_delivery_id)
        }
        if (value.batch_id != null) {
          ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
        }
      }

      // Locals start null, so any tag missing from the input leaves its property null. If a tag
      // appears twice, the later occurrence overwrites the earlier one.
      override fun decode(reader: ProtoReader): EventBatchPickingVerifyProductBackSheetConfirmTappedV1 {
        var batch_id: Long? = null
        var order_delivery_id: Long? = null
        var shopper_order_item_id: Long? = null
        var warehouse_location_id: Long? = null
        var item_id: Long? = null
        // forEachTag runs the lambda once per field and returns the bytes of every field passed to
        // readUnknownField. Those bytes become the new message's unknownFields.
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
        return EventBatchPickingVerifyProductBackSheetConfirmTappedV1(
          batch_id = batch_id,
          order_delivery_id = order_delivery_id,
          shopper_order_item_id = shopper_order_item_id,
          warehouse_location_id = warehouse_location_id,
          item_id = item_id,
          unknownFields = unknownFields
        )
      }

      // Passes each present ID through the wrapper adapter's redact and leaves null IDs null.
      // Unknown bytes are always discarded, since their contents cannot be inspected field by
      // field.
      override fun redact(`value`: EventBatchPickingVerifyProductBackSheetConfirmTappedV1): EventBatchPickingVerifyProductBackSheetConfirmTappedV1 = value.copy(
        batch_id = value.batch_id?.let(ProtoAdapter.INT64_VALUE::redact),
        order_delivery_id = value.order_delivery_id?.let(ProtoAdapter.INT64_VALUE::redact),
        shopper_order_item_id = value.shopper_order_item_id?.let(ProtoAdapter.INT64_VALUE::redact),
        warehouse_location_id = value.warehouse_location_id?.let(ProtoAdapter.INT64_VALUE::redact),
        item_id = value.item_id?.let(ProtoAdapter.INT64_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
