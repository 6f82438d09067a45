/*
 * Defines the PRODUCT_TYPES codes as a proto3 enum whose companion ADAPTER reads and writes them
 * through Wire, with PRODUCT_TYPES_UNKNOWN (0) as the default.
 */
package instacart.fulfillment.public_apis.picking.shared.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class ProductTypes(
  override val value: Int
) : WireEnum {
  PRODUCT_TYPES_UNKNOWN(0),

  PRODUCT_TYPES_LOOSEWEIGHT(1),

  PRODUCT_TYPES_VARIABLE(2),

  PRODUCT_TYPES_NORMAL(3),

  PRODUCT_TYPES_PROMO(4);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ProductTypes> = object : EnumAdapter<ProductTypes>(
      ProductTypes::class,
      Syntax.PROTO_3,
      PRODUCT_TYPES_UNKNOWN
    ) {
      override fun fromValue(value: Int): ProductTypes? = ProductTypes.fromValue(value)
    }

    /**
     * Returns null for any number outside 0 to 4, which makes the adapter reject the value instead
     * of picking a constant.
     */
    @JvmStatic
    fun fromValue(value: Int): ProductTypes? = when (value) {
      0 -> PRODUCT_TYPES_UNKNOWN
      1 -> PRODUCT_TYPES_LOOSEWEIGHT
      2 -> PRODUCT_TYPES_VARIABLE
      3 -> PRODUCT_TYPES_NORMAL
      4 -> PRODUCT_TYPES_PROMO
      else -> null
    }
  }
}
