/*
 * Carries a tap event with two optional 64-bit identifiers, batch_id and order_delivery_id, and
 * serializes it through Wire's protobuf runtime. The companion ADAPTER computes sizes, encodes in
 * forward or reverse order, decodes and redacts. The class itself holds the values and keeps
 * unrecognised tags in unknownFields, so they are written back unchanged. Both identifiers use the
 * wrapped Int64Value encoding, so null means absent and 0 is still sent.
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

class EventBatchStartShoppingOrderItemsRowTappedV1(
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
  unknownFields: ByteString = ByteString.EMPTY
) : Message<EventBatchStartShoppingOrderItemsRowTappedV1, Nothing>(ADAPTER, unknownFields) {
  /**
   * Builders are not supported, so copy is the only way to change a field.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * copy(order_delivery_id = null) keeps batch_id and the unknown bytes, and drops only the
   * delivery identifier from later encodings.
   */
  fun copy(
    batch_id: Long? = this.batch_id,
    order_delivery_id: Long? = this.order_delivery_id,
    unknownFields: ByteString = this.unknownFields
  ): EventBatchStartShoppingOrderItemsRowTappedV1 =
      EventBatchStartShoppingOrderItemsRowTappedV1(batch_id, order_delivery_id, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventBatchStartShoppingOrderItemsRowTappedV1) return false
    // Equality includes the preserved unknown bytes, not just the two identifiers.
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (order_delivery_id != other.order_delivery_id) return false
    return true
  }

  override fun hashCode(): Int {
    // Reuses the hash cached in the inherited field, where zero means not yet computed; with
    // unknown-bytes hash u, batch_id = 3 and order_delivery_id = 4, the result is (u*37 + 3)*37 +
    // 4.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (batch_id?.hashCode() ?: 0)
      result = result * 37 + (order_delivery_id?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only non-null fields appear, so setting just order_delivery_id = 8 gives
    // EventBatchStartShoppingOrderItemsRowTappedV1{order_delivery_id=8}.
    if (batch_id != null) result += """batch_id=$batch_id"""
    if (order_delivery_id != null) result += """order_delivery_id=$order_delivery_id"""
    return result.joinToString(prefix = "EventBatchStartShoppingOrderItemsRowTappedV1{",
        separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<EventBatchStartShoppingOrderItemsRowTappedV1> = object :
        ProtoAdapter<EventBatchStartShoppingOrderItemsRowTappedV1>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventBatchStartShoppingOrderItemsRowTappedV1::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventBatchStartShoppingOrderItemsRowTappedV1", 
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/event_batch_start_shopping_dot_order_items_row_tapped_v1.proto"
    ) {
      override fun encodedSize(value: EventBatchStartShoppingOrderItemsRowTappedV1): Int {
        // Must match the forward encoder byte for byte, or the length prefix written for this
        // message inside an enclosing one would be wrong.
        var size = value.unknownFields.size
        if (value.batch_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1,
            value.batch_id)
        if (value.order_delivery_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(2,
            value.order_delivery_id)
        return size
      }

      override fun encode(writer: ProtoWriter, value: EventBatchStartShoppingOrderItemsRowTappedV1) {
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
        if (value.order_delivery_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2,
            value.order_delivery_id)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: EventBatchStartShoppingOrderItemsRowTappedV1) {
        // The reverse writer builds output from the end, so unknown bytes are written first and
        // tag 2 before tag 1 to end up in the forward encoder's order.
        writer.writeBytes(value.unknownFields)
        if (value.order_delivery_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2,
            value.order_delivery_id)
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
      }

      override fun decode(reader: ProtoReader): EventBatchStartShoppingOrderItemsRowTappedV1 {
        var batch_id: Long? = null
        var order_delivery_id: Long? = null
        // Unrecognised tags are captured as raw bytes and returned, and a repeated known tag keeps
        // its last decoded value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = ProtoAdapter.INT64_VALUE.decode(reader)
            2 -> order_delivery_id = ProtoAdapter.INT64_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EventBatchStartShoppingOrderItemsRowTappedV1(
          batch_id = batch_id,
          order_delivery_id = order_delivery_id,
          unknownFields = unknownFields
        )
      }

      // Nulls stay null, non-null identifiers pass through the wrapper adapter's redact, and the
      // unknown bytes are dropped.
      override fun redact(value: EventBatchStartShoppingOrderItemsRowTappedV1):
          EventBatchStartShoppingOrderItemsRowTappedV1 = value.copy(
        batch_id = value.batch_id?.let(ProtoAdapter.INT64_VALUE::redact),
        order_delivery_id = value.order_delivery_id?.let(ProtoAdapter.INT64_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Version constant for Java serialization of this message.
     */
    private const val serialVersionUID: Long = 0L
  }
}
