/*
 * Maps each API environment constant to an integer code; toProtoEnum looks that code up in the
 * proto enum and falls back to its UNKNOWN constant.
 */
package com.instacart.shopper.analytics.rise.generated.events

enum class PropApiEnvironment(val value: Int) {
  UNKNOWN(0),
  PRODUCTION(1),
  DEVELOPMENT(2),
  STAGING(3),
  QA(4),
  CUSTOM(5);

  fun toProtoEnum(): com.instacart.shopper.analytics.rise.generated.protos.PropApiEnvironment{
    return com.instacart.shopper.analytics.rise.generated.protos.PropApiEnvironment.fromValue(value) ?: com.instacart.shopper.analytics.rise.generated.protos.PropApiEnvironment.PROP_API_ENVIRONMENT_UNKNOWN
  }

  companion object
}
