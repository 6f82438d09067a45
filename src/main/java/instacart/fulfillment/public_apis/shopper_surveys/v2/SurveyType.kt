/*
 * Names the kinds of survey and maps each to its protobuf number through ADAPTER and fromValue.
 * SURVEY_TYPE_UNKNOWN at 0 is the adapter's identity value, the one omitted when encoding, and
 * numbers above 2 make fromValue return null.
 */
package instacart.fulfillment.public_apis.shopper_surveys.v2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class SurveyType(
  override val value: Int
) : WireEnum {
  SURVEY_TYPE_UNKNOWN(0),
  SURVEY_TYPE_SENTIMENT_SURVEY_V2(1),
  SURVEY_TYPE_BATCH_FEEDBACK(2);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SurveyType> = object : EnumAdapter<SurveyType>(
      SurveyType::class, 
      Syntax.PROTO_3, 
      SURVEY_TYPE_UNKNOWN
    ) {
      override fun fromValue(value: Int): SurveyType? = SurveyType.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): SurveyType? = when (value) {
      0 -> SURVEY_TYPE_UNKNOWN
      1 -> SURVEY_TYPE_SENTIMENT_SURVEY_V2
      2 -> SURVEY_TYPE_BATCH_FEEDBACK
      else -> null
    }
  }
}
