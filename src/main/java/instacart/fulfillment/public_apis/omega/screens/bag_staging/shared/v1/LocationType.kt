/*
 * Lists the location kinds as a proto3 enum, where each constant carries its wire integer and
 * fromValue maps an integer back to a constant.
 */
package instacart.fulfillment.public_apis.omega.screens.bag_staging.shared.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class LocationType(override val value: Int) : WireEnum {
  LOCATION_TYPE_UNKNOWN(0),
  LOCATION_TYPE_SHELF(1),
  LOCATION_TYPE_FRIDGE(2),
  LOCATION_TYPE_FREEZER(3),
  LOCATION_TYPE_HOT(4),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<LocationType> = object : EnumAdapter<LocationType>(
      LocationType::class, 
      Syntax.PROTO_3, 
      LOCATION_TYPE_UNKNOWN
    ) {
      override fun fromValue(`value`: Int): LocationType? = LocationType.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): LocationType? = when (value) {
      0 -> LOCATION_TYPE_UNKNOWN
      1 -> LOCATION_TYPE_SHELF
      2 -> LOCATION_TYPE_FRIDGE
      3 -> LOCATION_TYPE_FREEZER
      4 -> LOCATION_TYPE_HOT
      else -> null
    }
  }
}
