/*
 * A no-argument callback that pushes a new Reset event into the activity's event relay.
 */
package com.instacart.shopper.picking.item.quantify.multiscan

internal class TriggerReset(private val activity: MultiScanPackagesActivity) : () -> Unit {
    override fun invoke() = activity.eventRelay.accept(MultiScanPackagesEvent.Reset())
}
