/*
 * Outcomes the quantify screen's processing emits as MviResult values. Load brings the page title,
 * a possibly null order item and the picked item, Effect wraps a one-off MultiScanQuantifyEffect,
 * and Error holds the failure.
 */
package com.instacart.shopper.picking.multi.scan.quantify

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.mvi.MviResult

sealed class MultiScanQuantifyResult : MviResult() {
    data class Load(val pageTitle: ResourceText, val orderItem: ISOrderItem?, val pickedItem: ISItem) :
        MultiScanQuantifyResult()

    class RemoveAlert : MultiScanQuantifyResult()
    data class Error(val throwable: Throwable) : MultiScanQuantifyResult()
    class Effect(val effect: MultiScanQuantifyEffect) : MultiScanQuantifyResult()
    /**
     * Both update results accept null, so they can clear the entered weight or the warning message
     * as well as set them.
     */
    class UpdateInputtedWeight(val inputtedWeight: Double?) : MultiScanQuantifyResult()
    class UpdateWarningMessage(val warningMessage : ResourceTextWithFormatArgs?) : MultiScanQuantifyResult()
}
