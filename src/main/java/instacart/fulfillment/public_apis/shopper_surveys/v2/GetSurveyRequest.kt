/*
 * Carries a survey lookup request: an enum survey type plus an optional unsigned 64-bit id. The
 * companion ADAPTER encodes and decodes it as proto3. The type is omitted when it equals
 * SURVEY_TYPE_UNKNOWN, while the id is written whenever it is non-null, even when it is 0. decode
 * keeps unrecognised tags, and unrecognised enum numbers, in unknownFields so a decode/encode
 * round trip does not lose them.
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

/**
 * survey_for_id uses a wrapper adapter, so null (absent) and 0 (present) are distinct states.
 * Values above Long.MAX_VALUE come back as negative Longs.
 */
class GetSurveyRequest(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.shopper_surveys.v2.SurveyType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val type: SurveyType = SurveyType.SURVEY_TYPE_UNKNOWN,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64_VALUE",
    jsonName = "surveyForId",
    schemaIndex = 1,
  )
  val survey_for_id: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetSurveyRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws. Use the constructor or copy.
   */
  @Deprecated(message = "Builders are not available for this message")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * The comparison covers unknown fields as well as type and id.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetSurveyRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (type != other.type) return false
    if (survey_for_id != other.survey_for_id) return false
    return true
  }

  /**
   * The hash is cached in the inherited slot. A computed value of 0 is not remembered and is
   * recomputed next time.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + (survey_for_id?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * The type is always printed. The id appears only when it is non-null.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """type=$type"""
    if (survey_for_id != null) result += """survey_for_id=$survey_for_id"""
    return result.joinToString(prefix = "GetSurveyRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    type: SurveyType = this.type,
    survey_for_id: Long? = this.survey_for_id,
    unknownFields: ByteString = this.unknownFields
  ): GetSurveyRequest = GetSurveyRequest(type, survey_for_id, unknownFields)

  companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetSurveyRequest> = object : ProtoAdapter<GetSurveyRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetSurveyRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.shopper_surveys.v2.GetSurveyRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/shopper_surveys/v2/surveys.proto"
    ) {
      // Presence tests here must match both encode methods, or the declared length will disagree
      // with the bytes written.
      override fun encodedSize(value: GetSurveyRequest): Int {
        var size = value.unknownFields.size
        if (value.type != SurveyType.SURVEY_TYPE_UNKNOWN) size += SurveyType.ADAPTER.encodedSizeWithTag(1, value.type)
        if (value.survey_for_id != null) size += ProtoAdapter.UINT64_VALUE.encodedSizeWithTag(2, value.survey_for_id)
        return size
      }

      // The default enum value is skipped. The id is written as a wrapped value whenever it is
      // set.
      override fun encode(writer: ProtoWriter, value: GetSurveyRequest) {
        if (value.type != SurveyType.SURVEY_TYPE_UNKNOWN) SurveyType.ADAPTER.encodeWithTag(writer, 1, value.type)
        if (value.survey_for_id != null) ProtoAdapter.UINT64_VALUE.encodeWithTag(writer, 2, value.survey_for_id)
        writer.writeBytes(value.unknownFields)
      }

      // Written back to front for the reverse writer, so the final bytes match the forward order.
      override fun encode(writer: ReverseProtoWriter, value: GetSurveyRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.survey_for_id != null) ProtoAdapter.UINT64_VALUE.encodeWithTag(writer, 2, value.survey_for_id)
        if (value.type != SurveyType.SURVEY_TYPE_UNKNOWN) SurveyType.ADAPTER.encodeWithTag(writer, 1, value.type)
      }

      // If tag 1 is missing or unreadable, the type stays SURVEY_TYPE_UNKNOWN.
      override fun decode(reader: ProtoReader): GetSurveyRequest {
        var type: SurveyType = SurveyType.SURVEY_TYPE_UNKNOWN
        var survey_for_id: Long? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // When the enum number is not a known SurveyType, the raw varint is stored as an
            // unknown field on tag 1. This lets re-encoding reproduce it, while type itself stays
            // at its earlier value.
            1 -> try {
              type = SurveyType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // Unrecognized enum values are kept as unknown fields
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // A repeated tag 2 overwrites the earlier id.
            2 -> survey_for_id = ProtoAdapter.UINT64_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetSurveyRequest(
          type = type,
          survey_for_id = survey_for_id,
          unknownFields = unknownFields
        )
      }

      // The id goes through the wrapper adapter's redact and unknown bytes are cleared. The type
      // is kept.
      override fun redact(value: GetSurveyRequest): GetSurveyRequest = value.copy(
        survey_for_id = value.survey_for_id?.let(ProtoAdapter.UINT64_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
