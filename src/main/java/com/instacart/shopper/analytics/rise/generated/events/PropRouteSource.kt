/*
 * Lists route sources for analytics, and each one converts to the protobuf enum by its integer
 * value.
 */
package com.instacart.shopper.analytics.rise.generated.events

enum class PropRouteSource(val value: Int) {
  UNKNOWN(0),
  MAPBOX(1),
  VALHALLA(2);
  /**
   * The result is never null, because an unmatched value yields PROP_ROUTE_SOURCE_UNKNOWN.
   */
  fun toProtoEnum() : com.instacart.shopper.analytics.rise.generated.protos.PropRouteSource = com.instacart.shopper.analytics.rise.generated.protos.PropRouteSource.fromValue(value) ?:
        com.instacart.shopper.analytics.rise.generated.protos.PropRouteSource.PROP_ROUTE_SOURCE_UNKNOWN

  companion object
}
