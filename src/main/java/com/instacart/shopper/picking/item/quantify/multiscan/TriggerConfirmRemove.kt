/*
 * Turns confirmation of a ConfirmRemovePackage effect into an event on the activity's relay, and
 * the cast throws ClassCastException if it is given any other effect.
 */
package com.instacart.shopper.picking.item.quantify.multiscan

internal class TriggerConfirmRemove(
    private val effect: MultiScanPackagesEffect,
    private val activity: MultiScanPackagesActivity
) : () -> Unit {
    override fun invoke() = with(effect as MultiScanPackagesEffect.ConfirmRemovePackage) {
        activity.eventRelay.accept(
            if (shouldOpenScanner) MultiScanPackagesEvent.Reset()
            else MultiScanPackagesEvent.RemovePackage(packageId)
        )
    }
}
