/*
 * Maps each submit click to a new SubmitClick event for the stream.
 */
package com.instacart.shopper.picking.item.quantify.multiscan

import io.reactivex.rxjava3.functions.Function

class SubmitClickMapper : Function<Unit, MultiScanPackagesEvent> {

    override fun apply(t: Unit): MultiScanPackagesEvent {
        return MultiScanPackagesEvent.SubmitClick()
    }
}
