/*
 * Holds a proto3 response message with no declared fields, whose only state is unknownFields, the
 * raw bytes of any tags a sender included. ADAPTER copies those bytes through unchanged on encode
 * and decode, so extra fields from a peer survive a round trip, while redact drops them and
 * returns an empty message. Equality and hashing depend only on those bytes.
 */
package instacart.fulfillment.public_apis.partner_tasks.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

public class RemovePartnerActionResultResponse(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RemovePartnerActionResultResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError; create instances with the constructor or with copy.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(unknownFields: ByteString = this.unknownFields):
      RemovePartnerActionResultResponse = RemovePartnerActionResultResponse(unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RemovePartnerActionResultResponse) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * The hash is not cached and is recomputed from the unknown bytes on each call.
   */
  public override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * The string is constant, so two responses that equals tells apart print the same.
   */
  public override fun toString(): String = "RemovePartnerActionResultResponse{}"

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<RemovePartnerActionResultResponse> = object :
        ProtoAdapter<RemovePartnerActionResultResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      RemovePartnerActionResultResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.partner_tasks.v1.RemovePartnerActionResultResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/partner_tasks/v1/partner_tasks.proto"
    ) {
      // The size is just the unknown-field byte count, so a response carrying no unknown fields
      // encodes to zero bytes.
      public override fun encodedSize(`value`: RemovePartnerActionResultResponse): Int {
        var size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: RemovePartnerActionResultResponse) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter,
          `value`: RemovePartnerActionResultResponse) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): RemovePartnerActionResultResponse {
        // With no declared fields, every tag goes to readUnknownField, and forEachTag returns all
        // of them as one ByteString.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return RemovePartnerActionResultResponse(
          unknownFields = unknownFields
        )
      }

      // Clearing the unknown bytes leaves a response equal to one built with no arguments.
      public override fun redact(`value`: RemovePartnerActionResultResponse):
          RemovePartnerActionResultResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
