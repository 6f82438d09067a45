/*
 * Models the outcomes a Shop2Bag MVI pipeline emits as a sealed hierarchy under MviResult, so a
 * consumer can match every case exhaustively with when. Most cases are data classes carrying
 * payloads such as steps, page indices, sheets or alerts, and bypass outcomes are grouped under
 * their own sealed subtype.
 */
package com.instacart.shopper.checkout.shop2bag

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.organisms.specs.AlertSpec
import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.mvi.MviResult

sealed class Shop2BagResult : MviResult() {
    data class Effect(val effect: Shop2BagEffect) : Shop2BagResult()
    /**
     * Loading is a plain class rather than a data class, so each instance equals only itself and
     * two Loading results never compare equal.
     */
    class Loading : Shop2BagResult()

    data class ScreenLoad(
        val lastSeenBarcodesItemIndex: Int,
        val deliveryBatchRank: Int,
        val steps: List<Shop2BagStep>,
    ) : Shop2BagResult() {
        // Steps come first in hashing and printing, ahead of the constructor order.
        override fun hashCode(): Int =
            (steps.hashCode() * 31 + lastSeenBarcodesItemIndex.hashCode()) * 31 + deliveryBatchRank.hashCode()

        override fun toString(): String =
            "ScreenLoad(steps=$steps, lastSeenBarcodesItemIndex=$lastSeenBarcodesItemIndex, deliveryBatchRank=$deliveryBatchRank)"
    }

    data class PageScrolled(val page: Int, val barcodeLastSeenIndexUpdate: Int?) :
        Shop2BagResult()

    data class UpdateStep(val currentStepIndex: Int, val initialPageIndex: Int) : Shop2BagResult()
    data class ShowSheet(val sheetDelegate: SheetDelegate) : Shop2BagResult()

    sealed class BypassUpdate : Shop2BagResult() {
        data class Failure(val alertSpec: AlertSpec, val analyticsEvent: Shop2BagAnalyticsEvent.SkipPayment) :
            BypassUpdate()

        data class Progress(val toastTextSpec: ResourceText) :
            BypassUpdate()
    }
}
