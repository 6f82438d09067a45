/*
 * One-off side effects for the wrong-item-scan screen, each subtype carrying only the data its
 * handler needs. A WrongItemScanResult.Effect wraps one, so effects travel in the same stream as
 * the state results.
 */
package com.instacart.shopper.picking.wrong.item.scan

import com.instacart.shopper.data.delivery.MultiscanConfiguration
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.picking.flows.navigation.core.ItemIdentifier
import com.instacart.shopper.picking.utils.ItemPickingType

sealed class WrongItemScanEffect : MviEffect() {

  /**
   * Starts the unfound item flow for the given item.
   */
  data class StartUnfoundFlow(
      val itemIdentifier: ItemIdentifier,
  ) : WrongItemScanEffect()

  /**
   * Navigates to the given route.
   */
  data class Navigate(
      val route: Route.PickingRoute,
  ) : WrongItemScanEffect()

  /**
   * Navigates to the Quantify screen.
   */
  data class MoveToQuantifyScreen(
      val batchId: Long,
      val deliveryId: Long,
      val multiScanConfiguration: MultiscanConfiguration?,
      val orderItem: ISOrderItem?,
      val item: ISItem,
      val itemPickingType: ItemPickingType,
      val pickedVia: ISOrderItem.OrderItemSetVia,
  ) : WrongItemScanEffect()

  /**
   * Carries the batch, delivery and order item ids plus the item for the force-mark step; unlike
   * MoveToQuantifyScreen it has no picking type, multiscan settings or set-via value.
   */
  data class ProceedForcemark(
      val batchId: Long,
      val deliveryId: Long,
      val orderItemId: Long,
      val item: ISItem,
  ) : WrongItemScanEffect()

  /**
   * Has no payload, so one shared instance serves every emission.
   */
  object Finish : WrongItemScanEffect()

  /**
   * The found action is a plain String, so this type accepts any value, including an empty one.
   */
  data class MarkFound(
      val foundAction: String
  ) : WrongItemScanEffect()

  /**
   * Holds the product ids to flash; an empty list is allowed by the type.
   */
  data class PickToLightAutoFlash(val productIds: List<Long>) : WrongItemScanEffect()
}
