/*
 * The outcome of one scan for the screen: a toast to show, or a route to the wrong-item screen.
 */
package com.instacart.shopper.delivery.scan.barcode

import com.instacart.shopper.delivery.scan.WrongItemRoute
import com.instacart.shopper.ids.compose.toast.ToastEffectSpec

sealed class ScanViewResult {
    data class Toast(val toastEffectSpec: ToastEffectSpec) : ScanViewResult()
    data class RouteResult(val route: WrongItemRoute) : ScanViewResult()
}
