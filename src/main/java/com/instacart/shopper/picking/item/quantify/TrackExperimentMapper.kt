/*
 * Records that the experiment was entered when the screen loads: the action runs once per
 * subscription, and the stream then completes without emitting any result.
 */
package com.instacart.shopper.picking.item.quantify

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal class TrackExperimentMapper(
    private val vm: ItemQuantifyVM
) : Function<QuantifyEvent.ScreenLoad, Observable<QuantifyResult>> {
    override fun apply(event: QuantifyEvent.ScreenLoad): Observable<QuantifyResult> {
        return Completable.fromAction(ExperimentEnteredAction(vm.quantifyAnalytics))
            .toObservable()
    }
}
