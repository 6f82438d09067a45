/*
 * Lists the network connection states reported in analytics properties, each paired with an
 * integer shared with the generated protobuf enum.
 */
package com.instacart.shopper.analytics.rise.generated.events

public enum class PropNetworkConnectionType(
  public val `value`: Int,
) {
  UNKNOWN(0),
  OFFLINE(1),
  CELLULAR(2),
  WIFI(3),
  ;

  /**
   * Picks the proto constant by value and substitutes the proto unknown constant when the lookup
   * returns null.
   */
  public fun toProtoEnum(): com.instacart.shopper.analytics.rise.generated.protos.PropNetworkConnectionType =
      com.instacart.shopper.analytics.rise.generated.protos.PropNetworkConnectionType.fromValue(this.`value`) ?:
      com.instacart.shopper.analytics.rise.generated.protos.PropNetworkConnectionType.PROP_NETWORK_CONNECTION_TYPE_UNKNOWN

  public companion object
}
