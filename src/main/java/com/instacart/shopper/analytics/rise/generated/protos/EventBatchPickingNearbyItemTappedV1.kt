/*
 * Defines an immutable protobuf message that holds four optional 64-bit values for a nearby-item
 * tap during batch picking, plus any field bytes it did not recognise, and a companion ADAPTER
 * that converts it to and from the proto3 wire format. The constructor copies each argument into a
 * read-only property. equals and hashCode compare and hash those four values together with
 * unknownFields. toString prints only the four values. ADAPTER's size, encode and decode methods
 * all map tags 1 to 4 to the same properties through the wrapped INT64_VALUE adapter, so a null
 * property is written as nothing and an absent tag is read back as null.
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
 * Analytics event recorded when a nearby item is tapped while batch picking.
 */
public class EventBatchPickingNearbyItemTappedV1(
  batch_id: Long? = null,
  order_item_id: Long? = null,
  shopper_order_item_id: Long? = null,
  nearby_item_tapped_index: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EventBatchPickingNearbyItemTappedV1, Nothing>(ADAPTER, unknownFields) {
  /**
   * The tag is the field number on the wire, and jsonName is the key used in JSON form; the other
   * three properties follow the same pattern with tags 2 to 4.
   */
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "batchId",
    schemaIndex = 0,
  )
  public val batch_id: Long? = batch_id

  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "orderItemId",
    schemaIndex = 1,
  )
  public val order_item_id: Long? = order_item_id

  @WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "shopperOrderItemId",
    schemaIndex = 2,
  )
  public val shopper_order_item_id: Long? = shopper_order_item_id

  @WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "nearbyItemTappedIndex",
    schemaIndex = 3,
  )
  public val nearby_item_tapped_index: Long? = nearby_item_tapped_index

  /**
   * This always throws, so the only ways to build or change an instance are the constructor and
   * copy.
   */
  @Deprecated(message = "Builders are deprecated")
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventBatchPickingNearbyItemTappedV1) return false
    // unknownFields takes part in equality, so two messages with the same four values but
    // different retained unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (order_item_id != other.order_item_id) return false
    if (shopper_order_item_id != other.shopper_order_item_id) return false
    if (nearby_item_tapped_index != other.nearby_item_tapped_index) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hashCode field inherited from Message caches the result, and 0 means not yet computed. A
    // hash that truly works out to 0 is therefore recomputed on every call. Example: if the
    // unknown bytes hash to h, batch_id is 5 and the rest are null, the result is h*1874161 +
    // 253265, wrapping on Int overflow.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (batch_id?.hashCode() ?: 0)
      result = result * 37 + (order_item_id?.hashCode() ?: 0)
      result = result * 37 + (shopper_order_item_id?.hashCode() ?: 0)
      result = result * 37 + (nearby_item_tapped_index?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Only non-null values appear, and unknown bytes are never printed. With batch_id 7 alone, the
    // result is EventBatchPickingNearbyItemTappedV1{batch_id=7}. With every value null, it is
    // EventBatchPickingNearbyItemTappedV1{}.
    if (batch_id != null) result += """batch_id=$batch_id"""
    if (order_item_id != null) result += """order_item_id=$order_item_id"""
    if (shopper_order_item_id != null) result += """shopper_order_item_id=$shopper_order_item_id"""
    if (nearby_item_tapped_index != null) result +=
        """nearby_item_tapped_index=$nearby_item_tapped_index"""
    return result.joinToString(prefix = "EventBatchPickingNearbyItemTappedV1{", separator = ", ",
        postfix = "}")
  }

  /**
   * Each parameter defaults to the current value, so passing null explicitly clears that field in
   * the copy.
   */
  public fun copy(
    batch_id: Long? = this.batch_id,
    order_item_id: Long? = this.order_item_id,
    shopper_order_item_id: Long? = this.shopper_order_item_id,
    nearby_item_tapped_index: Long? = this.nearby_item_tapped_index,
    unknownFields: ByteString = this.unknownFields,
  ): EventBatchPickingNearbyItemTappedV1 = EventBatchPickingNearbyItemTappedV1(batch_id,
      order_item_id, shopper_order_item_id, nearby_item_tapped_index, unknownFields)

  public companion object {
    private const val serialVersionUID: Long = 0L

    // @JvmField exposes the adapter as a static field. Message's constructor receives it, which
    // ties every instance to this codec.
    @JvmField
    public val ADAPTER: ProtoAdapter<EventBatchPickingNearbyItemTappedV1> = object :
        ProtoAdapter<EventBatchPickingNearbyItemTappedV1>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventBatchPickingNearbyItemTappedV1::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventBatchPickingNearbyItemTappedV1", 
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/event_batch_picking_nearby_item_dot_tapped_v1.proto"
    ) {
      // Null values add 0. The total must match what encode writes, because an enclosing message
      // uses it as this message's length prefix.
      public override fun encodedSize(`value`: EventBatchPickingNearbyItemTappedV1): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1, value.batch_id)
        size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(2, value.order_item_id)
        size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(3, value.shopper_order_item_id)
        size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(4, value.nearby_item_tapped_index)
        return size
      }

      // Fields are written in ascending tag order, followed by the retained unknown bytes.
      public override fun encode(writer: ProtoWriter, `value`: EventBatchPickingNearbyItemTappedV1) {
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.order_item_id)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3, value.shopper_order_item_id)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4, value.nearby_item_tapped_index)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter,
          `value`: EventBatchPickingNearbyItemTappedV1) {
        // ReverseProtoWriter fills its buffer from the end, so the calls run in reverse to produce
        // the same byte layout as the forward encode.
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4, value.nearby_item_tapped_index)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3, value.shopper_order_item_id)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.order_item_id)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
      }

      public override fun decode(reader: ProtoReader): EventBatchPickingNearbyItemTappedV1 {
        var batch_id: Long? = null
        var order_item_id: Long? = null
        var shopper_order_item_id: Long? = null
        var nearby_item_tapped_index: Long? = null
        // forEachTag reads to the end of the message and returns the bytes gathered by
        // readUnknownField. If a tag repeats, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = ProtoAdapter.INT64_VALUE.decode(reader)
            2 -> order_item_id = ProtoAdapter.INT64_VALUE.decode(reader)
            3 -> shopper_order_item_id = ProtoAdapter.INT64_VALUE.decode(reader)
            4 -> nearby_item_tapped_index = ProtoAdapter.INT64_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Any tag that never appeared leaves its property null.
        return EventBatchPickingNearbyItemTappedV1(
          batch_id = batch_id,
          order_item_id = order_item_id,
          shopper_order_item_id = shopper_order_item_id,
          nearby_item_tapped_index = nearby_item_tapped_index,
          unknownFields = unknownFields
        )
      }

      // Each non-null value is passed through INT64_VALUE.redact, a null stays null, and the
      // unknown bytes are dropped from the result.
      public override fun redact(`value`: EventBatchPickingNearbyItemTappedV1): EventBatchPickingNearbyItemTappedV1 = value.copy(
        batch_id = value.batch_id?.let(ProtoAdapter.INT64_VALUE::redact),
        order_item_id = value.order_item_id?.let(ProtoAdapter.INT64_VALUE::redact),
        shopper_order_item_id = value.shopper_order_item_id?.let(ProtoAdapter.INT64_VALUE::redact),
        nearby_item_tapped_index = value.nearby_item_tapped_index?.let(ProtoAdapter.INT64_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
