/*
 * Starts the break-icon load: reads the current driver once, keeps it only if
 * PartnerPickDriverFilter accepts it, then hands it on for the icon lookup.
 */
package com.instacart.shopper.batch_accept_iss

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal class PartnerPickLoadBreakIconFunction(
    private val issvm: BatchAcceptISSVM<*>
) : Function<Unit, Observable<out BatchAcceptISSResult>> {

    override fun apply(unit: Unit): Observable<out BatchAcceptISSResult> {
        // If the filter rejects the driver, the stream completes empty and no result is emitted.
        return issvm.driverProvider.singleDriver()
            .toObservable()
            .filter(PartnerPickDriverFilter)
            .flatMap(PartnerPickDriverBreakIconFunction(issvm))
    }
}
