/*
 * Maps route-source codes to constants of a proto3 enum, where each constant's value is the
 * integer written on the wire. The companion's ADAPTER resolves integers through fromValue, so
 * both paths share one mapping.
 */
package com.instacart.shopper.analytics.rise.generated.protos

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class PropRouteSource(
  override val value: Int
) : WireEnum {
  PROP_ROUTE_SOURCE_UNKNOWN(0),

  PROP_ROUTE_SOURCE_MAPBOX(1),

  PROP_ROUTE_SOURCE_VALHALLA(2);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PropRouteSource> = object : EnumAdapter<PropRouteSource>(
      PropRouteSource::class,
      Syntax.PROTO_3,
      PROP_ROUTE_SOURCE_UNKNOWN
    ) {
      override fun fromValue(value: Int): PropRouteSource? = PropRouteSource.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): PropRouteSource? = when (value) {
      0 -> PROP_ROUTE_SOURCE_UNKNOWN
      1 -> PROP_ROUTE_SOURCE_MAPBOX
      2 -> PROP_ROUTE_SOURCE_VALHALLA
      else -> null
    }
  }
}
