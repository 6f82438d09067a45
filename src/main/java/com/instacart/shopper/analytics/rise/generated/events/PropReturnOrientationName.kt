/*
 * Lists return orientation names for analytics, and each one converts to the protobuf enum through
 * its integer value.
 */
package com.instacart.shopper.analytics.rise.generated.events

enum class PropReturnOrientationName(val value: Int) {
  UNKNOWN(0),
  PHYSICAL_CARD(1),
  NEW_RETURN(2);
  /**
   * NEW_RETURN looks up 2; when fromValue finds no match, the result is the unknown constant.
   */
  fun toProtoEnum() : com.instacart.shopper.analytics.rise.generated.protos.PropReturnOrientationName = com.instacart.shopper.analytics.rise.generated.protos.PropReturnOrientationName.fromValue(value) ?:
        com.instacart.shopper.analytics.rise.generated.protos.PropReturnOrientationName.PROP_RETURN_ORIENTATION_NAME_UNKNOWN

  companion object
}
