/*
 * Models the reply to a feedback creation call; it declares no fields, so the only state is the
 * unknownFields bytes. Its ADAPTER writes those bytes as they are and, on decode, files every
 * incoming tag as unknown. Any fields a sender includes are therefore preserved through decode and
 * re-encode, and they are the only thing equality and hashing compare.
 */
package instacart.fulfillment.public_apis.delivery.open_feedback.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

public class CreateOpenFeedbackResponse(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreateOpenFeedbackResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated("Builders are only available in a javaInterop build")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateOpenFeedbackResponse) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Unlike the request class, this hash is not cached and is recomputed on every call.
   */
  public override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * The text is fixed, so retained unknown bytes never appear in logs even though they affect
   * equality.
   */
  public override fun toString(): String = "CreateOpenFeedbackResponse{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): CreateOpenFeedbackResponse =
      CreateOpenFeedbackResponse(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CreateOpenFeedbackResponse> = object :
        ProtoAdapter<CreateOpenFeedbackResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      CreateOpenFeedbackResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.delivery.open_feedback.v1.CreateOpenFeedbackResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/delivery/open_feedback/v1/open_feedback.proto"
    ) {
      public override fun encodedSize(`value`: CreateOpenFeedbackResponse): Int {
        var size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: CreateOpenFeedbackResponse): Unit {
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: CreateOpenFeedbackResponse):
          Unit {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): CreateOpenFeedbackResponse {
        // Every tag is read as unknown because the message declares no fields of its own.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return CreateOpenFeedbackResponse(
          unknownFields = unknownFields
        )
      }

      // Dropping the unknown bytes leaves nothing, so a redacted response equals a fresh
      // CreateOpenFeedbackResponse().
      public override fun redact(`value`: CreateOpenFeedbackResponse): CreateOpenFeedbackResponse =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
