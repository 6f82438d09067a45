/*
 * Names app platforms with integer codes 0 to 2; toProtoEnum resolves the code through fromValue
 * and returns the proto UNKNOWN constant when the lookup gives null.
 */
package com.instacart.shopper.analytics.rise.generated.events

enum class PropAppPlatform(val value: Int) {
  UNKNOWN(0),
  ANDROID(1),
  IOS(2);

  fun toProtoEnum(): com.instacart.shopper.analytics.rise.generated.protos.PropAppPlatform{
    return com.instacart.shopper.analytics.rise.generated.protos.PropAppPlatform.fromValue(value) ?: com.instacart.shopper.analytics.rise.generated.protos.PropAppPlatform.PROP_APP_PLATFORM_UNKNOWN
  }

  companion object
}
