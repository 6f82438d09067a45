/*
 * Models a proto3 message holding one string, source, and converts it to and from protobuf bytes
 * through the companion ADAPTER. The instance keeps the value plus any unrecognized bytes, and
 * equals, hashCode and copy take both into account. The two encode paths emit identical bytes, one
 * writing forward and one backward. An empty source is the proto3 default and is never written, so
 * it decodes back as "".
 */
package instacart.fulfillment.public_apis.onboarding.vehicle_capture.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class GetVehicleCaptureRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val source: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetVehicleCaptureRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin callers and always throws, so instances are built with the constructor or
   * copy.
   */
  override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetVehicleCaptureRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (source != other.source) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base-class field, where 0 means not yet computed, so a message
    // whose real hash is 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + source.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The value goes through sanitize before being embedded in the braces-and-commas layout.
    result += """source=${sanitize(source)}"""
    return result.joinToString(prefix = "GetVehicleCaptureRequest{", separator = ", ", postfix = "}")
  }

  fun copy(source: String = this.source, unknownFields: ByteString = this.unknownFields):
      GetVehicleCaptureRequest = GetVehicleCaptureRequest(source, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetVehicleCaptureRequest> = object : ProtoAdapter<GetVehicleCaptureRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetVehicleCaptureRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.onboarding.vehicle_capture.v1.GetVehicleCaptureRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/onboarding/vehicle_capture/v1/vehicle_capture.proto"
    ) {
      override fun encodedSize(`value`: GetVehicleCaptureRequest): Int {
        var size = value.unknownFields.size
        // For example, source "abc" adds one key byte, one length byte and three content bytes, 5
        // bytes in total.
        if (value.source != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.source)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetVehicleCaptureRequest) {
        if (value.source != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.source)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: GetVehicleCaptureRequest) {
        // The reverse writer fills its buffer from the end, so unknown fields go first here to
        // land last, matching the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.source != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.source)
      }

      override fun decode(reader: ProtoReader): GetVehicleCaptureRequest {
        var source: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 repeats, the later value overwrites the earlier one, and unrecognized tags
            // are collected into the ByteString that forEachTag returns.
            1 -> source = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetVehicleCaptureRequest(
          source = source,
          unknownFields = unknownFields
        )
      }

      // Only unknown fields are stripped, because source carries no redaction marker.
      override fun redact(`value`: GetVehicleCaptureRequest): GetVehicleCaptureRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Used by Java serialization of the message.
    private const val serialVersionUID: Long = 0L
  }
}
