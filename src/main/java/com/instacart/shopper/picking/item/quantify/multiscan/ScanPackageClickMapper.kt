/*
 * Maps each click signal to a new ScanPackage event, one per tap.
 */
package com.instacart.shopper.picking.item.quantify.multiscan

import io.reactivex.rxjava3.functions.Function

class ScanPackageClickMapper : Function<Unit, MultiScanPackagesEvent> {
    override fun apply(t: Unit): MultiScanPackagesEvent {
        return MultiScanPackagesEvent.ScanPackage()
    }
}
