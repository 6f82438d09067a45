/*
 * Groups an optional iOS and an optional Android location indicator message into one proto3
 * message and converts it to and from wire format through ADAPTER. Each side is null when absent.
 * The child adapters do the nested size, encode, decode and redact work, and this type only adds a
 * tag and a length around each child. Unknown fields read in decode are kept for equality and
 * re-encoding until redact drops them at every level.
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

class LocationPlatformIndicators(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.locations.v1.LocationPlatformiOSIndicators#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val ios: LocationPlatformiOSIndicators? = null,
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.locations.v1.LocationPlatformAndroidIndicators#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val android: LocationPlatformAndroidIndicators? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<LocationPlatformIndicators, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are not supported")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LocationPlatformIndicators) return false
    if (unknownFields != other.unknownFields) return false
    // Children compare with their own equals, so their unknown fields count here too.
    if (ios != other.ios) return false
    if (android != other.android) return false
    return true
  }

  /**
   * Caches the hash in the inherited hashCode field, where 0 means not yet computed. A null side
   * contributes 0 before the next multiply by 37.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (ios?.hashCode() ?: 0)
      result = result * 37 + (android?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Lists only non-null sides, so a message with neither side prints LocationPlatformIndicators{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (ios != null) result += """ios=$ios"""
    if (android != null) result += """android=$android"""
    return result.joinToString(prefix = "LocationPlatformIndicators{", separator = ", ",
        postfix = "}")
  }

  fun copy(
    ios: LocationPlatformiOSIndicators? = this.ios,
    android: LocationPlatformAndroidIndicators? = this.android,
    unknownFields: ByteString = this.unknownFields
  ): LocationPlatformIndicators = LocationPlatformIndicators(ios, android, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<LocationPlatformIndicators> = object :
        ProtoAdapter<LocationPlatformIndicators>(
      FieldEncoding.LENGTH_DELIMITED, 
      LocationPlatformIndicators::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.locations.v1.LocationPlatformIndicators", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/locations/v1/locations.proto"
    ) {
      // The check is for null, not for an empty child. A present android with is_mock false still
      // costs 2 bytes: a key for tag 2 and a zero length. One with is_mock true costs 4 bytes: the
      // child's own 2 bytes plus the key and the length.
      override fun encodedSize(`value`: LocationPlatformIndicators): Int {
        var size = value.unknownFields.size
        if (value.ios != null) size += LocationPlatformiOSIndicators.ADAPTER.encodedSizeWithTag(1, value.ios)
        if (value.android != null) size += LocationPlatformAndroidIndicators.ADAPTER.encodedSizeWithTag(2, value.android)
        return size
      }

      // Writes ios, then android, then the unknown bytes, in the same order and sizes that
      // encodedSize counts.
      override fun encode(writer: ProtoWriter, `value`: LocationPlatformIndicators) {
        if (value.ios != null) LocationPlatformiOSIndicators.ADAPTER.encodeWithTag(writer, 1, value.ios)
        if (value.android != null) LocationPlatformAndroidIndicators.ADAPTER.encodeWithTag(writer, 2, value.android)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so android goes in before ios to leave ios first in
      // the final bytes, matching the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: LocationPlatformIndicators) {
        writer.writeBytes(value.unknownFields)
        if (value.android != null) LocationPlatformAndroidIndicators.ADAPTER.encodeWithTag(writer, 2, value.android)
        if (value.ios != null) LocationPlatformiOSIndicators.ADAPTER.encodeWithTag(writer, 1, value.ios)
      }

      override fun decode(reader: ProtoReader): LocationPlatformIndicators {
        var ios: LocationPlatformiOSIndicators? = null
        var android: LocationPlatformAndroidIndicators? = null
        // Each child adapter reads only its own length-delimited slice. If a tag repeats, the
        // later child replaces the earlier one. Any other tag is kept as unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> ios = LocationPlatformiOSIndicators.ADAPTER.decode(reader)
            2 -> android = LocationPlatformAndroidIndicators.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LocationPlatformIndicators(
          ios = ios,
          android = android,
          unknownFields = unknownFields
        )
      }

      // Redacts each present child through its own adapter, so unknown fields are cleared in the
      // children as well as here. Null sides stay null.
      override fun redact(`value`: LocationPlatformIndicators): LocationPlatformIndicators =
          value.copy(
        ios = value.ios?.let(LocationPlatformiOSIndicators.ADAPTER::redact),
        android = value.android?.let(LocationPlatformAndroidIndicators.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
