/*
 * One-off effects the add-packages screen can emit: return to picking for a batch and delivery,
 * navigate to a quantify route, finish, or open item scan with an action, the optional picked item
 * and the replacement quantity.
 */
package com.instacart.shopper.picking.multi.scan.packages

import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.picking.multi.scan.MultiScanQuantifyRoute

sealed class MultiScanAddPackagesEffect : MviEffect() {
  class GoToPicking(
    val batchId: Long,
    val deliveryId: Long,
  ) : MultiScanAddPackagesEffect()

  data class Navigate(val route: MultiScanQuantifyRoute) : MultiScanAddPackagesEffect()

  class Finish : MultiScanAddPackagesEffect()

  data class ShowItemScan(
    val action: String,
    val pickedItem: ISItem?,
    val replacementItemQuantity: Double,
  ) : MultiScanAddPackagesEffect()
}
