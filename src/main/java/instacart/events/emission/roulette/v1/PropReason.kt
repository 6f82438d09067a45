/*
 * Lists the reasons an exposure can carry, each tied to a fixed protobuf enum number, and supplies
 * the adapter that maps numbers back to constants through fromValue.
 */
package instacart.events.emission.roulette.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class PropReason(
  override val `value`: Int,
) : WireEnum {
  /**
   * Number 0 is the proto3 default and is what the message omits when encoding.
   */
  PROP_REASON_UNKNOWN(0),
  PROP_REASON_NO_MATCH(1),
  PROP_REASON_RULESET(2),
  PROP_REASON_STATIC_ASSIGNMENT(3),
  PROP_REASON_PRECONDITION_FAILED_WITH_MATCH(4),
  PROP_REASON_PRECONDITION_FAILED_WITH_NO_MATCH(5),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PropReason> = object : EnumAdapter<PropReason>(
      PropReason::class, 
      Syntax.PROTO_3, 
      PropReason.PROP_REASON_UNKNOWN
    ) {
      override fun fromValue(`value`: Int): PropReason? = PropReason.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): PropReason? = when (value) {
      0 -> PROP_REASON_UNKNOWN
      1 -> PROP_REASON_NO_MATCH
      2 -> PROP_REASON_RULESET
      3 -> PROP_REASON_STATIC_ASSIGNMENT
      4 -> PROP_REASON_PRECONDITION_FAILED_WITH_MATCH
      5 -> PROP_REASON_PRECONDITION_FAILED_WITH_NO_MATCH
      else -> null
    }
  }
}
