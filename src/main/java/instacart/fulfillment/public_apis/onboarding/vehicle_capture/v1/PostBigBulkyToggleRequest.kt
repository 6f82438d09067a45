/*
 * Carries a single boolean, toggle_on, as a proto3 message and converts it to and from protobuf
 * bytes via the companion ADAPTER. Unlike the other two messages, its adapter names
 * toggle_submission.proto as its source file. false is the proto3 default and is never written, so
 * a false request encodes to only its unknown bytes and decodes back to false. Equality, hashing
 * and copy cover both the flag and the unknown bytes.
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
import okio.ByteString

class PostBigBulkyToggleRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "toggleOn",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val toggle_on: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PostBigBulkyToggleRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin and always throws, so instances are built with the constructor or copy.
   */
  override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PostBigBulkyToggleRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (toggle_on != other.toggle_on) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Boolean.hashCode gives 1231 for true and 1237 for false, so with unknown-field hash h the
      // result is h*37+1231 or h*37+1237.
      result = result * 37 + toggle_on.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The flag is always printed, even when false, unlike the skipped default on the wire.
    result += """toggle_on=$toggle_on"""
    return result.joinToString(prefix = "PostBigBulkyToggleRequest{", separator = ", ", postfix =
        "}")
  }

  fun copy(toggle_on: Boolean = this.toggle_on, unknownFields: ByteString = this.unknownFields):
      PostBigBulkyToggleRequest = PostBigBulkyToggleRequest(toggle_on, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PostBigBulkyToggleRequest> = object :
        ProtoAdapter<PostBigBulkyToggleRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      PostBigBulkyToggleRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.onboarding.vehicle_capture.v1.PostBigBulkyToggleRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/onboarding/vehicle_capture/v1/toggle_submission.proto"
    ) {
      override fun encodedSize(`value`: PostBigBulkyToggleRequest): Int {
        var size = value.unknownFields.size
        // A true value costs 2 bytes: one key byte for tag 1 and one varint byte holding 1.
        if (value.toggle_on != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1,
            value.toggle_on)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: PostBigBulkyToggleRequest) {
        if (value.toggle_on != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.toggle_on)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: PostBigBulkyToggleRequest) {
        // Unknown fields come first because the reverse writer prepends, which puts them after the
        // flag in the final bytes.
        writer.writeBytes(value.unknownFields)
        if (value.toggle_on != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.toggle_on)
      }

      override fun decode(reader: ProtoReader): PostBigBulkyToggleRequest {
        var toggle_on: Boolean = false
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 leaves the last value read, and other tags are kept as unknown
            // fields.
            1 -> toggle_on = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PostBigBulkyToggleRequest(
          toggle_on = toggle_on,
          unknownFields = unknownFields
        )
      }

      // Only unknown fields are stripped, since toggle_on carries no redaction marker.
      override fun redact(`value`: PostBigBulkyToggleRequest): PostBigBulkyToggleRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Used by Java serialization of the message.
    private const val serialVersionUID: Long = 0L
  }
}
