/*
 * Holds build configuration constants, each with an integer code; toProtoEnum finds the proto
 * constant with that code, or the proto UNKNOWN constant when none matches.
 */
package com.instacart.shopper.analytics.rise.generated.events

enum class PropAppBuildConfiguration(val value: Int) {
  UNKNOWN(0),
  DEBUG(1),
  RELEASE(2);

  fun toProtoEnum(): com.instacart.shopper.analytics.rise.generated.protos.PropAppBuildConfiguration{
    return com.instacart.shopper.analytics.rise.generated.protos.PropAppBuildConfiguration.fromValue(value) ?: com.instacart.shopper.analytics.rise.generated.protos.PropAppBuildConfiguration.PROP_APP_BUILD_CONFIGURATION_UNKNOWN
  }

  companion object
}
