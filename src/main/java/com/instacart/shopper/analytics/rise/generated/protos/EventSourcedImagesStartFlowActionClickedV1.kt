/*
 * Holds four optional 64-bit IDs as a Wire proto3 message and supplies the adapter that sizes,
 * writes, reads and redacts it. Every field uses the INT64_VALUE wrapper adapter, so null means
 * absent and is skipped when encoding. Decoding accepts tags in any order, and tags it does not
 * recognise are kept as raw bytes in unknownFields, which are written back out so a
 * decode-then-encode round trip keeps them. Both writer paths must produce the same byte layout,
 * so the reverse path mirrors the forward one step for step.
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

class EventSourcedImagesStartFlowActionClickedV1(
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "batchId",
    schemaIndex = 0,
  )
  public val batch_id: Long? = null,
  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "orderDeliveryId",
    schemaIndex = 1,
  )
  public val order_delivery_id: Long? = null,
  @WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "orderItemId",
    schemaIndex = 2,
  )
  public val order_item_id: Long? = null,
  @WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "shopperOrderItemId",
    schemaIndex = 3,
  )
  public val shopper_order_item_id: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EventSourcedImagesStartFlowActionClickedV1, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError, so callers must use copy to derive a changed message.
   */
  @Deprecated("Builders are deprecated and only available in a javaInterop build")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see " +
      "https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Each parameter defaults to the current value, so copy(batch_id = 9) changes only that ID and
   * keeps the other IDs and the unknown bytes.
   */
  public fun copy(
    batch_id: Long? = this.batch_id,
    order_delivery_id: Long? = this.order_delivery_id,
    order_item_id: Long? = this.order_item_id,
    shopper_order_item_id: Long? = this.shopper_order_item_id,
    unknownFields: ByteString = this.unknownFields,
  ): EventSourcedImagesStartFlowActionClickedV1 = EventSourcedImagesStartFlowActionClickedV1(
    batch_id = batch_id,
    order_delivery_id = order_delivery_id,
    order_item_id = order_item_id,
    shopper_order_item_id = shopper_order_item_id,
    unknownFields = unknownFields
  )

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventSourcedImagesStartFlowActionClickedV1) return false
    // Unknown bytes take part in equality, so two messages with equal IDs but different unknown
    // fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (order_delivery_id != other.order_delivery_id) return false
    if (order_item_id != other.order_item_id) return false
    if (shopper_order_item_id != other.shopper_order_item_id) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base class field, where 0 means not yet computed; a result that
    // happens to be 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Multiplying by 37 before each add makes field order matter, so swapping two ID values
      // normally changes the hash; a null field adds 0.
      result = result * 37 + (batch_id?.hashCode() ?: 0)
      result = result * 37 + (order_delivery_id?.hashCode() ?: 0)
      result = result * 37 + (order_item_id?.hashCode() ?: 0)
      result = result * 37 + (shopper_order_item_id?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are omitted and unknown bytes are never printed, so a message with only batch_id
    // = 5 prints as EventSourcedImagesStartFlowActionClickedV1{batch_id=5}.
    if (batch_id != null) result += """batch_id=$batch_id"""
    if (order_delivery_id != null) result += """order_delivery_id=$order_delivery_id"""
    if (order_item_id != null) result += """order_item_id=$order_item_id"""
    if (shopper_order_item_id != null) result += """shopper_order_item_id=$shopper_order_item_id"""
    return result.joinToString(prefix = "EventSourcedImagesStartFlowActionClickedV1{", separator =
        ", ", postfix = "}")
  }

  public companion object {
    /**
     * The adapter declares length-delimited encoding, proto3 syntax and the type URL, and names
     * the schema file.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<EventSourcedImagesStartFlowActionClickedV1> =
        object : ProtoAdapter<EventSourcedImagesStartFlowActionClickedV1>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventSourcedImagesStartFlowActionClickedV1::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventSourcedImagesStartFlowActionClickedV1",
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/event_sourced_images_start_flow_action_dot_clicked_v1.proto"
    ) {
      public override fun encodedSize(`value`: EventSourcedImagesStartFlowActionClickedV1): Int {
        // Starts from the unknown bytes' length because encode appends them verbatim after the
        // known fields.
        var size = value.unknownFields.size
        if (value.batch_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1, value.batch_id)
        if (value.order_delivery_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(2, value.order_delivery_id)
        if (value.order_item_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(3, value.order_item_id)
        if (value.shopper_order_item_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(4, value.shopper_order_item_id)
        return size
      }

      public override fun encode(writer: ProtoWriter,
          `value`: EventSourcedImagesStartFlowActionClickedV1): Unit {
        // Known fields go out in ascending tag order, and the unknown bytes come last.
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
        if (value.order_delivery_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.order_delivery_id)
        if (value.order_item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3, value.order_item_id)
        if (value.shopper_order_item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4, value.shopper_order_item_id)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter,
          `value`: EventSourcedImagesStartFlowActionClickedV1): Unit {
        // The reverse writer builds output back to front, so writing the unknown bytes first and
        // then tags 4 down to 1 gives the same bytes as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.shopper_order_item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4, value.shopper_order_item_id)
        if (value.order_item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3, value.order_item_id)
        if (value.order_delivery_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.order_delivery_id)
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
      }

      public override fun decode(reader: ProtoReader): EventSourcedImagesStartFlowActionClickedV1 {
        var batch_id: Long? = null
        var order_delivery_id: Long? = null
        var order_item_id: Long? = null
        var shopper_order_item_id: Long? = null
        // forEachTag returns the bytes of every tag sent to readUnknownField; if a known tag
        // repeats, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = ProtoAdapter.INT64_VALUE.decode(reader)
            2 -> order_delivery_id = ProtoAdapter.INT64_VALUE.decode(reader)
            3 -> order_item_id = ProtoAdapter.INT64_VALUE.decode(reader)
            4 -> shopper_order_item_id = ProtoAdapter.INT64_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Tags missing from the input leave their IDs null, so an empty input decodes to a message
        // with all four IDs null.
        return EventSourcedImagesStartFlowActionClickedV1(
          batch_id = batch_id,
          order_delivery_id = order_delivery_id,
          order_item_id = order_item_id,
          shopper_order_item_id = shopper_order_item_id,
          unknownFields = unknownFields
        )
      }

      // Each present ID is passed through the INT64_VALUE adapter's redact while null IDs stay
      // null, and the unknown bytes are replaced with empty so no unrecognised data is kept.
      public override fun redact(`value`: EventSourcedImagesStartFlowActionClickedV1):
          EventSourcedImagesStartFlowActionClickedV1 = value.copy(
        batch_id = value.batch_id?.let(ProtoAdapter.INT64_VALUE::redact),
        order_delivery_id = value.order_delivery_id?.let(ProtoAdapter.INT64_VALUE::redact),
        order_item_id = value.order_item_id?.let(ProtoAdapter.INT64_VALUE::redact),
        shopper_order_item_id = value.shopper_order_item_id?.let(ProtoAdapter.INT64_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixes the Java serialization version of the class at 0.
     */
    private const val serialVersionUID: Long = 0L
  }
}
