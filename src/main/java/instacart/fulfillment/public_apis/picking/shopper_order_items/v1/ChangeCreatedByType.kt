/*
 * Maps the creator of a change to proto3 enum numbers 0 to 2, with 0 as the default. The adapter
 * decodes wire integers through fromValue, which returns null for any number outside that range.
 */
package instacart.fulfillment.public_apis.picking.shopper_order_items.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Who created the change
 */
public enum class ChangeCreatedByType(
  override val `value`: Int,
) : WireEnum {
  CHANGE_CREATED_BY_TYPE_UNKNOWN(0),
  CHANGE_CREATED_BY_TYPE_DRIVER(1),
  CHANGE_CREATED_BY_TYPE_USER(2),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ChangeCreatedByType> = object :
        EnumAdapter<ChangeCreatedByType>(ChangeCreatedByType::class, Syntax.PROTO_3,
        CHANGE_CREATED_BY_TYPE_UNKNOWN) {
      override fun fromValue(`value`: Int): ChangeCreatedByType? =
          ChangeCreatedByType.fromValue(value)
    }

    /**
     * Returns null for unlisted numbers, for example 3, so callers must handle a missing constant.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): ChangeCreatedByType? = when (value) {
      0 -> CHANGE_CREATED_BY_TYPE_UNKNOWN
      1 -> CHANGE_CREATED_BY_TYPE_DRIVER
      2 -> CHANGE_CREATED_BY_TYPE_USER
      else -> null
    }
  }
}
