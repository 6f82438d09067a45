/*
 * Holds an event with five optional 64-bit ids and converts it to and from protobuf bytes using
 * the Wire library. The class keeps the values immutable, along with any bytes it could not match
 * to a known tag. The companion ADAPTER does all of the sizing, encoding, decoding and redaction,
 * and the constructor passes it to Message. Every field is a nullable Long written as an
 * Int64Value wrapper, so null means the field is absent rather than zero. Decoding fills local
 * variables tag by tag and then builds a single instance.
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

public class EventBatchPickingVerifyProductInvalidCtaTappedV1(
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
) : Message<EventBatchPickingVerifyProductInvalidCtaTappedV1, Nothing>(ADAPTER, unknownFields) {
  /**
   * This always throws, so new instances come only from the constructor, copy or ADAPTER.decode.
   */
  @Deprecated("Builders are not available for this message")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Any argument left out keeps the current value, so copy(item_id = null) clears just that field
   * and carries the unknown bytes over unchanged.
   */
  public fun copy(
    batch_id: Long? = this.batch_id,
    order_delivery_id: Long? = this.order_delivery_id,
    shopper_order_item_id: Long? = this.shopper_order_item_id,
    warehouse_location_id: Long? = this.warehouse_location_id,
    item_id: Long? = this.item_id,
    unknownFields: ByteString = this.unknownFields,
  ): EventBatchPickingVerifyProductInvalidCtaTappedV1 =
      EventBatchPickingVerifyProductInvalidCtaTappedV1(batch_id, order_delivery_id,
      shopper_order_item_id, warehouse_location_id, item_id, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventBatchPickingVerifyProductInvalidCtaTappedV1) return false
    // Unknown bytes count toward equality, so two events with the same five ids but different
    // preserved unknown fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (order_delivery_id != other.order_delivery_id) return false
    if (shopper_order_item_id != other.shopper_order_item_id) return false
    if (warehouse_location_id != other.warehouse_location_id) return false
    if (item_id != other.item_id) return false
    return true
  }

  /**
   * The hash is cached in the inherited hashCode field, and 0 means not yet computed; if all five
   * ids are null and unknownFields is empty, the result is EMPTY's hash, and a result of exactly 0
   * would be recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The hash is built by folding each field in with a multiplier of 37, and a null id adds 0;
      // for example, batch_id 5 alone on empty unknown bytes gives h*37+5 followed by four more
      // *37 steps.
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
   * Null fields are left out, so an event with only item_id 7 prints as
   * EventBatchPickingVerifyProductInvalidCtaTappedV1{item_id=7}, and one with nothing set prints
   * with empty braces.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (batch_id != null) result += """batch_id=$batch_id"""
    if (order_delivery_id != null) result += """order_delivery_id=$order_delivery_id"""
    if (shopper_order_item_id != null) result += """shopper_order_item_id=$shopper_order_item_id"""
    if (warehouse_location_id != null) result += """warehouse_location_id=$warehouse_location_id"""
    if (item_id != null) result += """item_id=$item_id"""
    return result.joinToString(prefix = "EventBatchPickingVerifyProductInvalidCtaTappedV1{", separator = ", ", postfix = "}")
  }

  public companion object {
    /**
     * JvmField exposes ADAPTER as a static field to Java callers; the type URL and proto path
     * identify the message schema.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<EventBatchPickingVerifyProductInvalidCtaTappedV1> =
        object : ProtoAdapter<EventBatchPickingVerifyProductInvalidCtaTappedV1>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventBatchPickingVerifyProductInvalidCtaTappedV1::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventBatchPickingVerifyProductInvalidCtaTappedV1", 
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/event_batch_picking_verify_product_dot_invalid_cta_tapped_v1.proto"
    ) {
      // The size must match what encode writes, so each field is sized with the same adapter and
      // tag, and a null id adds nothing.
      override fun encodedSize(value: EventBatchPickingVerifyProductInvalidCtaTappedV1): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1, value.batch_id)
        size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(2, value.order_delivery_id)
        size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(3, value.shopper_order_item_id)
        size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(4, value.warehouse_location_id)
        size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(5, value.item_id)
        return size
      }

      // Fields are written in tag order 1 to 5, and the preserved unknown bytes go last.
      override fun encode(writer: ProtoWriter, value: EventBatchPickingVerifyProductInvalidCtaTappedV1) {
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.order_delivery_id)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3, value.shopper_order_item_id)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4, value.warehouse_location_id)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 5, value.item_id)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer fills its buffer from the end, so the steps run backwards here to produce
      // the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter,
          value: EventBatchPickingVerifyProductInvalidCtaTappedV1) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 5, value.item_id)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4, value.warehouse_location_id)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3, value.shopper_order_item_id)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.order_delivery_id)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
      }

      override fun decode(reader: ProtoReader): EventBatchPickingVerifyProductInvalidCtaTappedV1 {
        var batch_id: Long? = null
        var order_delivery_id: Long? = null
        var shopper_order_item_id: Long? = null
        var warehouse_location_id: Long? = null
        var item_id: Long? = null
        // forEachTag reads until the message ends and returns the bytes of every tag sent to
        // readUnknownField, which keeps fields from newer schemas when the event is re-encoded.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag appears more than once, the last value read wins.
            1 -> batch_id = ProtoAdapter.INT64_VALUE.decode(reader)
            2 -> order_delivery_id = ProtoAdapter.INT64_VALUE.decode(reader)
            3 -> shopper_order_item_id = ProtoAdapter.INT64_VALUE.decode(reader)
            4 -> warehouse_location_id = ProtoAdapter.INT64_VALUE.decode(reader)
            5 -> item_id = ProtoAdapter.INT64_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Ids whose tags were not present stay null, so an empty input decodes to an event with
        // every field null.
        return EventBatchPickingVerifyProductInvalidCtaTappedV1(
          batch_id = batch_id,
          order_delivery_id = order_delivery_id,
          shopper_order_item_id = shopper_order_item_id,
          warehouse_location_id = warehouse_location_id,
          item_id = item_id,
          unknownFields = unknownFields
        )
      }

      // Each non-null id goes through the wrapper adapter's redact, nulls stay null, and the
      // unknown bytes are dropped because their contents cannot be inspected.
      override fun redact(value: EventBatchPickingVerifyProductInvalidCtaTappedV1): EventBatchPickingVerifyProductInvalidCtaTappedV1 = value.copy(
        batch_id = value.batch_id?.let(ProtoAdapter.INT64_VALUE::redact),
        order_delivery_id = value.order_delivery_id?.let(ProtoAdapter.INT64_VALUE::redact),
        shopper_order_item_id = value.shopper_order_item_id?.let(ProtoAdapter.INT64_VALUE::redact),
        warehouse_location_id = value.warehouse_location_id?.let(ProtoAdapter.INT64_VALUE::redact),
        item_id = value.item_id?.let(ProtoAdapter.INT64_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * This fixes the serialization id for Java serialization of the message.
     */
    private const val serialVersionUID: Long = 0L
  }
}
