/*
 * Enumerates PLU validation outcomes with integer codes. toProtoEnum returns the proto constant
 * with the same code, or the proto's unknown constant if that code is missing.
 */
package com.instacart.shopper.analytics.rise.generated.events


/**
 * PLU validation message
 */
public enum class PropPluValidationMessage(
  public val `value`: Int,
) {
  UNKNOWN(0),
  INVALID_PLU(1),
  NO_ITEM_FOUND(2),
  NOT_ORGANIC(3),
  WRONG_ITEM(4),
  ;

  public fun toProtoEnum(): com.instacart.shopper.analytics.rise.generated.protos.PropPluValidationMessage =
      com.instacart.shopper.analytics.rise.generated.protos.PropPluValidationMessage.fromValue(value) ?:
      com.instacart.shopper.analytics.rise.generated.protos.PropPluValidationMessage.PROP_PLU_VALIDATION_MESSAGE_UNKNOWN

  public companion object
}
