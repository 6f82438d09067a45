/*
 * Enumerates partner picker roles with integer codes. toProtoEnum maps a code to the generated
 * proto enum and returns the proto's unknown constant if no entry has that code.
 */
package com.instacart.shopper.analytics.rise.generated.events


public enum class PropPartnerPickerRole(
  public val `value`: Int,
) {
  UNKNOWN(0),
  ASSOCIATE(1),
  PARENT(2),
  STORE_MANAGER(3),
  NONE(4),
  ;

  public fun toProtoEnum(): com.instacart.shopper.analytics.rise.generated.protos.PropPartnerPickerRole =
      com.instacart.shopper.analytics.rise.generated.protos.PropPartnerPickerRole.fromValue(value) ?:
      com.instacart.shopper.analytics.rise.generated.protos.PropPartnerPickerRole.PROP_PARTNER_PICKER_ROLE_UNKNOWN

  public companion object
}
