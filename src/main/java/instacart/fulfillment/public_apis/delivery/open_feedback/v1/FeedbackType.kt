/*
 * Lists the feedback kinds with their protobuf numbers, and an ADAPTER that maps numbers to
 * constants, with FEEDBACK_TYPE_UNKNOWN (0) as the proto3 default.
 */
package instacart.fulfillment.public_apis.delivery.open_feedback.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class FeedbackType(
  override val `value`: Int,
) : WireEnum {
  FEEDBACK_TYPE_UNKNOWN(0),
  FEEDBACK_TYPE_ITEM_SCAN(1),
  FEEDBACK_TYPE_BAG_SCAN(2),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FeedbackType> = object : EnumAdapter<FeedbackType>(
      FeedbackType::class, 
      Syntax.PROTO_3, 
      FEEDBACK_TYPE_UNKNOWN
    ) {
      // When this returns null, EnumAdapter's decode throws EnumConstantNotFoundException, which
      // the request decoder catches.
      public override fun fromValue(`value`: Int): FeedbackType? = FeedbackType.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): FeedbackType? = when (value) {
      0 -> FEEDBACK_TYPE_UNKNOWN
      1 -> FEEDBACK_TYPE_ITEM_SCAN
      2 -> FEEDBACK_TYPE_BAG_SCAN
      else -> null
    }
  }
}
