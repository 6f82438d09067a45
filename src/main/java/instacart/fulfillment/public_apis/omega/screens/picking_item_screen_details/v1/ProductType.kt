/*
 * Lists the product kinds as proto3 enum constants with fixed wire numbers; the companion adapter
 * turns wire integers into constants through fromValue, with PRODUCT_TYPE_UNKNOWN as the default
 * for value 0.
 */
package instacart.fulfillment.public_apis.omega.screens.picking_item_screen_details.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class ProductType(
  override val `value`: Int,
) : WireEnum {
  /**
   * 0 is the proto3 default, so an unset product type reads as this constant.
   */
  PRODUCT_TYPE_UNKNOWN(0),
  PRODUCT_TYPE_NORMAL(1),
  PRODUCT_TYPE_LOOSEWEIGHT(2),
  PRODUCT_TYPE_VARIABLE_PACKAGE(3),
  PRODUCT_TYPE_VARIABLE_EACH(4),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ProductType> = object : EnumAdapter<ProductType>(
      ProductType::class, 
      Syntax.PROTO_3, 
      PRODUCT_TYPE_UNKNOWN
    ) {
      override fun fromValue(`value`: Int): ProductType? = ProductType.fromValue(value)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): ProductType? = when (value) {
      0 -> PRODUCT_TYPE_UNKNOWN
      1 -> PRODUCT_TYPE_NORMAL
      2 -> PRODUCT_TYPE_LOOSEWEIGHT
      3 -> PRODUCT_TYPE_VARIABLE_PACKAGE
      4 -> PRODUCT_TYPE_VARIABLE_EACH
      else -> null
    }
  }
}
