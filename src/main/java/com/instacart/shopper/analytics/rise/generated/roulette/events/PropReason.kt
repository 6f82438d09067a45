/*
 * Lists exposure reasons with numeric codes 0 to 5 and converts each one to the protobuf enum
 * constant that carries the same number.
 */
package com.instacart.shopper.analytics.rise.generated.roulette.events

import com.squareup.wire.WireEnum

public enum class PropReason(
  public val `value`: Int,
) {
  UNKNOWN(0),
  NO_MATCH(1),
  RULESET(2),
  STATIC_ASSIGNMENT(3),
  PRECONDITION_FAILED_WITH_MATCH(4),
  PRECONDITION_FAILED_WITH_NO_MATCH(5),
  ;

  public fun toProtoEnum(): WireEnum = toProtoReason()

  /**
   * Falls back to PROP_REASON_UNKNOWN when fromValue finds no protobuf constant for the code.
   */
  public fun toProtoReason(): instacart.events.emission.roulette.v1.PropReason =
      instacart.events.emission.roulette.v1.PropReason.fromValue(value) ?:
      instacart.events.emission.roulette.v1.PropReason.PROP_REASON_UNKNOWN
}
