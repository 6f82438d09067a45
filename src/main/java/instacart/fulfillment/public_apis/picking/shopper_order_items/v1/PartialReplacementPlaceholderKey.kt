/*
 * Lists the placeholder kinds that partial replacement text can contain, each tied to a proto3
 * integer, with an adapter and a lookup that turn wire integers back into constants.
 */
package instacart.fulfillment.public_apis.picking.shopper_order_items.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Placeholder keys in partial replacement text.
 */
public enum class PartialReplacementPlaceholderKey(
  override val `value`: Int,
) : WireEnum {
  /**
   * Value 0 is passed to the adapter as its identity constant, the proto3 default for this enum.
   */
  PARTIAL_REPLACEMENT_PLACEHOLDER_KEY_UNKNOWN(0),
  PARTIAL_REPLACEMENT_PLACEHOLDER_KEY_AMOUNT_REMAINING(1),
  PARTIAL_REPLACEMENT_PLACEHOLDER_KEY_PARTIAL_AMOUNT(2),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PartialReplacementPlaceholderKey> = object :
        EnumAdapter<PartialReplacementPlaceholderKey>(
      PartialReplacementPlaceholderKey::class, 
      Syntax.PROTO_3, 
      PARTIAL_REPLACEMENT_PLACEHOLDER_KEY_UNKNOWN
    ) {
      override fun fromValue(`value`: Int): PartialReplacementPlaceholderKey? =
          PartialReplacementPlaceholderKey.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): PartialReplacementPlaceholderKey? = when (value) {
      0 -> PARTIAL_REPLACEMENT_PLACEHOLDER_KEY_UNKNOWN
      1 -> PARTIAL_REPLACEMENT_PLACEHOLDER_KEY_AMOUNT_REMAINING
      2 -> PARTIAL_REPLACEMENT_PLACEHOLDER_KEY_PARTIAL_AMOUNT
      else -> null
    }
  }
}
