/*
 * Lists four button styles, tied to the proto3 wire numbers 0 to 3, with an ADAPTER to read and
 * write them. fromValue maps a number to its constant and returns null for any other number, and
 * the adapter treats STEP_BUTTON_STYLE_UNKNOWN (0) as the default.
 */
package instacart.fulfillment.public_apis.actionable_subjects.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class StepButtonStyle(
  override val value: Int,
) : WireEnum {
  STEP_BUTTON_STYLE_UNKNOWN(0),

  STEP_BUTTON_STYLE_PRIMARY(1),

  STEP_BUTTON_STYLE_SECONDARY(2),

  STEP_BUTTON_STYLE_SLIDER(3),
  ;

  companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<StepButtonStyle> = object : EnumAdapter<StepButtonStyle>(
      StepButtonStyle::class,
      Syntax.PROTO_3,
      STEP_BUTTON_STYLE_UNKNOWN
    ) {
      // Lookup goes through fromValue, where a null result marks a number as unrecognized.
      override fun fromValue(`value`: Int): StepButtonStyle? = StepButtonStyle.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): StepButtonStyle? = when (value) {
      0 -> STEP_BUTTON_STYLE_UNKNOWN
      1 -> STEP_BUTTON_STYLE_PRIMARY
      2 -> STEP_BUTTON_STYLE_SECONDARY
      3 -> STEP_BUTTON_STYLE_SLIDER
      else -> null
    }
  }
}
