/*
 * Lists four packaging kinds with their protobuf numbers, and supplies the adapter that maps
 * numbers to constants.
 */
package instacart.fulfillment.public_apis.omega.screens.bag_staging.count_items_screen_details.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class PackagingType(
  override val value: Int
) : WireEnum {
  PACKAGING_TYPE_UNKNOWN(0),
  PACKAGING_TYPE_BAG(1),
  PACKAGING_TYPE_UNBAGGED(2),
  PACKAGING_TYPE_BIN(3)
  ;

  companion object {
    /**
     * PACKAGING_TYPE_UNKNOWN is the default, so messages skip it on encode and use it when the
     * field is absent.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<PackagingType> = object : EnumAdapter<PackagingType>(
      PackagingType::class,
      Syntax.PROTO_3,
      PackagingType.PACKAGING_TYPE_UNKNOWN
    ) {
      override fun fromValue(`value`: Int): PackagingType? = PackagingType.fromValue(value)
    }

    /**
     * Numbers outside 0 to 3 give null. The message decoders then catch
     * EnumConstantNotFoundException and keep the number as an unknown field.
     */
    @JvmStatic
    fun fromValue(`value`: Int): PackagingType? = when (value) {
      0 -> PACKAGING_TYPE_UNKNOWN
      1 -> PACKAGING_TYPE_BAG
      2 -> PACKAGING_TYPE_UNBAGGED
      3 -> PACKAGING_TYPE_BIN
      else -> null
    }
  }
}
