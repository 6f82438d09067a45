/*
 * Records how a shopper chose a delivery address photo, as a proto3 enum whose constants carry
 * fixed integers for encoding and decoding.
 */
package com.instacart.shopper.analytics.rise.generated.protos

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * How the shopper selected a delivery address photo.
 */
enum class PropDeliveryAddressPhotoSource(
  override val value: Int,
) : WireEnum {
  /**
   * Each number should stay unchanged once in use, because encoded data stores only the integer
   * and not the constant's name.
   */
  PROP_DELIVERY_ADDRESS_PHOTO_SOURCE_UNKNOWN(0),

  PROP_DELIVERY_ADDRESS_PHOTO_SOURCE_THUMBNAIL(1),

  PROP_DELIVERY_ADDRESS_PHOTO_SOURCE_STEP(2),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PropDeliveryAddressPhotoSource> = object :
        EnumAdapter<PropDeliveryAddressPhotoSource>(
      PropDeliveryAddressPhotoSource::class,
      Syntax.PROTO_3,
      PROP_DELIVERY_ADDRESS_PHOTO_SOURCE_UNKNOWN
    ) {
      override fun fromValue(`value`: Int): PropDeliveryAddressPhotoSource? =
          PropDeliveryAddressPhotoSource.fromValue(value)
    }

    /**
     * Only 0, 1 and 2 resolve to a constant; anything else returns null.
     */
    @JvmStatic
    fun fromValue(`value`: Int): PropDeliveryAddressPhotoSource? = when (value) {
      0 -> PROP_DELIVERY_ADDRESS_PHOTO_SOURCE_UNKNOWN
      1 -> PROP_DELIVERY_ADDRESS_PHOTO_SOURCE_THUMBNAIL
      2 -> PROP_DELIVERY_ADDRESS_PHOTO_SOURCE_STEP
      else -> null
    }
  }
}
