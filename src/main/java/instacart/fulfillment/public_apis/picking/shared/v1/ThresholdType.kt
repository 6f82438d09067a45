/*
 * Names the kinds of threshold a ValidationRule can carry as integer-coded constants. The
 * companion's ADAPTER converts codes through fromValue and treats THRESHOLD_TYPE_UNKNOWN (0) as
 * the proto3 default.
 */
package instacart.fulfillment.public_apis.picking.shared.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class ThresholdType(
  override val value: Int
) : WireEnum {
  THRESHOLD_TYPE_UNKNOWN(0),
  THRESHOLD_TYPE_MIN(1),
  THRESHOLD_TYPE_MAX(2),
  THRESHOLD_TYPE_EQUAL(3);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ThresholdType> = object : EnumAdapter<ThresholdType>(
      ThresholdType::class,
      Syntax.PROTO_3,
      ThresholdType.THRESHOLD_TYPE_UNKNOWN
    ) {
      override fun fromValue(value: Int): ThresholdType? = ThresholdType.fromValue(value)
    }

    /**
     * Returns the constant for [value], or null if there is none.
     */
    @JvmStatic
    fun fromValue(value: Int): ThresholdType? = when (value) {
      // Any code other than 0–3, such as 4, reaches else and returns null; ValidationRule's decode
      // then keeps that raw code as an unknown field.
      0 -> THRESHOLD_TYPE_UNKNOWN
      1 -> THRESHOLD_TYPE_MIN
      2 -> THRESHOLD_TYPE_MAX
      3 -> THRESHOLD_TYPE_EQUAL
      else -> null
    }
  }
}
