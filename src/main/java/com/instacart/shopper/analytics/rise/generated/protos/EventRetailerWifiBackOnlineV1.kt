/*
 * Holds one proto3 event message with four optional 64-bit IDs and two optional Wi-Fi name
 * strings, and reads and writes it with the Wire runtime. Callers build it with the constructor or
 * copy() and serialize it through the companion ADAPTER. The adapter's decode fills local
 * variables tag by tag and then calls the constructor. Fields the adapter does not recognize
 * travel in unknownFields, so they are written back unchanged. The message is immutable, and its
 * hash code is cached on first use.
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
 * Every field is a nullable wrapper type, so null means the field is absent and stays distinct
 * from an explicit 0 or empty string.
 */
public class EventRetailerWifiBackOnlineV1(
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
    jsonName = "warehouseId",
    schemaIndex = 2,
  )
  public val warehouse_id: Long? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "warehouseLocationId",
    schemaIndex = 3,
  )
  public val warehouse_location_id: Long? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "actualWifiName",
    schemaIndex = 4,
  )
  public val actual_wifi_name: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "predefinedWifiName",
    schemaIndex = 5,
  )
  public val predefined_wifi_name: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EventRetailerWifiBackOnlineV1, Nothing>(ADAPTER, unknownFields) {
  /**
   * Builders are off in this build, so any call throws AssertionError; use the constructor or
   * copy() instead.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Each parameter defaults to this instance's current value, so copy(warehouse_id = 7) changes
   * only that field. Passing null explicitly clears a field.
   */
  public fun copy(
    batch_id: Long? = this.batch_id,
    order_delivery_id: Long? = this.order_delivery_id,
    warehouse_id: Long? = this.warehouse_id,
    warehouse_location_id: Long? = this.warehouse_location_id,
    actual_wifi_name: String? = this.actual_wifi_name,
    predefined_wifi_name: String? = this.predefined_wifi_name,
    unknownFields: ByteString = this.unknownFields,
  ): EventRetailerWifiBackOnlineV1 = EventRetailerWifiBackOnlineV1(batch_id = batch_id,
      order_delivery_id = order_delivery_id, warehouse_id = warehouse_id,
      warehouse_location_id = warehouse_location_id, actual_wifi_name = actual_wifi_name,
      predefined_wifi_name = predefined_wifi_name, unknownFields = unknownFields)

  /**
   * Two messages are equal only if every field and the retained unknown bytes match; the same
   * known fields with different unknown fields are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventRetailerWifiBackOnlineV1) return false
    // unknownFields is compared first, so messages that differ only in unrecognized data are
    // rejected before any field checks run.
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (order_delivery_id != other.order_delivery_id) return false
    if (warehouse_id != other.warehouse_id) return false
    if (warehouse_location_id != other.warehouse_location_id) return false
    if (actual_wifi_name != other.actual_wifi_name) return false
    if (predefined_wifi_name != other.predefined_wifi_name) return false
    return true
  }

  /**
   * The inherited hashCode property is used as a cache, with 0 meaning "not computed yet". A
   * result that happens to equal 0 is therefore recomputed on every call.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step folds in one field as result * 37 + fieldHash, with null counting as 0 and Int
      // overflow wrapping silently. The fold order must match the field order so equal messages
      // hash alike.
      result = result * 37 + (batch_id?.hashCode() ?: 0)
      result = result * 37 + (order_delivery_id?.hashCode() ?: 0)
      result = result * 37 + (warehouse_id?.hashCode() ?: 0)
      result = result * 37 + (warehouse_location_id?.hashCode() ?: 0)
      result = result * 37 + (actual_wifi_name?.hashCode() ?: 0)
      result = result * 37 + (predefined_wifi_name?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Null fields are left out, so a message with only batch_id = 5 prints as
   * EventRetailerWifiBackOnlineV1{batch_id=5}. The unknown fields are never printed.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (batch_id != null) result += """batch_id=$batch_id"""
    if (order_delivery_id != null) result += """order_delivery_id=$order_delivery_id"""
    if (warehouse_id != null) result += """warehouse_id=$warehouse_id"""
    if (warehouse_location_id != null) result += """warehouse_location_id=$warehouse_location_id"""
    if (actual_wifi_name != null) result += """actual_wifi_name=$actual_wifi_name"""
    if (predefined_wifi_name != null) result += """predefined_wifi_name=$predefined_wifi_name"""
    return result.joinToString(prefix = "EventRetailerWifiBackOnlineV1{", separator = ", ",
        postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<EventRetailerWifiBackOnlineV1> = object :
        ProtoAdapter<EventRetailerWifiBackOnlineV1>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventRetailerWifiBackOnlineV1::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventRetailerWifiBackOnlineV1", 
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/event_retailer_wifi_dot_back_online_v1.proto"
    ) {
      // Adds up the tagged size of each present field on top of the raw unknown bytes. Wire's
      // wrapper adapters return 0 for a null value, so absent fields cost nothing.
      public override fun encodedSize(value: EventRetailerWifiBackOnlineV1): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1, value.batch_id)
        size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(2, value.order_delivery_id)
        size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(3, value.warehouse_id)
        size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(4, value.warehouse_location_id)
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(5, value.actual_wifi_name)
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(6, value.predefined_wifi_name)
        return size
      }

      // Writes fields in ascending tag order, skipping nulls, then appends the unknown bytes
      // unchanged so data from a newer schema survives a round trip.
      public override fun encode(writer: ProtoWriter, value: EventRetailerWifiBackOnlineV1): Unit {
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.order_delivery_id)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3, value.warehouse_id)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4, value.warehouse_location_id)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5, value.actual_wifi_name)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 6, value.predefined_wifi_name)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter builds output from the end backwards, so the steps run in reverse. The
      // resulting bytes match the forward encode: tags 1 to 6 first, unknown fields last.
      public override fun encode(writer: ReverseProtoWriter, value: EventRetailerWifiBackOnlineV1):
          Unit {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 6, value.predefined_wifi_name)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5, value.actual_wifi_name)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4, value.warehouse_location_id)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3, value.warehouse_id)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.order_delivery_id)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
      }

      // Every field starts as null and stays null if its tag never appears in the input.
      public override fun decode(reader: ProtoReader): EventRetailerWifiBackOnlineV1 {
        var batch_id: Long? = null
        var order_delivery_id: Long? = null
        var warehouse_id: Long? = null
        var warehouse_location_id: Long? = null
        var actual_wifi_name: String? = null
        var predefined_wifi_name: String? = null
        // forEachTag reads one field at a time and returns the bytes gathered by readUnknownField
        // for tags other than 1 to 6. If a tag repeats, the later assignment overwrites the
        // earlier value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = ProtoAdapter.INT64_VALUE.decode(reader)
            2 -> order_delivery_id = ProtoAdapter.INT64_VALUE.decode(reader)
            3 -> warehouse_id = ProtoAdapter.INT64_VALUE.decode(reader)
            4 -> warehouse_location_id = ProtoAdapter.INT64_VALUE.decode(reader)
            5 -> actual_wifi_name = ProtoAdapter.STRING_VALUE.decode(reader)
            6 -> predefined_wifi_name = ProtoAdapter.STRING_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The message is built only after the whole input has been read, so a failed read throws
        // before any instance is created.
        return EventRetailerWifiBackOnlineV1(
          batch_id = batch_id,
          order_delivery_id = order_delivery_id,
          warehouse_id = warehouse_id,
          warehouse_location_id = warehouse_location_id,
          actual_wifi_name = actual_wifi_name,
          predefined_wifi_name = predefined_wifi_name,
          unknownFields = unknownFields
        )
      }

      // Each present field goes through its own adapter's redact, while null fields stay null.
      // unknownFields is emptied so unrecognized data cannot appear in the redacted copy.
      public override fun redact(value: EventRetailerWifiBackOnlineV1): EventRetailerWifiBackOnlineV1 = value.copy(
        batch_id = value.batch_id?.let(ProtoAdapter.INT64_VALUE::redact),
        order_delivery_id = value.order_delivery_id?.let(ProtoAdapter.INT64_VALUE::redact),
        warehouse_id = value.warehouse_id?.let(ProtoAdapter.INT64_VALUE::redact),
        warehouse_location_id = value.warehouse_location_id?.let(ProtoAdapter.INT64_VALUE::redact),
        actual_wifi_name = value.actual_wifi_name?.let(ProtoAdapter.STRING_VALUE::redact),
        predefined_wifi_name = value.predefined_wifi_name?.let(ProtoAdapter.STRING_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed version ID for Java serialization of the message.
     */
    private const val serialVersionUID: Long = 0L
  }
}
