/*
 * Maps the eight geocode-source numbers 0 to 7 to enum constants and back for Wire's proto3 enum
 * adapter, with PROP_GEOCODE_SOURCE_UNKNOWN as the adapter's default constant for 0. Decoding
 * passes each number through fromValue, and encoding writes each constant's value field.
 */
package com.instacart.shopper.analytics.rise.generated.protos

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class PropGeocodeSource(
  override val value: Int,
) : WireEnum {
  PROP_GEOCODE_SOURCE_UNKNOWN(0),

  PROP_GEOCODE_SOURCE_PARKING_LOCATION(1),

  /**
   * Customer's drop-off pin
   */
  PROP_GEOCODE_SOURCE_CUSTOMER_DROP_OFF_PIN(2),

  PROP_GEOCODE_SOURCE_SMART_GEOCODE_V2(3),

  PROP_GEOCODE_SOURCE_SMART_GEOCODE_V1(4),

  PROP_GEOCODE_SOURCE_BEANS_GEOCODE(5),

  /**
   * Fallback coordinates
   */
  PROP_GEOCODE_SOURCE_DEFAULT_COORDINATES(6),

  PROP_GEOCODE_SOURCE_OTHER(7),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PropGeocodeSource> = object :
        EnumAdapter<PropGeocodeSource>(PropGeocodeSource::class, Syntax.PROTO_3, PROP_GEOCODE_SOURCE_UNKNOWN) {
      override fun fromValue(value: Int): PropGeocodeSource? = PropGeocodeSource.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): PropGeocodeSource? = when (value) {
      0 -> PROP_GEOCODE_SOURCE_UNKNOWN
      1 -> PROP_GEOCODE_SOURCE_PARKING_LOCATION
      2 -> PROP_GEOCODE_SOURCE_CUSTOMER_DROP_OFF_PIN
      3 -> PROP_GEOCODE_SOURCE_SMART_GEOCODE_V2
      4 -> PROP_GEOCODE_SOURCE_SMART_GEOCODE_V1
      5 -> PROP_GEOCODE_SOURCE_BEANS_GEOCODE
      6 -> PROP_GEOCODE_SOURCE_DEFAULT_COORDINATES
      7 -> PROP_GEOCODE_SOURCE_OTHER
      else -> null
    }
  }
}
