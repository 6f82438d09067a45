/*
 * Holds the reply to a survey lookup: one optional ShopperSurvey, plus the bytes of any fields
 * this schema does not define, kept in unknownFields so they survive a decode and re-encode. The
 * companion ADAPTER is the only path between bytes and objects. Decode walks tags into a new
 * instance, encode and encodedSize emit tag 1 only when a survey is present, and redact strips
 * unknown bytes while handing the nested survey to ShopperSurvey's adapter. Equality, hashing and
 * copy all use the same two values, so two responses match only if both the survey and the
 * preserved unknown bytes match.
 */
package instacart.fulfillment.public_apis.shopper_surveys.v2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class GetSurveyResponse(
    @field:WireField(
        tag = 1,
        adapter = "instacart.fulfillment.public_apis.shopper_surveys.v2.ShopperSurvey#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "shopperSurvey",
        schemaIndex = 0
    )
    val shopper_survey: ShopperSurvey? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GetSurveyResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError; build changed instances with copy instead.
   */
  @Deprecated(message = "Builders are not available in Kotlin")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetSurveyResponse) return false
    // Unknown bytes count toward equality, so a message decoded from input with an unrecognized
    // field differs from one built directly with the same survey.
    if (unknownFields != other.unknownFields) return false
    if (shopper_survey != other.shopper_survey) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the result and 0 means not yet computed, so a hash that really comes
    // out 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The hash is the unknownFields hash times 37 plus the survey hash, and an absent survey
      // adds 0.
      result = result * 37 + (shopper_survey?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An absent survey prints as GetSurveyResponse{}, and unknown bytes are never printed.
    if (shopper_survey != null) result += """shopper_survey=$shopper_survey"""
    return result.joinToString(prefix = "GetSurveyResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    shopper_survey: ShopperSurvey? = this.shopper_survey,
    unknownFields: ByteString = this.unknownFields
  ): GetSurveyResponse = GetSurveyResponse(shopper_survey, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetSurveyResponse> = object : ProtoAdapter<GetSurveyResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetSurveyResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.shopper_surveys.v2.GetSurveyResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/shopper_surveys/v2/surveys.proto"
    ) {
      override fun encodedSize(value: GetSurveyResponse): Int {
        var size = value.unknownFields.size
        if (value.shopper_survey != null) size += ShopperSurvey.ADAPTER.encodedSizeWithTag(1, value.shopper_survey)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetSurveyResponse) {
        if (value.shopper_survey != null) ShopperSurvey.ADAPTER.encodeWithTag(writer, 1,
            value.shopper_survey)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so writing unknown bytes first here
      // places them after field 1, matching the byte order of the forward encode above.
      override fun encode(writer: ReverseProtoWriter, value: GetSurveyResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.shopper_survey != null) ShopperSurvey.ADAPTER.encodeWithTag(writer, 1,
            value.shopper_survey)
      }

      override fun decode(reader: ProtoReader): GetSurveyResponse {
        var shopper_survey: ShopperSurvey? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 replaces the earlier survey rather than merging with it.
            1 -> shopper_survey = ShopperSurvey.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetSurveyResponse(
          shopper_survey = shopper_survey,
          unknownFields = unknownFields
        )
      }

      // Redaction drops all unknown bytes and passes a present survey through ShopperSurvey's own
      // redaction, while a null survey stays null.
      override fun redact(value: GetSurveyResponse): GetSurveyResponse = value.copy(
        shopper_survey = value.shopper_survey?.let(ShopperSurvey.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
