/*
 * Turns a call into a Back event pushed onto the activity's event relay.
 */
package com.instacart.shopper.picking.item.quantify.multiscan

class BackEventAction(private val activity: MultiScanPackagesActivity) : () -> Unit {

    override fun invoke() {
        activity.eventRelay.accept(MultiScanPackagesEvent.Back())
    }
}
