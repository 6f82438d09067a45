/*
 * Defines a request message with no declared fields whose only content is any unrecognised field
 * bytes it was decoded with. The companion ADAPTER reads every tag into unknownFields and writes
 * those bytes back as they are, so a pass through decode and encode keeps them byte for byte.
 * equals, hashCode and copy work only on unknownFields, and redact clears them.
 */
package instacart.fulfillment.public_apis.achievement_program.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

public class GetProgramDetailsScreenRequest(unknownFields: ByteString = ByteString.EMPTY) : Message<GetProgramDetailsScreenRequest, Nothing>(ADAPTER, unknownFields) {
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetProgramDetailsScreenRequest) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Hashing unknownFields alone keeps this consistent with equals; the result is not cached.
   */
  override fun hashCode(): Int {
    return unknownFields.hashCode()
  }

  /**
   * Prints a fixed string, so instances with different unknown bytes still print alike.
   */
  override fun toString(): String {
    return "GetProgramDetailsScreenRequest{}"
  }

  public fun copy(unknownFields: ByteString = this.unknownFields): GetProgramDetailsScreenRequest = GetProgramDetailsScreenRequest(unknownFields)

  /**
   * Calling this always fails with AssertionError; use the constructor or copy instead.
   */
  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetProgramDetailsScreenRequest> = object : ProtoAdapter<GetProgramDetailsScreenRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetProgramDetailsScreenRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.achievement_program.v1.GetProgramDetailsScreenRequest",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/achievement_program/v1/achievement_program.proto"
    ) {
      // The size is exactly the number of unknown bytes held, which is zero for a default
      // instance.
      override fun encodedSize(`value`: GetProgramDetailsScreenRequest): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetProgramDetailsScreenRequest) {
        writer.writeBytes(value.unknownFields)
      }

      // Writing the same single byte block means the forward and reverse writers give identical
      // output.
      override fun encode(writer: ReverseProtoWriter, `value`: GetProgramDetailsScreenRequest) {
        writer.writeBytes(value.unknownFields)
      }

      // No tag matches a declared field, so all of them, including any repeated tags, are appended
      // to unknownFields in read order.
      override fun decode(reader: ProtoReader): GetProgramDetailsScreenRequest {
        val unknownFields = reader.forEachTag { tag ->
          reader.readUnknownField(tag)
        }
        return GetProgramDetailsScreenRequest(
          unknownFields = unknownFields
        )
      }

      // Clearing unknownFields turns any instance into one equal to
      // GetProgramDetailsScreenRequest().
      override fun redact(`value`: GetProgramDetailsScreenRequest): GetProgramDetailsScreenRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
