/*
 * Maps the three survey-context numbers used on the wire to enum constants, with 0 as the proto3
 * default that the adapter treats as identity.
 */
package instacart.fulfillment.public_apis.omega.screens.checkout.checkout_interventions.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class SurveyContext(
  override val value: Int,
) : WireEnum {
  SURVEY_CONTEXT_UNKNOWN(0),
  SURVEY_CONTEXT_PRE_DELIVERY(1),
  SURVEY_CONTEXT_POST_DELIVERY(2),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SurveyContext> = object : EnumAdapter<SurveyContext>(SurveyContext::class, 
        Syntax.PROTO_3, SURVEY_CONTEXT_UNKNOWN) {
      override fun fromValue(value: Int) = SurveyContext.fromValue(value)
    }

    /**
     * Returns null for any other number; the adapter then throws EnumConstantNotFoundException,
     * which a decoding message can catch to keep the raw value.
     */
    @JvmStatic
    fun fromValue(value: Int): SurveyContext? = when (value) {
      0 -> SURVEY_CONTEXT_UNKNOWN
      1 -> SURVEY_CONTEXT_PRE_DELIVERY
      2 -> SURVEY_CONTEXT_POST_DELIVERY
      else -> null
    }
  }
}
