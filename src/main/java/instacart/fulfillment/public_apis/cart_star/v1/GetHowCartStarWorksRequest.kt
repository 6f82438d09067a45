/*
 * Represents a proto3 request message with no declared fields. Every tag it reads is treated as
 * unknown and kept as raw bytes, so equality, hashing, size and both encode paths depend only on
 * those bytes.
 */
package instacart.fulfillment.public_apis.cart_star.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class GetHowCartStarWorksRequest(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetHowCartStarWorksRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated("Builders are deprecated")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetHowCartStarWorksRequest) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * The hash is not cached, since it only delegates to the unknown bytes.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Always prints an empty body, even when unknown bytes are present.
   */
  override fun toString(): String = "GetHowCartStarWorksRequest{}"

  fun copy(unknownFields: ByteString = this.unknownFields): GetHowCartStarWorksRequest =
      GetHowCartStarWorksRequest(unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetHowCartStarWorksRequest> = object : ProtoAdapter<GetHowCartStarWorksRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetHowCartStarWorksRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.cart_star.v1.GetHowCartStarWorksRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/cart_star/v1/how_cart_star_works.proto"
    ) {
      // The size is just the preserved unknown bytes, so an instance with none encodes to zero
      // bytes.
      override fun encodedSize(value: GetHowCartStarWorksRequest): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, value: GetHowCartStarWorksRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: GetHowCartStarWorksRequest) {
        writer.writeBytes(value.unknownFields)
      }

      // Every tag is unrecognised here, so the loop only buffers fields until nextTag returns -1.
      override fun decode(reader: ProtoReader): GetHowCartStarWorksRequest {
        val beginMessage = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          if (tag == -1) break
          reader.readUnknownField(tag)
        }
        val unknownFields = reader.endMessageAndGetUnknownFields(beginMessage)
        return GetHowCartStarWorksRequest(
          unknownFields = unknownFields
        )
      }

      // Redaction drops everything this message holds, leaving an instance equal to a freshly
      // constructed one.
      override fun redact(value: GetHowCartStarWorksRequest): GetHowCartStarWorksRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
