/*
 * Represents an upload reply with no fields of its own. Its only content is unknownFields, the raw
 * bytes of any fields this schema does not define, kept so they are written back out unchanged.
 * Equality and hashing depend only on those bytes, and the ADAPTER passes them straight through:
 * encodedSize is their length, both encoders write them as they are, and decode sends every tag to
 * readUnknownField. An empty input therefore decodes to a message equal to UploadSurveyResponse().
 */
package instacart.fulfillment.public_apis.shopper_surveys.v2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class UploadSurveyResponse(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<UploadSurveyResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are not available in Kotlin")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UploadSurveyResponse) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Unlike the hash of a message with fields, this one is not cached and is recomputed from the
   * bytes on each call.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Prints the same text whatever unknown bytes are held.
   */
  override fun toString(): String = "UploadSurveyResponse{}"

  fun copy(unknownFields: ByteString = this.unknownFields): UploadSurveyResponse =
      UploadSurveyResponse(unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UploadSurveyResponse> = object : ProtoAdapter<UploadSurveyResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      UploadSurveyResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.shopper_surveys.v2.UploadSurveyResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/shopper_surveys/v2/surveys.proto"
    ) {
      override fun encodedSize(value: UploadSurveyResponse): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: UploadSurveyResponse) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: UploadSurveyResponse) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): UploadSurveyResponse {
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return UploadSurveyResponse(
          unknownFields = unknownFields
        )
      }

      // Because the unknown bytes are dropped, every redacted instance equals
      // UploadSurveyResponse().
      override fun redact(value: UploadSurveyResponse): UploadSurveyResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
