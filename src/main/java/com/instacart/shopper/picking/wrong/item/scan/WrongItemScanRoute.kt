/*
 * Describes navigation to the wrong-item-scan screen. The ids and the flow name go in as string
 * arguments, the items and screen texts in one map, and the validation messages in a separate map.
 */
package com.instacart.shopper.picking.wrong.item.scan

import android.os.Parcelable

import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.navigation.Route

import kotlinx.parcelize.Parcelize

/**
 * The ids and the flow go in through toString, so the default flow appears as "WRONG_SCAN"; a null
 * incorrectItem or screenContent stays in the map as a null value.
 */
data class WrongItemScanRoute(
    val batchId: Long,
    val deliveryId: Long,
    val orderItemId: Long,
    val originalItem: ISItem,
    val incorrectItem: ISItem?,
    val validationMessages: ArrayList<String>,
    val flow: WrongItemScanRoute.Flow = WrongItemScanRoute.Flow.WRONG_SCAN,
    val screenContent: WrongItemScanRoute.ScreenContent? = null,
) : Route.PickingRoute(
    "wrong_item_scan",
    listOf(
        "batch_id" to batchId.toString(),
        "order_delivery_id" to deliveryId.toString(),
        "order_item_id" to orderItemId.toString(),
        "flow" to flow.toString()
    ),
    mapOf(
        "incorrect_item" to incorrectItem,
        "item" to originalItem,
        "screen_content" to screenContent
    ),
    mapOf(
        "validation_messages" to validationMessages
    )
) {
  /**
   * Sub flows of the wrong item scan screen.
   */
  enum class Flow {
    /**
     * WRONG_SCAN is the default when the route is built without a flow.
     */
    PRODUCT_VERIFICATION, WRONG_SCAN
  }

  /**
   * Texts shown on the screen.
   */
  @Parcelize
  data class ScreenContent(
      val description: String? = null,
      val forceMarkCtaText: String? = null,
  ) : Parcelable
}
