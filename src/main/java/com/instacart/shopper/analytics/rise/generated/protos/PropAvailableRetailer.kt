/*
 * Defines an immutable protobuf message holding an optional retailer id, an optional
 * inventory-area location id and a repeated list of retailer-location messages, plus the Wire
 * adapter that sizes, encodes, decodes and redacts it. Every construction path, including copy and
 * decode, goes through the primary constructor, which copies the list into an immutable one.
 * Equality and hashing cover all three fields and the preserved unknown-field bytes. Decode
 * gathers unrecognised tags into unknownFields, and both encoders write them back, so such data
 * survives a round trip.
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
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import okio.ByteString

/**
 * The two ids use the INT64_VALUE wrapper adapter, so null means the field is absent, while an
 * explicit 0 is still kept and encoded.
 */
class PropAvailableRetailer(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "retailerId",
    schemaIndex = 0,
  )
  val retailer_id: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "optimizedInventoryAreaRetailerLocationId",
    schemaIndex = 1,
  )
  val optimized_inventory_area_retailer_location_id: Long? = null,
  available_retailer_locations: List<PropAvailableRetailerLocation> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PropAvailableRetailer, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 3,
    adapter = "instacart.events.emission.fulfillment.v1.PropAvailableRetailerLocation#ADAPTER",
    jsonName = "availableRetailerLocations",
    label = WireField.Label.REPEATED,
    schemaIndex = 2,
  )
  /**
   * The constructor argument is copied into an immutable list, so the mutable list built by
   * decode, or any caller's list, cannot alter the message afterwards.
   */
  val available_retailer_locations: List<PropAvailableRetailerLocation> =
      immutableCopyOf("available_retailer_locations", available_retailer_locations)

  @Deprecated("Builders are deprecated")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Each parameter defaults to the current value, so only the named fields change; the result goes
   * through the constructor, so the list is copied again.
   */
  fun copy(
    retailer_id: Long? = this.retailer_id,
    optimized_inventory_area_retailer_location_id: Long? =
        this.optimized_inventory_area_retailer_location_id,
    available_retailer_locations: List<PropAvailableRetailerLocation> =
        this.available_retailer_locations,
    unknownFields: ByteString = this.unknownFields,
  ): PropAvailableRetailer = PropAvailableRetailer(retailer_id,
      optimized_inventory_area_retailer_location_id, available_retailer_locations, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PropAvailableRetailer) return false
    // Unknown fields take part in equality, so two messages that differ only in unrecognised bytes
    // are not equal.
    if (unknownFields != other.unknownFields) return false
    if (retailer_id != other.retailer_id) return false
    if (optimized_inventory_area_retailer_location_id !=
        other.optimized_inventory_area_retailer_location_id) return false
    if (available_retailer_locations != other.available_retailer_locations) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class, where 0 means not yet computed; a message whose real
    // hash is 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (retailer_id?.hashCode() ?: 0)
      result = result * 37 + (optimized_inventory_area_retailer_location_id?.hashCode() ?: 0)
      result = result * 37 + available_retailer_locations.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Null ids and an empty list are left out, so a message with only retailer_id = 5 prints as
   * PropAvailableRetailer{retailer_id=5}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (retailer_id != null) result += """retailer_id=$retailer_id"""
    if (optimized_inventory_area_retailer_location_id != null) result +=
        """optimized_inventory_area_retailer_location_id=$optimized_inventory_area_retailer_location_id"""
    if (available_retailer_locations.isNotEmpty()) result +=
        """available_retailer_locations=$available_retailer_locations"""
    return result.joinToString(prefix = "PropAvailableRetailer{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PropAvailableRetailer> = object :
        ProtoAdapter<PropAvailableRetailer>(
      FieldEncoding.LENGTH_DELIMITED, 
      PropAvailableRetailer::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.PropAvailableRetailer", 
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/prop_available_retailer.proto"
    ) {
      override fun encodedSize(`value`: PropAvailableRetailer): Int {
        // The size must match what encode writes: unknown bytes, plus each present id with its
        // tag, plus every list element with its tag and length prefix. An empty list adds nothing.
        var size = value.unknownFields.size
        if (value.retailer_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1,
            value.retailer_id)
        if (value.optimized_inventory_area_retailer_location_id != null) size +=
            ProtoAdapter.INT64_VALUE.encodedSizeWithTag(2,
            value.optimized_inventory_area_retailer_location_id)
        size += PropAvailableRetailerLocation.ADAPTER.asRepeated().encodedSizeWithTag(3,
            value.available_retailer_locations)
        return size
      }

      // Writes fields in tag order 1, 2, 3 and appends the preserved unknown bytes last.
      override fun encode(writer: ProtoWriter, `value`: PropAvailableRetailer) {
        if (value.retailer_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1,
            value.retailer_id)
        if (value.optimized_inventory_area_retailer_location_id != null)
            ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2,
            value.optimized_inventory_area_retailer_location_id)
        PropAvailableRetailerLocation.ADAPTER.asRepeated().encodeWithTag(writer, 3,
            value.available_retailer_locations)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: PropAvailableRetailer) {
        // A reverse writer builds output from the end backwards, so the steps run in the opposite
        // order to reproduce the forward encoder's byte layout.
        writer.writeBytes(value.unknownFields)
        PropAvailableRetailerLocation.ADAPTER.asRepeated().encodeWithTag(writer, 3,
            value.available_retailer_locations)
        if (value.optimized_inventory_area_retailer_location_id != null)
            ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2,
            value.optimized_inventory_area_retailer_location_id)
        if (value.retailer_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1,
            value.retailer_id)
      }

      override fun decode(reader: ProtoReader): PropAvailableRetailer {
        var retailer_id: Long? = null
        var optimized_inventory_area_retailer_location_id: Long? = null
        val available_retailer_locations = mutableListOf<PropAvailableRetailerLocation>()
        // forEachTag reads the message to its end and returns the bytes captured by
        // readUnknownField for unmatched tags.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 or 2 overwrites the earlier value, so the last occurrence wins.
            1 -> retailer_id = ProtoAdapter.INT64_VALUE.decode(reader)
            2 -> optimized_inventory_area_retailer_location_id =
                ProtoAdapter.INT64_VALUE.decode(reader)
            // Each occurrence of tag 3 decodes one element and appends it, keeping the wire order.
            3 -> available_retailer_locations.add(PropAvailableRetailerLocation.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return PropAvailableRetailer(
          retailer_id = retailer_id,
          optimized_inventory_area_retailer_location_id =
              optimized_inventory_area_retailer_location_id,
          available_retailer_locations = available_retailer_locations,
          unknownFields = unknownFields
        )
      }

      // Applies each adapter's redact to the ids and to every list element, and drops all unknown
      // bytes, because their content cannot be inspected.
      override fun redact(`value`: PropAvailableRetailer): PropAvailableRetailer = value.copy(
        retailer_id = value.retailer_id?.let(ProtoAdapter.INT64_VALUE::redact),
        optimized_inventory_area_retailer_location_id =
            value.optimized_inventory_area_retailer_location_id?.let(ProtoAdapter.INT64_VALUE::redact),
        available_retailer_locations =
            value.available_retailer_locations.redactElements(PropAvailableRetailerLocation.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * The fixed value keeps the serialized form of this class compatible across builds.
     */
    private const val serialVersionUID: Long = 0L
  }
}
