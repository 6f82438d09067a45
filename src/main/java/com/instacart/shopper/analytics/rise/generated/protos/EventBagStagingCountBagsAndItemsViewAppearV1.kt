/*
 * Holds an immutable analytics event with two optional 64-bit ids and serializes it through the
 * companion ADAPTER, a Wire ProtoAdapter for the proto3 type named in its type URL. The
 * constructor passes ADAPTER and any unrecognized field bytes to the Message base class, so fields
 * from a newer schema survive a decode and re-encode. equals, hashCode, toString and copy all
 * cover both ids plus unknownFields, and redact builds its sanitized result through copy.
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
 * Event for the bag staging count bags and items view appearing.
 */
public class EventBagStagingCountBagsAndItemsViewAppearV1(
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
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EventBagStagingCountBagsAndItemsViewAppearV1, Nothing>(ADAPTER, unknownFields) {
  /**
   * The ERROR level turns any Kotlin call to newBuilder into a compile error, so instances come
   * from the constructor or copy.
   */
  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.ERROR,
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventBagStagingCountBagsAndItemsViewAppearV1) return false
    // Unknown bytes take part in equality, so a decoded message carrying extra tags differs from
    // one built with the same ids.
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (order_delivery_id != other.order_delivery_id) return false
    return true
  }

  public override fun hashCode(): Int {
    // The base class caches the hash, and 0 means not yet computed, so a hash that really is 0 is
    // recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next hash, with null counting as 0; for example
      // batch_id 5 adds Long.hashCode(5) = 5.
      result = result * 37 + (batch_id?.hashCode() ?: 0)
      result = result * 37 + (order_delivery_id?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Null ids are left out, so a message with both ids null prints as its class name followed by
    // {}.
    if (batch_id != null) result += """batch_id=$batch_id"""
    if (order_delivery_id != null) result += """order_delivery_id=$order_delivery_id"""
    return result.joinToString(prefix = "EventBagStagingCountBagsAndItemsViewAppearV1{", separator =
        ", ", postfix = "}")
  }

  /**
   * Each argument defaults to the current value, so copy(batch_id = 7) keeps the other id and the
   * unknown bytes.
   */
  public fun copy(
    batch_id: Long? = this.batch_id,
    order_delivery_id: Long? = this.order_delivery_id,
    unknownFields: ByteString = this.unknownFields,
  ): EventBagStagingCountBagsAndItemsViewAppearV1 = EventBagStagingCountBagsAndItemsViewAppearV1(batch_id,
      order_delivery_id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<EventBagStagingCountBagsAndItemsViewAppearV1> =
        object : ProtoAdapter<EventBagStagingCountBagsAndItemsViewAppearV1>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventBagStagingCountBagsAndItemsViewAppearV1::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventBagStagingCountBagsAndItemsViewAppearV1",
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/event_bag_staging_count_bags_and_items_dot_view_appear_v1.proto"
    ) {
      // Must match what both encode methods write. INT64_VALUE is the Int64Value wrapper, so an id
      // of 0 still adds bytes and a null id adds none.
      public override fun encodedSize(`value`: EventBagStagingCountBagsAndItemsViewAppearV1): Int {
        var size = value.unknownFields.size
        if (value.batch_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1, value.batch_id)
        if (value.order_delivery_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(2, value.order_delivery_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: EventBagStagingCountBagsAndItemsViewAppearV1): Unit {
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
        if (value.order_delivery_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.order_delivery_id)
        // Unknown fields are written after the known tags, the same order decode reads them in.
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so it writes the fields in the opposite
      // order to get the same bytes as the forward encode.
      public override fun encode(writer: ReverseProtoWriter,
          `value`: EventBagStagingCountBagsAndItemsViewAppearV1): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.order_delivery_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.order_delivery_id)
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
      }

      public override fun decode(reader: ProtoReader): EventBagStagingCountBagsAndItemsViewAppearV1 {
        var batch_id: Long? = null
        var order_delivery_id: Long? = null
        // forEachTag reads tags until the message ends and returns the bytes that readUnknownField
        // collected.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag repeats, the later value overwrites the earlier one, and a tag that never
            // appears leaves its id null.
            1 -> batch_id = ProtoAdapter.INT64_VALUE.decode(reader)
            2 -> order_delivery_id = ProtoAdapter.INT64_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EventBagStagingCountBagsAndItemsViewAppearV1(
          batch_id = batch_id,
          order_delivery_id = order_delivery_id,
          unknownFields = unknownFields
        )
      }

      // Non-null ids pass through the wrapper adapter's redact, null ids stay null, and unknown
      // bytes are dropped.
      public override fun redact(`value`: EventBagStagingCountBagsAndItemsViewAppearV1):
          EventBagStagingCountBagsAndItemsViewAppearV1 = value.copy(
        batch_id = value.batch_id?.let(ProtoAdapter.INT64_VALUE::redact),
        order_delivery_id = value.order_delivery_id?.let(ProtoAdapter.INT64_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
