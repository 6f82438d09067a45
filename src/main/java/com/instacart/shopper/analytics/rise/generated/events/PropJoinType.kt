/*
 * Lists the join types used in analytics properties, each with a fixed integer that links it to
 * the generated protobuf enum.
 */
package com.instacart.shopper.analytics.rise.generated.events

public enum class PropJoinType(
  public val `value`: Int,
) {
  UNKNOWN(0),
  INNER(1),
  LEFT(2),
  ;

  /**
   * Looks up the proto constant by value; if the lookup yields null, the proto's unknown constant
   * is returned instead.
   */
  public fun toProtoEnum(): com.instacart.shopper.analytics.rise.generated.protos.PropJoinType =
      com.instacart.shopper.analytics.rise.generated.protos.PropJoinType.fromValue(this.`value`) ?:
      com.instacart.shopper.analytics.rise.generated.protos.PropJoinType.PROP_JOIN_TYPE_UNKNOWN

  public companion object
}
