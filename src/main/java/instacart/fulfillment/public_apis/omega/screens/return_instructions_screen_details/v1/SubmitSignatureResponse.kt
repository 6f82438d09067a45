/*
 * Defines a proto3 message with no declared fields that carries only unknownFields, paired with
 * its Wire ProtoAdapter. decode keeps every tag it reads as unknown bytes, and both encode methods
 * write those bytes back unchanged, so any payload round-trips as received. toString prints the
 * same text whatever those bytes hold.
 */
package instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3

import okio.ByteString

public class SubmitSignatureResponse(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SubmitSignatureResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated("Builders are deprecated")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Only unknownFields can be replaced; copy() returns a message equal to this one.
   */
  public fun copy(unknownFields: ByteString = this.unknownFields): SubmitSignatureResponse =
      SubmitSignatureResponse(unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SubmitSignatureResponse) return false
    // Equality depends solely on the preserved bytes, so responses decoded from different payloads
    // are unequal even though their toString output is identical.
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Not cached: it is recomputed from the bytes on each call, which stays consistent with equals.
   */
  public override fun hashCode(): Int = unknownFields.hashCode()

  public override fun toString(): String = "SubmitSignatureResponse{}"

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SubmitSignatureResponse> = object :
        ProtoAdapter<SubmitSignatureResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      SubmitSignatureResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1.SubmitSignatureResponse", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/return_instructions_screen_details/v1/return_instructions_screen_details.proto"
    ) {
      public override fun encodedSize(`value`: SubmitSignatureResponse): Int {
        // The size is just the preserved byte count, so an empty response encodes to zero bytes.
        var size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: SubmitSignatureResponse): Unit {
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: SubmitSignatureResponse): Unit
          {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): SubmitSignatureResponse {
        // readUnknownField handles every tag, so no field is discarded.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return SubmitSignatureResponse(
          unknownFields = unknownFields
        )
      }

      // Dropping all unknown bytes leaves a message equal to SubmitSignatureResponse().
      public override fun redact(`value`: SubmitSignatureResponse): SubmitSignatureResponse =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
