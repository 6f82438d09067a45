/*
 * One-off effects the PLU verify screen can emit: hide the keyboard, navigate to a wrong-item scan
 * route, move to the quantify screen with the order item and item, or proceed to forcemark.
 */
package com.instacart.shopper.picking.plu.verify

import com.instacart.shopper.data.delivery.MultiscanConfiguration
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.picking.wrong.item.scan.WrongItemScanRoute

sealed class PluVerifyEffect : MviEffect() {
    /**
     * A plain class rather than a data class or object, so two HideKeyBoard instances never
     * compare equal.
     */
    class HideKeyBoard : PluVerifyEffect()
    data class Navigate(val route: WrongItemScanRoute) : PluVerifyEffect()
    data class MoveToQuantifyScreen(
        val batchId: Long,
        val deliveryId: Long,
        val multiScanConfiguration: MultiscanConfiguration?,
        val orderItem: ISOrderItem,
        val item: ISItem
    ) : PluVerifyEffect()
    data class ProceedForcemark(
        val batchId: Long,
        val deliveryId: Long,
        val orderItemId: Long,
        val item: ISItem
    ) : PluVerifyEffect()
}
