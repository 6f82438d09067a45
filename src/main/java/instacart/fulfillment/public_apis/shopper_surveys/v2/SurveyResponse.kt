/*
 * Lists the answers a shopper can give to a survey, each tied to a fixed protobuf number, and that
 * number is what travels on the wire. ADAPTER and fromValue map numbers back to constants, so
 * renumbering a constant changes what existing encoded data decodes to.
 */
package instacart.fulfillment.public_apis.shopper_surveys.v2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class SurveyResponse(
  override val value: Int
) : WireEnum {
  SURVEY_RESPONSE_UNKNOWN(0),
  SURVEY_RESPONSE_VERY_SAD(1),
  SURVEY_RESPONSE_SAD(2),
  SURVEY_RESPONSE_NEUTRAL(3),
  SURVEY_RESPONSE_HAPPY(4),
  SURVEY_RESPONSE_VERY_HAPPY(5),
  SURVEY_RESPONSE_DISMISSED(6),
  SURVEY_RESPONSE_THUMBS_UP(7),
  SURVEY_RESPONSE_THUMBS_DOWN(8);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SurveyResponse> = object : EnumAdapter<SurveyResponse>(
      SurveyResponse::class, 
      Syntax.PROTO_3, 
      SURVEY_RESPONSE_UNKNOWN
    ) {
      override fun fromValue(value: Int): SurveyResponse? = SurveyResponse.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): SurveyResponse? = when (value) {
      0 -> SURVEY_RESPONSE_UNKNOWN
      1 -> SURVEY_RESPONSE_VERY_SAD
      2 -> SURVEY_RESPONSE_SAD
      3 -> SURVEY_RESPONSE_NEUTRAL
      4 -> SURVEY_RESPONSE_HAPPY
      5 -> SURVEY_RESPONSE_VERY_HAPPY
      6 -> SURVEY_RESPONSE_DISMISSED
      7 -> SURVEY_RESPONSE_THUMBS_UP
      8 -> SURVEY_RESPONSE_THUMBS_DOWN
      else -> null
    }
  }
}
