/*
 * Defines an immutable proto3 message that records one scanner event while picking an order item,
 * with its Wire adapter for encoding to and decoding from the protobuf wire format. Seven fields
 * are nullable wrapper values where null means absent, and two are enums whose UNKNOWN entry is
 * the default and is never written. The companion ADAPTER is the single path between objects and
 * bytes: encodedSize, both encode overloads, decode and redact all walk the same nine tags. Bytes
 * for tags it does not know, or enum numbers it cannot map, are carried in unknownFields so they
 * survive a decode and re-encode.
 */
package com.instacart.shopper.analytics.rise.generated.protos

import com.instacart.shopper.analytics.rise.generated.protos.PropPickingScannerAction.PROP_PICKING_SCANNER_ACTION_UNKNOWN
import com.instacart.shopper.analytics.rise.generated.protos.PropPickingScannerIntent.PROP_PICKING_SCANNER_INTENT_UNKNOWN
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Each property's WireField tag ties it to its field number, and jsonName gives its JSON key.
 * Nullable wrapper properties distinguish absent from zero or empty, while the two enum properties
 * cannot be null and fall back to their UNKNOWN entries; unknownFields holds raw bytes preserved
 * from decoding.
 */
public class EventCorePickingOrderItemScannerTrackV1(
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
    jsonName = "orderItemId",
    schemaIndex = 3,
  )
  public val order_item_id: Long? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "pickingFlowName",
    schemaIndex = 4,
  )
  public val picking_flow_name: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "instacart.events.emission.fulfillment.v1.PropPickingScannerAction#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "pickingScannerAction",
    schemaIndex = 5,
  )
  public val picking_scanner_action: PropPickingScannerAction = PROP_PICKING_SCANNER_ACTION_UNKNOWN,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "scannedBarcodeString",
    schemaIndex = 6,
  )
  public val scanned_barcode_string: String? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "barcodeEncodingString",
    schemaIndex = 7,
  )
  public val barcode_encoding_string: String? = null,
  @field:WireField(
    tag = 9,
    adapter = "instacart.events.emission.fulfillment.v1.PropPickingScannerIntent#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "pickingScannerIntent",
    schemaIndex = 8,
  )
  public val picking_scanner_intent: PropPickingScannerIntent = PROP_PICKING_SCANNER_INTENT_UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EventCorePickingOrderItemScannerTrackV1, Nothing>(ADAPTER, unknownFields) {
  // Always throws, so callers must use copy to derive a changed instance; the Nothing builder type
  // in the superclass matches this.
  @Deprecated(message = "Builders are not supported")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Value equality over all nine fields plus the preserved unknown bytes, so two messages that
  // differ only in unrecognized fields are not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventCorePickingOrderItemScannerTrackV1) return false
    // Compares the unknown bytes before the fields, so a mismatch there returns false without
    // checking any field.
    if (unknownFields != other.unknownFields) return false
    return batch_id == other.batch_id &&
        order_delivery_id == other.order_delivery_id &&
        shopper_order_item_id == other.shopper_order_item_id &&
        order_item_id == other.order_item_id &&
        picking_flow_name == other.picking_flow_name &&
        picking_scanner_action == other.picking_scanner_action &&
        scanned_barcode_string == other.scanned_barcode_string &&
        barcode_encoding_string == other.barcode_encoding_string &&
        picking_scanner_intent == other.picking_scanner_intent
  }

  // Computes once and caches the hash in the superclass's hashCode slot; zero marks "not yet
  // computed", so a hash that truly works out to zero is recomputed on every call.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 and adds the next field's hash, with null
      // counting as 0; for example, a running value of 5 followed by a null batch_id gives 5 * 37
      // + 0 = 185.
      result = result * 37 + (batch_id?.hashCode() ?: 0)
      result = result * 37 + (order_delivery_id?.hashCode() ?: 0)
      result = result * 37 + (shopper_order_item_id?.hashCode() ?: 0)
      result = result * 37 + (order_item_id?.hashCode() ?: 0)
      result = result * 37 + (picking_flow_name?.hashCode() ?: 0)
      // Enum fields are never null, so their hashes are added without a null fallback.
      result = result * 37 + picking_scanner_action.hashCode()
      result = result * 37 + (scanned_barcode_string?.hashCode() ?: 0)
      result = result * 37 + (barcode_encoding_string?.hashCode() ?: 0)
      result = result * 37 + picking_scanner_intent.hashCode()
      super.hashCode = result
    }
    return result
  }

  // Lists only the wrapper fields that are set, while both enum fields always appear, so a message
  // with just batch_id = 7 prints batch_id=7 followed by the two enum entries inside the braces.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (batch_id != null) result += """batch_id=$batch_id"""
    if (order_delivery_id != null) result += """order_delivery_id=$order_delivery_id"""
    if (shopper_order_item_id != null) result +=
        """shopper_order_item_id=$shopper_order_item_id"""
    if (order_item_id != null) result += """order_item_id=$order_item_id"""
    if (picking_flow_name != null) result += """picking_flow_name=$picking_flow_name"""
    result += """picking_scanner_action=$picking_scanner_action"""
    if (scanned_barcode_string != null) result +=
        """scanned_barcode_string=$scanned_barcode_string"""
    if (barcode_encoding_string != null) result +=
        """barcode_encoding_string=$barcode_encoding_string"""
    result += """picking_scanner_intent=$picking_scanner_intent"""
    return result.joinToString(prefix =
        "EventCorePickingOrderItemScannerTrackV1{", separator = ", ", postfix = "}")
  }

  // Every argument defaults to the current value, so callers name only what changes; passing null
  // for a wrapper field clears it, and unknownFields is kept unless given.
  public fun copy(
    batch_id: Long? = this.batch_id,
    order_delivery_id: Long? = this.order_delivery_id,
    shopper_order_item_id: Long? = this.shopper_order_item_id,
    order_item_id: Long? = this.order_item_id,
    picking_flow_name: String? = this.picking_flow_name,
    picking_scanner_action: PropPickingScannerAction = this.picking_scanner_action,
    scanned_barcode_string: String? = this.scanned_barcode_string,
    barcode_encoding_string: String? = this.barcode_encoding_string,
    picking_scanner_intent: PropPickingScannerIntent = this.picking_scanner_intent,
    unknownFields: ByteString = this.unknownFields,
  ): EventCorePickingOrderItemScannerTrackV1 = EventCorePickingOrderItemScannerTrackV1(
    batch_id = batch_id,
    order_delivery_id = order_delivery_id,
    shopper_order_item_id = shopper_order_item_id,
    order_item_id = order_item_id,
    picking_flow_name = picking_flow_name,
    picking_scanner_action = picking_scanner_action,
    scanned_barcode_string = scanned_barcode_string,
    barcode_encoding_string = barcode_encoding_string,
    picking_scanner_intent = picking_scanner_intent,
    unknownFields = unknownFields
  )

  public companion object {
    // JvmField exposes the adapter as a plain static field to Java callers; the message encodes as
    // length-delimited because it is nested as a length-prefixed record.
    @JvmField
    public val ADAPTER: ProtoAdapter<EventCorePickingOrderItemScannerTrackV1> =
        object : ProtoAdapter<EventCorePickingOrderItemScannerTrackV1>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventCorePickingOrderItemScannerTrackV1::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventCorePickingOrderItemScannerTrackV1",
      PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/event_core_picking_order_item_scanner_dot_track_v1.proto"
    ) {
      // Must return exactly the byte count that encode writes, because writers use it to size
      // length prefixes; null wrapper fields add nothing and the enums add nothing when UNKNOWN.
      override fun encodedSize(value: EventCorePickingOrderItemScannerTrackV1): Int {
        var size = value.unknownFields.size
        size += INT64_VALUE.encodedSizeWithTag(1, value.batch_id)
        size += INT64_VALUE.encodedSizeWithTag(2, value.order_delivery_id)
        size += INT64_VALUE.encodedSizeWithTag(3, value.shopper_order_item_id)
        size += INT64_VALUE.encodedSizeWithTag(4, value.order_item_id)
        size += STRING_VALUE.encodedSizeWithTag(5, value.picking_flow_name)
        // Skipping the UNKNOWN default mirrors the check in both encode overloads and the
        // OMIT_IDENTITY label, so a decoded absent field reads back as UNKNOWN.
        if (value.picking_scanner_action != PROP_PICKING_SCANNER_ACTION_UNKNOWN)
            size += PropPickingScannerAction.ADAPTER.encodedSizeWithTag(6,
            value.picking_scanner_action)
        size += STRING_VALUE.encodedSizeWithTag(7, value.scanned_barcode_string)
        size += STRING_VALUE.encodedSizeWithTag(8, value.barcode_encoding_string)
        if (value.picking_scanner_intent != PROP_PICKING_SCANNER_INTENT_UNKNOWN)
            size += PropPickingScannerIntent.ADAPTER.encodedSizeWithTag(9,
            value.picking_scanner_intent)
        return size
      }

      // Writes fields in ascending tag order and then appends the preserved unknown bytes; null
      // wrapper fields are skipped by encodeWithTag.
      override fun encode(writer: ProtoWriter, value: EventCorePickingOrderItemScannerTrackV1) {
        INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
        INT64_VALUE.encodeWithTag(writer, 2, value.order_delivery_id)
        INT64_VALUE.encodeWithTag(writer, 3, value.shopper_order_item_id)
        INT64_VALUE.encodeWithTag(writer, 4, value.order_item_id)
        STRING_VALUE.encodeWithTag(writer, 5, value.picking_flow_name)
        if (value.picking_scanner_action != PROP_PICKING_SCANNER_ACTION_UNKNOWN)
            PropPickingScannerAction.ADAPTER.encodeWithTag(writer, 6, value.picking_scanner_action)
        STRING_VALUE.encodeWithTag(writer, 7, value.scanned_barcode_string)
        STRING_VALUE.encodeWithTag(writer, 8, value.barcode_encoding_string)
        if (value.picking_scanner_intent != PROP_PICKING_SCANNER_INTENT_UNKNOWN)
            PropPickingScannerIntent.ADAPTER.encodeWithTag(writer,
            9, value.picking_scanner_intent)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end backward, so steps run in the opposite
      // order of the forward encode to give the same byte layout: tags 1 to 9 first, then the
      // unknown bytes.
      override fun encode(writer: ReverseProtoWriter, value: EventCorePickingOrderItemScannerTrackV1) {
        // Written first here because it must end up last in the output.
        writer.writeBytes(value.unknownFields)
        if (value.picking_scanner_intent != PROP_PICKING_SCANNER_INTENT_UNKNOWN)
            PropPickingScannerIntent.ADAPTER.encodeWithTag(writer, 9,
            value.picking_scanner_intent)
        STRING_VALUE.encodeWithTag(writer, 8, value.barcode_encoding_string)
        STRING_VALUE.encodeWithTag(writer, 7, value.scanned_barcode_string)
        if (value.picking_scanner_action != PROP_PICKING_SCANNER_ACTION_UNKNOWN)
            PropPickingScannerAction.ADAPTER.encodeWithTag(writer, 6, value.picking_scanner_action)
        STRING_VALUE.encodeWithTag(writer, 5, value.picking_flow_name)
        INT64_VALUE.encodeWithTag(writer, 4, value.order_item_id)
        INT64_VALUE.encodeWithTag(writer, 3, value.shopper_order_item_id)
        INT64_VALUE.encodeWithTag(writer, 2, value.order_delivery_id)
        INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
      }

      // Starts every field at its absent value (null or UNKNOWN), so a tag missing from the input
      // leaves that default in place.
      override fun decode(reader: ProtoReader): EventCorePickingOrderItemScannerTrackV1 {
        var batch_id: Long? = null
        var order_delivery_id: Long? = null
        var shopper_order_item_id: Long? = null
        var order_item_id: Long? = null
        var picking_flow_name: String? = null
        var picking_scanner_action: PropPickingScannerAction = PROP_PICKING_SCANNER_ACTION_UNKNOWN
        var scanned_barcode_string: String? = null
        var barcode_encoding_string: String? = null
        var picking_scanner_intent: PropPickingScannerIntent = PROP_PICKING_SCANNER_INTENT_UNKNOWN
        // forEachTag reads each field header in turn and returns the bytes collected for unknown
        // tags; if a tag appears more than once, the last assignment wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = INT64_VALUE.decode(reader)
            2 -> order_delivery_id = INT64_VALUE.decode(reader)
            3 -> shopper_order_item_id = INT64_VALUE.decode(reader)
            4 -> order_item_id = INT64_VALUE.decode(reader)
            5 -> picking_flow_name = STRING_VALUE.decode(reader)
            // An enum number that PropPickingScannerAction cannot map leaves the field as UNKNOWN,
            // but the raw number is kept as a varint unknown field so re-encoding does not lose
            // it.
            6 -> try {
              picking_scanner_action = PropPickingScannerAction.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            7 -> scanned_barcode_string = STRING_VALUE.decode(reader)
            8 -> barcode_encoding_string = STRING_VALUE.decode(reader)
            // The same fallback as tag 6, applied to the scanner intent enum.
            9 -> try {
              picking_scanner_intent = PropPickingScannerIntent.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        // unknownFields here comes from the forEachTag call, so it includes tags this message does
        // not define and any enum numbers that could not be mapped.
        return EventCorePickingOrderItemScannerTrackV1(
          batch_id = batch_id,
          order_delivery_id = order_delivery_id,
          shopper_order_item_id = shopper_order_item_id,
          order_item_id = order_item_id,
          picking_flow_name = picking_flow_name,
          picking_scanner_action = picking_scanner_action,
          scanned_barcode_string = scanned_barcode_string,
          barcode_encoding_string = barcode_encoding_string,
          picking_scanner_intent = picking_scanner_intent,
          unknownFields = unknownFields
        )
      }

      // Passes each set wrapper field through its adapter's redact, leaves null fields null, keeps
      // both enums unchanged through copy's defaults, and drops all preserved unknown bytes.
      override fun redact(value: EventCorePickingOrderItemScannerTrackV1): EventCorePickingOrderItemScannerTrackV1 = value.copy(
        batch_id = value.batch_id?.let(INT64_VALUE::redact),
        order_delivery_id = value.order_delivery_id?.let(INT64_VALUE::redact),
        shopper_order_item_id = value.shopper_order_item_id?.let(INT64_VALUE::redact),
        order_item_id = value.order_item_id?.let(INT64_VALUE::redact),
        picking_flow_name = value.picking_flow_name?.let(STRING_VALUE::redact),
        scanned_barcode_string = value.scanned_barcode_string?.let(STRING_VALUE::redact),
        barcode_encoding_string = value.barcode_encoding_string?.let(STRING_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixes the Java serialization version identifier for this message class.
    private const val serialVersionUID: Long = 0L
  }
}
