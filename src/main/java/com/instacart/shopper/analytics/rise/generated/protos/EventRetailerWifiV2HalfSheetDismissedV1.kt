/*
 * Defines an immutable protobuf message carrying five optional 64-bit ids (batch, order delivery,
 * shopper order item, warehouse, warehouse location), plus any unrecognized bytes kept as
 * unknownFields. The companion ADAPTER does all wire work: encodedSize and the two encode methods
 * write only the ids that are non-null, decode rebuilds an instance from a ProtoReader, and redact
 * derives a copy through copy(). equals, hashCode and toString all read the same five ids, and
 * hashCode caches its result in the base Message.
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
 * Every id uses the INT64_VALUE wrapper adapter, so null means the field is absent and a present 0
 * is still sent, unlike a bare proto3 int64.
 */
class EventRetailerWifiV2HalfSheetDismissedV1(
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
) : Message<EventRetailerWifiV2HalfSheetDismissedV1, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws AssertionError and is hidden from Kotlin callers; to change one field, use
   * copy() instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventRetailerWifiV2HalfSheetDismissedV1) return false
    // unknownFields are compared too, so two messages with equal ids but different unrecognized
    // bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (order_delivery_id != other.order_delivery_id) return false
    if (shopper_order_item_id != other.shopper_order_item_id) return false
    if (warehouse_id != other.warehouse_id) return false
    if (warehouse_location_id != other.warehouse_location_id) return false
    return true
  }

  override fun hashCode(): Int {
    // The base Message keeps the hash in super.hashCode, and 0 there means "not computed yet". A
    // hash that really comes out as 0 is therefore recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step is result * 37 plus the field hash, with 0 for null. For example, if only
      // warehouse_location_id = 5 is set, the result is h·37^5 + 5, where h is the hash of
      // unknownFields.
      result = result * 37 + (batch_id?.hashCode() ?: 0)
      result = result * 37 + (order_delivery_id?.hashCode() ?: 0)
      result = result * 37 + (shopper_order_item_id?.hashCode() ?: 0)
      result = result * 37 + (warehouse_id?.hashCode() ?: 0)
      result = result * 37 + (warehouse_location_id?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null ids are left out entirely, so a message with only batch_id = 7 prints as
    // EventRetailerWifiV2HalfSheetDismissedV1{batch_id=7}.
    if (batch_id != null) result += """batch_id=$batch_id"""
    if (order_delivery_id != null) result += """order_delivery_id=$order_delivery_id"""
    if (shopper_order_item_id != null) result += """shopper_order_item_id=$shopper_order_item_id"""
    if (warehouse_id != null) result += """warehouse_id=$warehouse_id"""
    if (warehouse_location_id != null) result += """warehouse_location_id=$warehouse_location_id"""
    return result.joinToString(prefix = "EventRetailerWifiV2HalfSheetDismissedV1{", separator =
        ", ", postfix = "}")
  }

  /**
   * Each argument defaults to the current value, so callers name only the fields they change;
   * unknownFields carry over unless replaced.
   */
  public fun copy(
    batch_id: Long? = this.batch_id,
    order_delivery_id: Long? = this.order_delivery_id,
    shopper_order_item_id: Long? = this.shopper_order_item_id,
    warehouse_id: Long? = this.warehouse_id,
    warehouse_location_id: Long? = this.warehouse_location_id,
    unknownFields: ByteString = this.unknownFields,
  ): EventRetailerWifiV2HalfSheetDismissedV1 =
      EventRetailerWifiV2HalfSheetDismissedV1(batch_id, order_delivery_id, shopper_order_item_id,
      warehouse_id, warehouse_location_id, unknownFields)

  public companion object {
    // Exposed as a static Java field. Its arguments are length-delimited encoding, the type URL,
    // proto3 syntax, no identity value and the .proto source path.
    @JvmField
    public val ADAPTER: ProtoAdapter<EventRetailerWifiV2HalfSheetDismissedV1> = object :
        ProtoAdapter<EventRetailerWifiV2HalfSheetDismissedV1>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventRetailerWifiV2HalfSheetDismissedV1::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventRetailerWifiV2HalfSheetDismissedV1", 
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/event_retailer_wifi_v2_half_sheet_dot_dismissed_v1.proto"
    ) {
      // The total must match what encode writes: the unknown-field bytes plus the tagged size of
      // each non-null id.
      public override fun encodedSize(`value`: EventRetailerWifiV2HalfSheetDismissedV1): Int {
        var size = value.unknownFields.size
        if (value.batch_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1, value.batch_id)
        if (value.order_delivery_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(2, value.order_delivery_id)
        if (value.shopper_order_item_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(3, value.shopper_order_item_id)
        if (value.warehouse_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(4, value.warehouse_id)
        if (value.warehouse_location_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(5, value.warehouse_location_id)
        return size
      }

      // Fields go out in ascending tag order, with unknown fields appended last.
      public override fun encode(writer: ProtoWriter, `value`: EventRetailerWifiV2HalfSheetDismissedV1) {
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
        if (value.order_delivery_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.order_delivery_id)
        if (value.shopper_order_item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3, value.shopper_order_item_id)
        if (value.warehouse_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4, value.warehouse_id)
        if (value.warehouse_location_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 5, value.warehouse_location_id)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the steps run backwards. This lets
      // the final bytes come out in the same order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: EventRetailerWifiV2HalfSheetDismissedV1) {
        writer.writeBytes(value.unknownFields)
        if (value.warehouse_location_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 5, value.warehouse_location_id)
        if (value.warehouse_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4, value.warehouse_id)
        if (value.shopper_order_item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3, value.shopper_order_item_id)
        if (value.order_delivery_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.order_delivery_id)
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
      }

      public override fun decode(reader: ProtoReader): EventRetailerWifiV2HalfSheetDismissedV1 {
        var batch_id: Long? = null
        var order_delivery_id: Long? = null
        var shopper_order_item_id: Long? = null
        var warehouse_id: Long? = null
        var warehouse_location_id: Long? = null
        // forEachTag returns the raw bytes of every tag passed to readUnknownField. Tags added to
        // the schema later therefore survive a decode and re-encode.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag repeats in the input, the later value overwrites the earlier one.
            1 -> batch_id = ProtoAdapter.INT64_VALUE.decode(reader)
            2 -> order_delivery_id = ProtoAdapter.INT64_VALUE.decode(reader)
            3 -> shopper_order_item_id = ProtoAdapter.INT64_VALUE.decode(reader)
            4 -> warehouse_id = ProtoAdapter.INT64_VALUE.decode(reader)
            5 -> warehouse_location_id = ProtoAdapter.INT64_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Ids missing from the input stay null rather than defaulting to 0.
        return EventRetailerWifiV2HalfSheetDismissedV1(
          batch_id = batch_id,
          order_delivery_id = order_delivery_id,
          shopper_order_item_id = shopper_order_item_id,
          warehouse_id = warehouse_id,
          warehouse_location_id = warehouse_location_id,
          unknownFields = unknownFields
        )
      }

      // Each present id goes through the wrapper adapter's own redact, and nulls stay null.
      // Unknown fields are always dropped, since their content cannot be inspected.
      public override fun redact(`value`: EventRetailerWifiV2HalfSheetDismissedV1): EventRetailerWifiV2HalfSheetDismissedV1 = value.copy(
        batch_id = value.batch_id?.let(ProtoAdapter.INT64_VALUE::redact),
        order_delivery_id = value.order_delivery_id?.let(ProtoAdapter.INT64_VALUE::redact),
        shopper_order_item_id = value.shopper_order_item_id?.let(ProtoAdapter.INT64_VALUE::redact),
        warehouse_id = value.warehouse_id?.let(ProtoAdapter.INT64_VALUE::redact),
        warehouse_location_id = value.warehouse_location_id?.let(ProtoAdapter.INT64_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed at 0 for Java serialization of the message.
    private const val serialVersionUID: Long = 0L
  }
}
