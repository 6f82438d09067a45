/*
 * ReviewStepType lists the review step kinds together with their protobuf integer values. Its
 * adapter maps integers to constants through fromValue, and an unmatched integer yields null,
 * which EnumAdapter reports as EnumConstantNotFoundException.
 */
package instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class ReviewStepType(
  override val `value`: Int
) : WireEnum {
  /**
   * 0 is the proto3 default, and ReviewStep leaves it out when encoding.
   */
  REVIEW_STEP_TYPE_UNKNOWN(0),
  REVIEW_STEP_TYPE_MOVE_ITEMS(1),
  REVIEW_STEP_TYPE_ITEM_SCAN(2),
  REVIEW_STEP_TYPE_BAG_SCAN(3),
  REVIEW_STEP_TYPE_GATHER_BAGS(4),
  REVIEW_STEP_TYPE_SPECIFIC_ITEM_SCAN(5),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ReviewStepType> = object : EnumAdapter<ReviewStepType>(
      ReviewStepType::class, 
      Syntax.PROTO_3, 
      REVIEW_STEP_TYPE_UNKNOWN
    ) {
      override fun fromValue(`value`: Int): ReviewStepType? = ReviewStepType.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): ReviewStepType? = when (value) {
      0 -> REVIEW_STEP_TYPE_UNKNOWN
      1 -> REVIEW_STEP_TYPE_MOVE_ITEMS
      2 -> REVIEW_STEP_TYPE_ITEM_SCAN
      3 -> REVIEW_STEP_TYPE_BAG_SCAN
      4 -> REVIEW_STEP_TYPE_GATHER_BAGS
      5 -> REVIEW_STEP_TYPE_SPECIFIC_ITEM_SCAN
      else -> null
    }
  }
}
