/*
 * Carries two iOS location flags, is_produced_by_accessory under tag 1 and
 * is_simulated_by_software under tag 2, as a proto3 message converted to and from wire format
 * through ADAPTER. Both flags default to false and are left off the wire when false, so a default
 * instance encodes to nothing but its unknown fields. Unknown fields captured in decode take part
 * in equals, hashCode and re-encoding until redact removes them.
 */
package instacart.fulfillment.public_apis.locations.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class LocationPlatformiOSIndicators(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "isProducedByAccessory",
    schemaIndex = 0
  )
  val is_produced_by_accessory: Boolean = false,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "isSimulatedBySoftware",
    schemaIndex = 1
  )
  val is_simulated_by_software: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<LocationPlatformiOSIndicators, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError, so instances must come from the constructor or from copy.
   */
  @Deprecated(message = "Builders are not supported")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LocationPlatformiOSIndicators) return false
    if (unknownFields != other.unknownFields) return false
    if (is_produced_by_accessory != other.is_produced_by_accessory) return false
    if (is_simulated_by_software != other.is_simulated_by_software) return false
    return true
  }

  /**
   * Folds in unknownFields, then each flag in declaration order, multiplying the running result by
   * 37 before each flag. The result is cached in the inherited hashCode field, where 0 means not
   * yet computed, so a result of 0 is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + is_produced_by_accessory.hashCode()
      result = result * 37 + is_simulated_by_software.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Always prints both flags, false ones included.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """is_produced_by_accessory=$is_produced_by_accessory"""
    result += """is_simulated_by_software=$is_simulated_by_software"""
    return result.joinToString(prefix = "LocationPlatformiOSIndicators{", separator = ", ",
        postfix = "}")
  }

  /**
   * Arguments left out keep their current values. For example, copy(is_simulated_by_software =
   * true) keeps the other flag and the unknown fields.
   */
  fun copy(
    is_produced_by_accessory: Boolean = this.is_produced_by_accessory,
    is_simulated_by_software: Boolean = this.is_simulated_by_software,
    unknownFields: ByteString = this.unknownFields
  ): LocationPlatformiOSIndicators = LocationPlatformiOSIndicators(is_produced_by_accessory,
      is_simulated_by_software, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<LocationPlatformiOSIndicators> = object :
        ProtoAdapter<LocationPlatformiOSIndicators>(
      FieldEncoding.LENGTH_DELIMITED, 
      LocationPlatformiOSIndicators::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.locations.v1.LocationPlatformiOSIndicators", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/locations/v1/locations.proto"
    ) {
      // Each true flag adds a one-byte key and a one-byte varint. Both true with no unknown fields
      // gives 4 bytes, one true gives 2, and both false gives 0.
      override fun encodedSize(`value`: LocationPlatformiOSIndicators): Int {
        var size = value.unknownFields.size
        if (value.is_produced_by_accessory != false) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(1, value.is_produced_by_accessory)
        if (value.is_simulated_by_software != false) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(2, value.is_simulated_by_software)
        return size
      }

      // The order here, tag 1, then tag 2, then the unknown bytes, must match what encodedSize
      // counts and what the reverse encode produces.
      override fun encode(writer: ProtoWriter, `value`: LocationPlatformiOSIndicators) {
        if (value.is_produced_by_accessory != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1,
            value.is_produced_by_accessory)
        if (value.is_simulated_by_software != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2,
            value.is_simulated_by_software)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds from the end. Writing the unknown bytes, then tag 2, then tag 1
      // leaves them in forward order: tag 1, tag 2, unknown bytes.
      override fun encode(writer: ReverseProtoWriter, `value`: LocationPlatformiOSIndicators) {
        writer.writeBytes(value.unknownFields)
        if (value.is_simulated_by_software != false)
            ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_simulated_by_software)
        if (value.is_produced_by_accessory != false)
            ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.is_produced_by_accessory)
      }

      override fun decode(reader: ProtoReader): LocationPlatformiOSIndicators {
        // The defaults stand for absent tags. If a tag repeats, the last value read wins.
        var is_produced_by_accessory: Boolean = false
        var is_simulated_by_software: Boolean = false
        // Any tag other than 1 or 2 goes through readUnknownField, and forEachTag returns those
        // bytes as unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> is_produced_by_accessory = ProtoAdapter.BOOL.decode(reader)
            2 -> is_simulated_by_software = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LocationPlatformiOSIndicators(
          is_produced_by_accessory = is_produced_by_accessory,
          is_simulated_by_software = is_simulated_by_software,
          unknownFields = unknownFields
        )
      }

      // Keeps both flags, since neither is marked for redaction, and only empties unknownFields.
      override
          fun redact(`value`: LocationPlatformiOSIndicators): LocationPlatformiOSIndicators = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
