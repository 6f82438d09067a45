/*
 * Lists the possible outcomes of a device assignment as proto3 enum numbers 0 to 3, and ADAPTER
 * maps each wire number to a constant through fromValue, with UNKNOWN as the default.
 */
package instacart.fulfillment.public_apis.orders.order_status.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class AssignmentResult(
  override val `value`: Int,
) : WireEnum {
  ASSIGNMENT_RESULT_UNKNOWN(0),
  ASSIGNMENT_RESULT_SUCCESS(1),
  ASSIGNMENT_RESULT_REQUIRES_REPLACEMENT_WARNING(2),
  ASSIGNMENT_RESULT_ERROR(3),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AssignmentResult> = object :
        EnumAdapter<AssignmentResult>(AssignmentResult::class, Syntax.PROTO_3, ASSIGNMENT_RESULT_UNKNOWN) {
      override fun fromValue(`value`: Int): AssignmentResult? = AssignmentResult.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): AssignmentResult? = when (value) {
      0 -> ASSIGNMENT_RESULT_UNKNOWN
      1 -> ASSIGNMENT_RESULT_SUCCESS
      2 -> ASSIGNMENT_RESULT_REQUIRES_REPLACEMENT_WARNING
      3 -> ASSIGNMENT_RESULT_ERROR
      else -> null
    }
  }
}
