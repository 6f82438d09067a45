/*
 * Adapts a Boolean callback into a back_dismiss package analytics event and ignores the value
 * passed in.
 */
package com.instacart.shopper.picking.item.quantify.multiscan

internal class TriggerBackDismiss(private val activity: MultiScanPackagesActivity) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        activity.multiScanAnalytics.trackPackageEvent("back_dismiss")
    }
}
