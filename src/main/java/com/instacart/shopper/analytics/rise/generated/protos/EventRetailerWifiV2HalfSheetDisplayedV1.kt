/*
 * Defines an immutable proto3 event message holding five optional 64-bit IDs, together with the
 * Wire ProtoAdapter that moves it to and from protobuf bytes. Callers build or copy instances, and
 * equals, hashCode and toString look only at the five IDs and the retained unknown bytes. Size,
 * both encoders, the decoder and redact in the adapter all walk the same tags 1 to 5. Each tag
 * uses the INT64_VALUE wrapper adapter, so a null ID is left off the wire and reads back as null.
 * Tags the decoder does not know are kept as raw bytes and written back out, so they survive a
 * round trip.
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
 * Each ID is a nullable Long read through the Int64Value wrapper, so a missing ID stays distinct
 * from an explicit 0.
 */
public class EventRetailerWifiV2HalfSheetDisplayedV1(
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
    jsonName = "warehouseId",
    schemaIndex = 3,
  )
  public val warehouse_id: Long? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "warehouseLocationId",
    schemaIndex = 4,
  )
  public val warehouse_location_id: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EventRetailerWifiV2HalfSheetDisplayedV1, Nothing>(ADAPTER, unknownFields) {
  // Builders are not generated for this message.
  @Deprecated(message = "Builders are not available for this message")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Every parameter defaults to the current value, so copy(warehouse_id = 7) keeps the other four
   * IDs and the unknown bytes and changes only that one field.
   */
  public fun copy(
    batch_id: Long? = this.batch_id,
    order_delivery_id: Long? = this.order_delivery_id,
    shopper_order_item_id: Long? = this.shopper_order_item_id,
    warehouse_id: Long? = this.warehouse_id,
    warehouse_location_id: Long? = this.warehouse_location_id,
    unknownFields: ByteString = this.unknownFields,
  ): EventRetailerWifiV2HalfSheetDisplayedV1 = EventRetailerWifiV2HalfSheetDisplayedV1(
      batch_id,
      order_delivery_id,
      shopper_order_item_id,
      warehouse_id,
      warehouse_location_id,
      unknownFields
  )

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventRetailerWifiV2HalfSheetDisplayedV1) return false
    // Unknown bytes take part in equality, so two messages with identical IDs but different
    // retained unknown fields compare unequal.
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (order_delivery_id != other.order_delivery_id) return false
    if (shopper_order_item_id != other.shopper_order_item_id) return false
    if (warehouse_id != other.warehouse_id) return false
    if (warehouse_location_id != other.warehouse_location_id) return false
    return true
  }

  override fun hashCode(): Int {
    // The hashCode property inherited from Message caches the result, with 0 meaning not yet
    // computed; a hash that really works out to 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null ID contributes 0. With only batch_id = 5 set and unknown-field hash h, the result
      // is (((h*37+5)*37)*37)*37*37, because Long 5 hashes to 5.
      result = result * 37 + (batch_id?.hashCode() ?: 0)
      result = result * 37 + (order_delivery_id?.hashCode() ?: 0)
      result = result * 37 + (shopper_order_item_id?.hashCode() ?: 0)
      result = result * 37 + (warehouse_id?.hashCode() ?: 0)
      result = result * 37 + (warehouse_location_id?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null IDs are printed and unknown bytes are never shown, so a message with just
   * warehouse_id = 4 prints EventRetailerWifiV2HalfSheetDisplayedV1{warehouse_id=4}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (batch_id != null) result += """batch_id=$batch_id"""
    if (order_delivery_id != null) result += """order_delivery_id=$order_delivery_id"""
    if (shopper_order_item_id != null) result += """shopper_order_item_id=$shopper_order_item_id"""
    if (warehouse_id != null) result += """warehouse_id=$warehouse_id"""
    if (warehouse_location_id != null) result += """warehouse_location_id=$warehouse_location_id"""
    return result.joinToString(prefix = "EventRetailerWifiV2HalfSheetDisplayedV1{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<EventRetailerWifiV2HalfSheetDisplayedV1> = object :
        ProtoAdapter<EventRetailerWifiV2HalfSheetDisplayedV1>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventRetailerWifiV2HalfSheetDisplayedV1::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventRetailerWifiV2HalfSheetDisplayedV1", 
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/event_retailer_wifi_v2_half_sheet_dot_displayed_v1.proto"
    ) {
      // Sums the retained unknown bytes and each present ID with its tag. The total must match
      // exactly what the encode methods write.
      override fun encodedSize(`value`: EventRetailerWifiV2HalfSheetDisplayedV1): Int {
        var size = `value`.unknownFields.size
        if (`value`.batch_id != null) size += INT64_VALUE.encodedSizeWithTag(1, `value`.batch_id)
        if (`value`.order_delivery_id != null) size += INT64_VALUE.encodedSizeWithTag(2,
            `value`.order_delivery_id)
        if (`value`.shopper_order_item_id != null) size +=
            INT64_VALUE.encodedSizeWithTag(3, `value`.shopper_order_item_id)
        if (`value`.warehouse_id != null) size += INT64_VALUE.encodedSizeWithTag(4, `value`.warehouse_id)
        if (`value`.warehouse_location_id != null) size +=
            INT64_VALUE.encodedSizeWithTag(5, `value`.warehouse_location_id)
        return size
      }

      // Writes forward: IDs in tag order 1 to 5, then the unknown bytes at the end.
      override fun encode(writer: ProtoWriter, `value`: EventRetailerWifiV2HalfSheetDisplayedV1):
          Unit {
        if (`value`.batch_id != null) INT64_VALUE.encodeWithTag(writer, 1, `value`.batch_id)
        if (`value`.order_delivery_id != null) INT64_VALUE.encodeWithTag(writer, 2,
            `value`.order_delivery_id)
        if (`value`.shopper_order_item_id != null) INT64_VALUE.encodeWithTag(writer, 3,
            `value`.shopper_order_item_id)
        if (`value`.warehouse_id != null) INT64_VALUE.encodeWithTag(writer, 4, `value`.warehouse_id)
        if (`value`.warehouse_location_id != null) INT64_VALUE.encodeWithTag(writer, 5,
            `value`.warehouse_location_id)
        writer.writeBytes(`value`.unknownFields)
      }

      // A ReverseProtoWriter fills its buffer from the back. Emitting unknown bytes first and then
      // tags 5 down to 1 gives the same byte layout as the forward encoder.
      override fun encode(writer: ReverseProtoWriter,
          `value`: EventRetailerWifiV2HalfSheetDisplayedV1): Unit {
        writer.writeBytes(`value`.unknownFields)
        if (`value`.warehouse_location_id != null) INT64_VALUE.encodeWithTag(writer, 5,
            `value`.warehouse_location_id)
        if (`value`.warehouse_id != null) INT64_VALUE.encodeWithTag(writer, 4, `value`.warehouse_id)
        if (`value`.shopper_order_item_id != null) INT64_VALUE.encodeWithTag(writer, 3,
            `value`.shopper_order_item_id)
        if (`value`.order_delivery_id != null) INT64_VALUE.encodeWithTag(writer, 2,
            `value`.order_delivery_id)
        if (`value`.batch_id != null) INT64_VALUE.encodeWithTag(writer, 1, `value`.batch_id)
      }

      // Every ID starts as null, so any tag absent from the input stays null in the result.
      override fun decode(reader: ProtoReader): EventRetailerWifiV2HalfSheetDisplayedV1 {
        var batch_id: Long? = null
        var order_delivery_id: Long? = null
        var shopper_order_item_id: Long? = null
        var warehouse_id: Long? = null
        var warehouse_location_id: Long? = null
        // forEachTag reads until the message ends and returns the bytes gathered by
        // readUnknownField for unmatched tags. If a tag appears twice, the later value overwrites
        // the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = INT64_VALUE.decode(reader)
            2 -> order_delivery_id = INT64_VALUE.decode(reader)
            3 -> shopper_order_item_id = INT64_VALUE.decode(reader)
            4 -> warehouse_id = INT64_VALUE.decode(reader)
            5 -> warehouse_location_id = INT64_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The unknown bytes collected above go into the message, so a later encode writes them
        // back out.
        return EventRetailerWifiV2HalfSheetDisplayedV1(
          batch_id = batch_id,
          order_delivery_id = order_delivery_id,
          shopper_order_item_id = shopper_order_item_id,
          warehouse_id = warehouse_id,
          warehouse_location_id = warehouse_location_id,
          unknownFields = unknownFields
        )
      }

      // Runs each present ID through the wrapper adapter's redact and leaves absent IDs null.
      // Unknown fields are dropped, so no unread bytes remain in the redacted copy.
      override fun redact(`value`: EventRetailerWifiV2HalfSheetDisplayedV1):
          EventRetailerWifiV2HalfSheetDisplayedV1 = 
          EventRetailerWifiV2HalfSheetDisplayedV1(
        batch_id = `value`.batch_id?.let { INT64_VALUE.redact(it) },
        order_delivery_id = `value`.order_delivery_id?.let { INT64_VALUE.redact(it) },
        shopper_order_item_id = `value`.shopper_order_item_id?.let { INT64_VALUE.redact(it) },
        warehouse_id = `value`.warehouse_id?.let { INT64_VALUE.redact(it) },
        warehouse_location_id = `value`.warehouse_location_id?.let { INT64_VALUE.redact(it) },
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Pins the Java serialization version of this class at 0.
     */
    private const val serialVersionUID: Long = 0L
  }
}
