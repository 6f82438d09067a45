/*
 * Holds one Android location flag, is_mock, as an immutable proto3 message and converts it to and
 * from the protobuf wire format through the ADAPTER in its companion. Changed instances come from
 * copy. Any bytes that decode reads under tags other than 1 are kept as unknownFields. Those bytes
 * count in equals and hashCode and are written back out on encode, until redact clears them.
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

class LocationPlatformAndroidIndicators(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "isMock",
    schemaIndex = 0
  )
  val is_mock: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<LocationPlatformAndroidIndicators, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError, so instances must come from the constructor or from copy.
   */
  @Deprecated(message = "Builders are not supported")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LocationPlatformAndroidIndicators) return false
    if (unknownFields != other.unknownFields) return false
    if (is_mock != other.is_mock) return false
    return true
  }

  /**
   * Caches the hash in the inherited hashCode field, where 0 means not yet computed, so a hash
   * that happens to be 0 is recomputed on every call. Unknown fields are mixed in, so two messages
   * with the same is_mock but different unread bytes usually hash differently.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + is_mock.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Prints is_mock even when it is false, for example
   * LocationPlatformAndroidIndicators{is_mock=false}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """is_mock=$is_mock"""
    return result.joinToString(prefix = "LocationPlatformAndroidIndicators{", separator = ", ",
        postfix = "}")
  }

  fun copy(is_mock: Boolean = this.is_mock, unknownFields: ByteString = this.unknownFields):
      LocationPlatformAndroidIndicators = LocationPlatformAndroidIndicators(is_mock, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<LocationPlatformAndroidIndicators> = object :
        ProtoAdapter<LocationPlatformAndroidIndicators>(
      FieldEncoding.LENGTH_DELIMITED, 
      LocationPlatformAndroidIndicators::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.locations.v1.LocationPlatformAndroidIndicators", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/locations/v1/locations.proto"
    ) {
      // A false is_mock adds nothing because OMIT_IDENTITY drops the default. A true one adds a
      // one-byte key for tag 1 plus a one-byte varint, so is_mock = true with no unknown fields
      // sizes to 2 bytes.
      override fun encodedSize(`value`: LocationPlatformAndroidIndicators): Int {
        var size = value.unknownFields.size
        if (value.is_mock != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.is_mock)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: LocationPlatformAndroidIndicators) {
        if (value.is_mock != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.is_mock)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so these steps run in the opposite order
      // to the forward encode and yield the same byte sequence.
      override fun encode(writer: ReverseProtoWriter, `value`: LocationPlatformAndroidIndicators) {
        writer.writeBytes(value.unknownFields)
        if (value.is_mock != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.is_mock)
      }

      override fun decode(reader: ProtoReader): LocationPlatformAndroidIndicators {
        // Starts at the proto3 default so an absent tag 1 decodes as false. If tag 1 repeats, the
        // last value read is kept.
        var is_mock: Boolean = false
        // forEachTag walks every field and returns the bytes of each tag handed to
        // readUnknownField, and those bytes become unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> is_mock = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LocationPlatformAndroidIndicators(
          is_mock = is_mock,
          unknownFields = unknownFields
        )
      }

      // Only the unknown fields are removed. is_mock carries no redaction mark and is kept.
      override fun redact(`value`: LocationPlatformAndroidIndicators): LocationPlatformAndroidIndicators = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
