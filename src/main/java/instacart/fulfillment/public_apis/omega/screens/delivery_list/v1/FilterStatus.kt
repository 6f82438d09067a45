/*
 * Maps filter states to their protobuf enum numbers and back. fromValue returns null for numbers
 * outside 0 to 4. ADAPTER delegates to fromValue, which is how an unknown number turns into the
 * exception that FilterConfig's decode catches.
 */
package instacart.fulfillment.public_apis.omega.screens.delivery_list.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum

public enum class FilterStatus(
  override val `value`: Int,
) : WireEnum {
  /**
   * Number 0 is the proto3 default and the adapter's identity value, so fields holding it are
   * omitted on encode.
   */
  FILTER_STATUS_UNKNOWN(0),
  FILTER_STATUS_PENDING(1),
  FILTER_STATUS_IN_PROGRESS(2),
  FILTER_STATUS_DELIVERED(3),
  FILTER_STATUS_REATTEMPT(4),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FilterStatus> = object : EnumAdapter<FilterStatus>(
      FilterStatus::class, 
      PROTO_3, 
      FILTER_STATUS_UNKNOWN
    ) {
      override fun fromValue(`value`: Int): FilterStatus? = FilterStatus.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): FilterStatus? = when (value) {
      0 -> FILTER_STATUS_UNKNOWN
      1 -> FILTER_STATUS_PENDING
      2 -> FILTER_STATUS_IN_PROGRESS
      3 -> FILTER_STATUS_DELIVERED
      4 -> FILTER_STATUS_REATTEMPT
      else -> null
    }
  }
}
