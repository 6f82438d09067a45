package com.instacart.shopper.analytics.rise.generated.events

import com.squareup.wire.Message

/**
 * This is generated code. Do not edit directly.
 */
public class EventGoOnlineBlockingSheetAppearV1(
  public val blockingSheetMessage: String,
  public val shopperLocation: PropShopperLocation?,
) : BaseEvent() {
  override val eventId: String
      get() = "fulfillment.go_online_blocking_sheet.appear.v1"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EventGoOnlineBlockingSheetAppearV1) return false

    if (blockingSheetMessage != other.blockingSheetMessage) return false
    if (shopperLocation != other.shopperLocation) return false

    return true
  }

  override fun hashCode(): Int {
    var result = blockingSheetMessage.hashCode()
    result = 31 * result + shopperLocation.hashCode()
    return result
  }

  override fun toString(): String =
      "EventGoOnlineBlockingSheetAppearV1(blockingSheetMessage=$blockingSheetMessage, shopperLocation=$shopperLocation)"

  override fun toProtobuf(): Message<*, *> =
      com.instacart.shopper.analytics.rise.generated.protos.EventGoOnlineBlockingSheetAppearV1(
    blocking_sheet_message = blockingSheetMessage,
    shopper_location = shopperLocation?.run {
      com.instacart.shopper.analytics.rise.generated.protos.PropShopperLocation(
      shopper_location_latitude = shopperLocationLatitude,
      shopper_location_longitude = shopperLocationLongitude,
    )
    },
  )
}
