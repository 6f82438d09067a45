/*
 * An Rx Action that increments the scan match success counter each time it runs.
 */
package com.instacart.shopper.picking.item.scan

import io.reactivex.rxjava3.functions.Action

internal class MatchSuccessAction(
    private val impl: ItemScanAnalyticsImpl
) : Action {
    override fun run() {
        impl.clientMonitoring.increment("scan_items.match.success", null)
    }
}
