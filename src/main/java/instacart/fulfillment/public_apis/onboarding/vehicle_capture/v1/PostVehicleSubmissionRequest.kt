/*
 * Models a submission request holding an ordered list of string identifiers, plus any unknown
 * fields. The companion ADAPTER handles sizing, two encoding directions, decoding and redaction.
 * The two encoders emit the same field order, and decode rebuilds the list in wire order. Value
 * methods use both identifier and unknownFields, and toString leaves out an empty list.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

public class PostVehicleSubmissionRequest(
  identifier: List<String> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<PostVehicleSubmissionRequest, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    schemaIndex = 0
  )
  /**
   * Tag 1 is REPEATED with the STRING adapter. Equality, hashing, toString and all adapter methods
   * read this list.
   */
  public val identifier: List<String> = immutableCopyOf("identifier", identifier)

  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PostVehicleSubmissionRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (identifier != other.identifier) return false
    return true
  }

  /**
   * The hash is cached in super.hashCode, and 0 means not yet computed. A message whose real hash
   * is 0 therefore recomputes on every call. The value is unknownFields.hashCode() * 37 +
   * identifier.hashCode().
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + identifier.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list adds no entry, so an empty request prints as PostVehicleSubmissionRequest{}.
    if (identifier.isNotEmpty()) result += """identifier=${sanitize(identifier)}"""
    return result.joinToString(", ", prefix = "PostVehicleSubmissionRequest{", postfix = "}")
  }

  public fun copy(
    identifier: List<String> = this.identifier,
    unknownFields: ByteString = this.unknownFields
  ): PostVehicleSubmissionRequest = PostVehicleSubmissionRequest(identifier, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PostVehicleSubmissionRequest> = object :
        ProtoAdapter<PostVehicleSubmissionRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      PostVehicleSubmissionRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.onboarding.vehicle_capture.v1.PostVehicleSubmissionRequest",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/onboarding/vehicle_capture/v1/vehicle_submission.proto"
    ) {
      public override fun encodedSize(`value`: PostVehicleSubmissionRequest): Int {
        var size = value.unknownFields.size
        // Strings cannot be packed, so each element gets its own tag and length prefix. For
        // example, ["ab"] costs 1 tag byte, 1 length byte and 2 data bytes, giving 4.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.identifier)
        return size
      }

      public override
          fun encode(writer: ProtoWriter, `value`: PostVehicleSubmissionRequest): Unit {
        // The forward writer emits the identifiers first and then the unknown bytes.
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.identifier)
        writer.writeBytes(value.unknownFields)
      }

      public override
          fun encode(writer: ReverseProtoWriter, `value`: PostVehicleSubmissionRequest): Unit {
        // ReverseProtoWriter builds output back to front, so writing the unknown bytes first
        // places them after the identifiers. The final order matches the forward encoder.
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.identifier)
      }

      public override fun decode(reader: ProtoReader): PostVehicleSubmissionRequest {
        val identifier = mutableListOf<String>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each occurrence of tag 1 appends one string, so order and duplicates from the wire
            // are kept.
            1 -> identifier.add(ProtoAdapter.STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return PostVehicleSubmissionRequest(
          identifier = identifier,
          unknownFields = unknownFields
        )
      }

      public override
          // Only the unknown bytes are dropped; the identifier list passes through unchanged.
          fun redact(`value`: PostVehicleSubmissionRequest): PostVehicleSubmissionRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
