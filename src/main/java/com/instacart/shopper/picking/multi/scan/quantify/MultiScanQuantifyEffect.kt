/*
 * One-off effects of the quantify screen. Navigate carries a route to the add-packages step and
 * sets shouldFinish to true unless told otherwise. Finish carries no data.
 */
package com.instacart.shopper.picking.multi.scan.quantify

import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.picking.multi.scan.MultiScanAddPackagesRoute

sealed class MultiScanQuantifyEffect : MviEffect() {
    data class Navigate(
        val route: MultiScanAddPackagesRoute,
        val shouldFinish: Boolean = true,
    ) : MultiScanQuantifyEffect()
    class Finish : MultiScanQuantifyEffect()
}
