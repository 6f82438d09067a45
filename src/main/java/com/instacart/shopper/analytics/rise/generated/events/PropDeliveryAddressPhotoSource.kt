package com.instacart.shopper.analytics.rise.generated.events

/**
 * Each value is the proto wire number and must stay in step with the proto enum.
 */
public enum class PropDeliveryAddressPhotoSource(
  public val `value`: Int,
) {
  UNKNOWN(0),
  THUMBNAIL(1),
  STEP(2),
  ;

  /**
   * A number the proto enum lacks falls back to the UNKNOWN proto entry.
   */
  public fun toProtoEnum(): com.instacart.shopper.analytics.rise.generated.protos.PropDeliveryAddressPhotoSource =
      com.instacart.shopper.analytics.rise.generated.protos.PropDeliveryAddressPhotoSource.fromValue(this.`value`) ?:
      com.instacart.shopper.analytics.rise.generated.protos.PropDeliveryAddressPhotoSource.PROP_DELIVERY_ADDRESS_PHOTO_SOURCE_UNKNOWN

  public companion object
}
