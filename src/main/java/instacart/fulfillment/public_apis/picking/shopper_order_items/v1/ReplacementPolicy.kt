/*
 * Defines a proto3 enum of replacement policies, each tied to a fixed wire number through value.
 * The companion ADAPTER decodes numbers through fromValue and uses REPLACEMENT_POLICY_UNKNOWN,
 * numbered 0, as its default.
 */
package instacart.fulfillment.public_apis.picking.shopper_order_items.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum

public enum class ReplacementPolicy(
  override val `value`: Int,
) : WireEnum {
  /**
   * Unknown replacement policy.
   */
  REPLACEMENT_POLICY_UNKNOWN(0),
  REPLACEMENT_POLICY_USERS_CHOICE(1),
  REPLACEMENT_POLICY_SHOPPERS_CHOICE(2),
  REPLACEMENT_POLICY_NO_REPLACEMENTS(3),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ReplacementPolicy> = object : EnumAdapter<ReplacementPolicy>(
      ReplacementPolicy::class, 
      PROTO_3, 
      REPLACEMENT_POLICY_UNKNOWN
    ) {
      // This shares the single number-to-constant mapping below.
      public override fun fromValue(`value`: Int): ReplacementPolicy? = ReplacementPolicy.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): ReplacementPolicy? = when (value) {
      0 -> REPLACEMENT_POLICY_UNKNOWN
      1 -> REPLACEMENT_POLICY_USERS_CHOICE
      2 -> REPLACEMENT_POLICY_SHOPPERS_CHOICE
      3 -> REPLACEMENT_POLICY_NO_REPLACEMENTS
      else -> null
    }
  }
}
