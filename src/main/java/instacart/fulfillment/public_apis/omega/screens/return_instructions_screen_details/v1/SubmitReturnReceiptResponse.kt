/*
 * Models a return-receipt response that has no declared fields, so its only content is whatever
 * unknown fields arrive with it. The companion ADAPTER decodes by passing every tag to
 * readUnknownField and keeping those bytes. Encoding writes the same bytes back unchanged, so a
 * round trip keeps fields this schema does not know. equals, hashCode and copy all work on
 * unknownFields alone, and redact clears them.
 */
package instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class SubmitReturnReceiptResponse(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SubmitReturnReceiptResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are deprecated")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SubmitReturnReceiptResponse) return false
    // Unknown bytes are the only state, so two instances are equal exactly when those bytes match;
    // any two instances holding ByteString.EMPTY compare equal.
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    return unknownFields.hashCode()
  }

  override fun toString(): String {
    return "SubmitReturnReceiptResponse{}"
  }

  public fun copy(unknownFields: ByteString = this.unknownFields): SubmitReturnReceiptResponse =
      SubmitReturnReceiptResponse(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SubmitReturnReceiptResponse> = object : ProtoAdapter<SubmitReturnReceiptResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      SubmitReturnReceiptResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1.SubmitReturnReceiptResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/return_instructions_screen_details/v1/return_instructions_screen_details.proto"
    ) {
      override fun encodedSize(value: SubmitReturnReceiptResponse): Int {
        // Size is just the length of the retained bytes: a decoded message holding field 1 with
        // varint 5 keeps the two bytes 08 05, so this returns 2.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: SubmitReturnReceiptResponse) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: SubmitReturnReceiptResponse) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): SubmitReturnReceiptResponse {
        val unknownFields = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          // nextTag returns -1 at the end of this message's bytes; every other tag is unknown here
          // and is captured by readUnknownField rather than skipped.
          if (tag == -1) break
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return SubmitReturnReceiptResponse(
          unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
        )
      }

      // Redaction leaves an empty message, because unknown bytes are the only content and may hold
      // anything.
      override fun redact(value: SubmitReturnReceiptResponse): SubmitReturnReceiptResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
