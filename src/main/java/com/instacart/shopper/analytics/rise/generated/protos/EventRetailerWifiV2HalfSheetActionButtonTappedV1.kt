/*
 * Defines an immutable protobuf event message carrying five optional 64-bit identifiers, plus the
 * companion adapter that converts it to and from the wire format. The constructor holds the field
 * values and any unrecognized bytes, and the adapter's encode, encodedSize, decode and redact all
 * work from those same five tags. equals, hashCode and toString cover the known fields, and the
 * first two also cover the unknown bytes. There is no builder, so changed values come from copy.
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
 * Each field is null when absent; a non-null value, including zero, is written because the
 * Int64Value wrapper adapter encodes it as a nested message rather than dropping proto3 defaults.
 */
public class EventRetailerWifiV2HalfSheetActionButtonTappedV1(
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
  unknownFields: ByteString = ByteString.EMPTY
) : Message<EventRetailerWifiV2HalfSheetActionButtonTappedV1, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so callers must use the constructor or copy instead.
   */
  @Deprecated(message = "Builders are not available for this message")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unknown bytes take part in the comparison, so two messages with equal known fields but
   * different unrecognized data are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventRetailerWifiV2HalfSheetActionButtonTappedV1) return false
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (order_delivery_id != other.order_delivery_id) return false
    if (shopper_order_item_id != other.shopper_order_item_id) return false
    if (warehouse_id != other.warehouse_id) return false
    if (warehouse_location_id != other.warehouse_location_id) return false
    return true
  }

  /**
   * The result is cached in the base class field, where zero means not yet computed. Example with
   * batch_id = 5, other fields null and unknown-bytes hash h: h*37+5, then times 37 four more
   * times, giving h*37^5 + 5*37^4 with Int overflow wrapping.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (batch_id?.hashCode() ?: 0)
      result = result * 37 + (order_delivery_id?.hashCode() ?: 0)
      result = result * 37 + (shopper_order_item_id?.hashCode() ?: 0)
      result = result * 37 + (warehouse_id?.hashCode() ?: 0)
      result = result * 37 + (warehouse_location_id?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed and unknown bytes are omitted, so batch_id = 7 alone gives
   * EventRetailerWifiV2HalfSheetActionButtonTappedV1{batch_id=7}, and an all-null message gives
   * just the braces.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (batch_id != null) result += """batch_id=$batch_id"""
    if (order_delivery_id != null) result += """order_delivery_id=$order_delivery_id"""
    if (shopper_order_item_id != null) result += """shopper_order_item_id=$shopper_order_item_id"""
    if (warehouse_id != null) result += """warehouse_id=$warehouse_id"""
    if (warehouse_location_id != null) result += """warehouse_location_id=$warehouse_location_id"""
    return result.joinToString(prefix = "EventRetailerWifiV2HalfSheetActionButtonTappedV1{", separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to the current value, so callers override only what changes; redact
   * relies on this.
   */
  public fun copy(
    batch_id: Long? = this.batch_id,
    order_delivery_id: Long? = this.order_delivery_id,
    shopper_order_item_id: Long? = this.shopper_order_item_id,
    warehouse_id: Long? = this.warehouse_id,
    warehouse_location_id: Long? = this.warehouse_location_id,
    unknownFields: ByteString = this.unknownFields
  ): EventRetailerWifiV2HalfSheetActionButtonTappedV1 = EventRetailerWifiV2HalfSheetActionButtonTappedV1(
    batch_id,
    order_delivery_id,
    shopper_order_item_id,
    warehouse_id,
    warehouse_location_id,
    unknownFields
  )

  public companion object {
    // Exposed as a plain static field so Java callers and Wire's reflection can reach ADAPTER
    // directly.
    @JvmField
    public val ADAPTER: ProtoAdapter<EventRetailerWifiV2HalfSheetActionButtonTappedV1> = object :
        ProtoAdapter<EventRetailerWifiV2HalfSheetActionButtonTappedV1>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventRetailerWifiV2HalfSheetActionButtonTappedV1::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventRetailerWifiV2HalfSheetActionButtonTappedV1", 
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/event_retailer_wifi_v2_half_sheet_action_button_dot_tapped_v1.proto"
    ) {
      // Must agree byte for byte with both encode methods, since writers use it to size length
      // prefixes; the unknown bytes count at their raw length.
      override fun encodedSize(value: EventRetailerWifiV2HalfSheetActionButtonTappedV1): Int {
        var size = value.unknownFields.size
        if (value.batch_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1, value.batch_id)
        if (value.order_delivery_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(2, value.order_delivery_id)
        if (value.shopper_order_item_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(3, value.shopper_order_item_id)
        if (value.warehouse_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(4, value.warehouse_id)
        if (value.warehouse_location_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(5, value.warehouse_location_id)
        return size
      }

      // Known fields go out in ascending tag order and the preserved unknown bytes go last, so
      // re-encoding a decoded message keeps the data it did not recognize.
      override fun encode(writer: ProtoWriter, value: EventRetailerWifiV2HalfSheetActionButtonTappedV1) {
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
        if (value.order_delivery_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.order_delivery_id)
        if (value.shopper_order_item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3, value.shopper_order_item_id)
        if (value.warehouse_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4, value.warehouse_id)
        if (value.warehouse_location_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 5, value.warehouse_location_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so steps run in the opposite order to
      // the forward encode, and the output bytes come out in the same order.
      override fun encode(writer: ReverseProtoWriter, value: EventRetailerWifiV2HalfSheetActionButtonTappedV1) {
        writer.writeBytes(value.unknownFields)
        if (value.warehouse_location_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 5, value.warehouse_location_id)
        if (value.warehouse_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4, value.warehouse_id)
        if (value.shopper_order_item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3, value.shopper_order_item_id)
        if (value.order_delivery_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.order_delivery_id)
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
      }

      override fun decode(reader: ProtoReader): EventRetailerWifiV2HalfSheetActionButtonTappedV1 {
        var batch_id: Long? = null
        var order_delivery_id: Long? = null
        var shopper_order_item_id: Long? = null
        var warehouse_id: Long? = null
        var warehouse_location_id: Long? = null
        // forEachTag returns the bytes gathered by readUnknownField for tags other than 1 to 5; if
        // a known tag repeats, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = ProtoAdapter.INT64_VALUE.decode(reader)
            2 -> order_delivery_id = ProtoAdapter.INT64_VALUE.decode(reader)
            3 -> shopper_order_item_id = ProtoAdapter.INT64_VALUE.decode(reader)
            4 -> warehouse_id = ProtoAdapter.INT64_VALUE.decode(reader)
            5 -> warehouse_location_id = ProtoAdapter.INT64_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EventRetailerWifiV2HalfSheetActionButtonTappedV1(
          batch_id = batch_id,
          order_delivery_id = order_delivery_id,
          shopper_order_item_id = shopper_order_item_id,
          warehouse_id = warehouse_id,
          warehouse_location_id = warehouse_location_id,
          unknownFields = unknownFields
        )
      }

      // Each non-null field goes through the wrapper adapter's redact, nulls stay null, and
      // unknown bytes are dropped because their content cannot be inspected.
      override fun redact(value: EventRetailerWifiV2HalfSheetActionButtonTappedV1): EventRetailerWifiV2HalfSheetActionButtonTappedV1 = value.copy(
        batch_id = value.batch_id?.let(ProtoAdapter.INT64_VALUE::redact),
        order_delivery_id = value.order_delivery_id?.let(ProtoAdapter.INT64_VALUE::redact),
        shopper_order_item_id = value.shopper_order_item_id?.let(ProtoAdapter.INT64_VALUE::redact),
        warehouse_id = value.warehouse_id?.let(ProtoAdapter.INT64_VALUE::redact),
        warehouse_location_id = value.warehouse_location_id?.let(ProtoAdapter.INT64_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Pins the serialized form of the message class for Java serialization.
    private const val serialVersionUID: Long = 0L
  }
}
