/*
 * Defines the effects the receipt check emits: an error, a camera or scanner route to open, or
 * finish.
 */
package com.instacart.shopper.receipt_check.delivery

import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.navigation.Route

sealed class ReceiptCheckEffect : MviEffect() {
    data class Error(val throwable: Throwable?) : ReceiptCheckEffect()
    data class StartCamera(val route: Route) : ReceiptCheckEffect()
    data class StartScanner(val route: Route.Delivery.ReceiptScan) : ReceiptCheckEffect()
    /**
     * As a plain class, separate instances never compare equal.
     */
    class Finish : ReceiptCheckEffect()
}
